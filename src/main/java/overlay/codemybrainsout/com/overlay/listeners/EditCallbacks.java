package overlay.codemybrainsout.com.overlay.listeners;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * What the edit panels (BlendFragment, BlurFragment, EraserFragment) ask of the editor that
 * holds the photo.
 */
public interface EditCallbacks {
    void applyFilter(GPUImageFilter filter);

    void applyBlend();

    void cancelBlend();

    void pickBlendImage();

    /** false: the brush blurs (Blur) or erases (Eraser); true: it paints the original back. */
    void setBrushMode(boolean paintOriginal);

    /** The brush radius in dp. */
    void setBrushSize(int size);

    /** Keeps the brush strokes in the photo. */
    void finishBrush();
}
