package overlay.codemybrainsout.com.overlay.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import overlay.codemybrainsout.com.overlay.utility.ImageUtils;

public class BitmapUtils {

    /** The working copy for previews: the bitmap scaled to fit the screen. */
    public static Bitmap prepareBitmap(Context context, Bitmap bitmap) {
        return ImageUtils.getScaledBitmap((Activity) context, bitmap);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
