package overlay.codemybrainsout.com.overlay.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when "all_packages" or the given product is owned. */
    public static boolean checkPurchases(Context context, String sku) {
        return "owned".equals(SharedPreferencesHelper.getString(context, "all_packages", "buy"))
                || "owned".equals(SharedPreferencesHelper.getString(context, sku, "buy"));
    }

    /**
     * True while a locked item stays locked: neither "all_packages", its group product nor its
     * own sku is owned.
     */
    public static boolean checkExpired(Context context, String groupSku, String sku, boolean locked) {
        return locked && !checkPurchases(context, groupSku) && !checkPurchases(context, sku);
    }
}
