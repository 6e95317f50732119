package overlay.codemybrainsout.com.overlay.filters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

public class FilterFactory {

    /** A new filter of the given two-input kind that blends this bitmap over its input. */
    public static GPUImageTwoInputFilter createFilter(Context context, Class<? extends GPUImageTwoInputFilter> type, Bitmap bitmap) {
        try {
            GPUImageTwoInputFilter filter = type.newInstance();
            filter.setBitmap(bitmap);
            return filter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
