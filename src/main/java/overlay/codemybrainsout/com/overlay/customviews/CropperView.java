/*
 * An ImageView for cropping that shows a bitmap scaled to cover the view and centred. Drags pan it
 * and pinches zoom it, all through one matrix. fill runs on a new bitmap and on each resize.
 * getCroppedBitmap renders the visible area at the bitmap's own resolution, undoing the screen
 * scale.
 */
package overlay.codemybrainsout.com.overlay.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a photo filling the view, centred; a drag moves it and a pinch zooms it.
 * getCroppedBitmap returns what shows, at the photo's own resolution.
 */
public class CropperView extends ImageView {
    /**
     * The one transform used for display and for cropping; fill resets it, and gestures add to it.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float lastX, lastY;

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooming is about the fingers' focus point, so that point stays under the
                // fingers.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        fill();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fill();
    }

    private void fill() {
        // Nothing is done until there is a bitmap and the view has a size.
        if (bitmap == null || getWidth() == 0) return;
        // The larger ratio covers the view. For example, a 1000x1000 view and a 2000x1000 bitmap
        // give max(0.5, 1) = 1, and the x shift (1000 - 2000) / 2 = -500 centres the overflow.
        float scale = Math.max(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // A move pans only while no pinch is in progress, so zooming does not also drag.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // The last point is updated on every event, including down, so the first move measures
        // from where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public Bitmap getCroppedBitmap() {
        float[] values = new float[9];
        matrix.getValues(values);
        // X scale stands for the whole scale, since setScale and postScale always scale both axes
        // equally.
        float scale = values[Matrix.MSCALE_X];
        // The view size divided by the scale is the visible area in photo pixels. For example, a
        // 1000x1000 view at scale 0.5 gives 2000x2000.
        Bitmap cropped = Bitmap.createBitmap(Math.round(getWidth() / scale), Math.round(getHeight() / scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        canvas.scale(1 / scale, 1 / scale);
        // Drawing the view into a canvas scaled by 1/scale brings the shown part back to the
        // photo's own resolution.
        draw(canvas);
        return cropped;
    }
}
