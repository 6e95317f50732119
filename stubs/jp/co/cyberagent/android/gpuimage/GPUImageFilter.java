/*
 * Stand-in for GPUImage's base filter (see GPUImage.java): the identity.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /** A new bitmap with the filter applied to the input. */
    Bitmap apply(Bitmap input) {
        return input.copy(Bitmap.Config.ARGB_8888, true);
    }
}
