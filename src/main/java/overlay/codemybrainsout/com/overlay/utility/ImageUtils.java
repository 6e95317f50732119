package overlay.codemybrainsout.com.overlay.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class ImageUtils {

    private static final int MIN_SIDE = 1500;

    /** A copy scaled up so that its shorter side is 1500 px. */
    public static Bitmap resize(Context context, Bitmap bitmap) {
        float scale = MIN_SIDE / (float) Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** The bitmap scaled down to fit the screen, or the bitmap itself when it already fits. */
    public static Bitmap getScaledBitmap(Activity activity, Bitmap bitmap) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float scale = Math.min(1f, Math.min(metrics.widthPixels / (float) bitmap.getWidth(),
                metrics.heightPixels / (float) bitmap.getHeight()));
        if (scale == 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
