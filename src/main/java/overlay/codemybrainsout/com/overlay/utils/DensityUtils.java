package overlay.codemybrainsout.com.overlay.utils;

import android.content.Context;

import overlay.codemybrainsout.com.overlay.utility.Utils;

public class DensityUtils {

    /** True unless "all_packages", the group product or one of the given skus is owned. */
    public static boolean isLocked(Context context, String groupSku, String sku, String itemSku) {
        return !Utils.checkPurchases(context, groupSku) && !Utils.checkPurchases(context, sku)
                && !Utils.checkPurchases(context, itemSku);
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
