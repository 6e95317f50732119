/*
 * Stand-in for Edmodo's Android Image Cropper view (com.theartofdev.edmodo:android-image-cropper
 * is not served by the registries reached here): shows a bitmap, flips and rotates it for real,
 * and crops it to the crop window, which is the whole image.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private boolean autoZoomEnabled;
    private boolean fixedAspectRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void flipImageHorizontally() {
        transform(-1, 1, 0);
    }

    public void flipImageVertically() {
        transform(1, -1, 0);
    }

    public void rotateImage(int degrees) {
        transform(1, 1, degrees);
    }

    /** The image inside the crop window (the whole image), or null when no image is set. */
    public Bitmap getCroppedImage() {
        return bitmap == null ? null : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    private void transform(float scaleX, float scaleY, int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
