/*
 * Supplies the Blend tool's data: the bundled blend images with a gallery slot first, one
 * two-input filter per blend mode made through FilterFactory, and 96 px thumbnails of an image run
 * through each filter. blendModes, blendTitles and the thumbnails all follow one order, and
 * getFilterThumbnails labels each result by its index.
 */
package overlay.codemybrainsout.com.overlay.fonts;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.filters.FilterFactory;
import overlay.codemybrainsout.com.overlay.model.ImageItem;

/**
 * The images offered for blending and the blend modes, with thumbnails rendered for each mode.
 */
public class BlendImageLoader {

    /** Bundled images; the list shown starts with the slot that picks one from the gallery. */
    public static int[] blendImages = {R.drawable.blend1, R.drawable.blend2, R.drawable.blend3, R.drawable.blend4,
            R.drawable.blend5, R.drawable.blend6};
    /**
     * Names by index for blendModes, in the same order; a filter list longer than this array would
     * run past its end in getFilterThumbnails.
     */
    public static String[] blendTitles = {"Multiply", "Screen", "Darken", "Lighten", "Difference", "Add"};
    /**
     * Filled once by the static block, in the same order as blendTitles.
     */
    public static ArrayList<Class<? extends GPUImageTwoInputFilter>> blendModes = new ArrayList<>();

    static {
        blendModes.add(GPUImageMultiplyBlendFilter.class);
        blendModes.add(GPUImageScreenBlendFilter.class);
        blendModes.add(GPUImageDarkenBlendFilter.class);
        blendModes.add(GPUImageLightenBlendFilter.class);
        blendModes.add(GPUImageDifferenceBlendFilter.class);
        blendModes.add(GPUImageAddBlendFilter.class);
    }

    /**
     * Longest side of a thumbnail, in pixels.
     */
    private static final int THUMBNAIL_SIZE = 96;

    public static ArrayList<ImageItem> getBlendImages() {
        ArrayList<ImageItem> items = new ArrayList<>();
        // An empty item at position 0 is the gallery slot, so bundled images start at index 1.
        items.add(new ImageItem());
        for (int image : blendImages) {
            ImageItem item = new ImageItem();
            item.setImageResId(image);
            items.add(item);
        }
        return items;
    }

    /** One filter per blend mode, each blending this bitmap over its input. */
    public static ArrayList<GPUImageFilter> getBlendFilters(Context context, Bitmap bitmap) {
        ArrayList<GPUImageFilter> filters = new ArrayList<>();
        for (Class<? extends GPUImageTwoInputFilter> mode : blendModes) {
            // Each filter gets the same bitmap as its second input.
            filters.add(FilterFactory.createFilter(context, mode, bitmap));
        }
        return filters;
    }

    /** The image of gpuImage through each filter, as labelled thumbnails in the same order. */
    public static ArrayList<ImageItem> getFilterThumbnails(GPUImage gpuImage, ArrayList<GPUImageFilter> filters) {
        ArrayList<ImageItem> thumbnails = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            // gpuImage is shared across passes, and its filter is replaced on each one; its image
            // stays the same.
            gpuImage.setFilter(filters.get(i));
            Bitmap result = gpuImage.getBitmapWithFilterApplied();
            // The longest side becomes 96 and the aspect is kept. For example, 400x300 gives a
            // scale of 0.24 and a 96x72 thumbnail.
            float scale = THUMBNAIL_SIZE / (float) Math.max(result.getWidth(), result.getHeight());
            ImageItem item = new ImageItem();
            item.setBitmap(Bitmap.createScaledBitmap(result, Math.round(result.getWidth() * scale),
                    Math.round(result.getHeight() * scale), true));
            item.setLabel(blendTitles[i]);
            thumbnails.add(item);
        }
        return thumbnails;
    }
}
