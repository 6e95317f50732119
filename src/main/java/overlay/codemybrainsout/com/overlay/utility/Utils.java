package overlay.codemybrainsout.com.overlay.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.model.Options;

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

    /** The colours offered for tinting, as "#RRGGBB" strings. */
    public static ArrayList<Options> getColorList() {
        String[] colors = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3",
                "#00BCD4", "#4CAF50", "#8BC34A", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};
        ArrayList<Options> list = new ArrayList<>();
        for (String color : colors) {
            Options item = new Options();
            item.setColor(color);
            list.add(item);
        }
        return list;
    }

    public static int getUniqueId() {
        return View.generateViewId();
    }
}
