/*
 * Stand-in for GPUImage's two-input filter (see GPUImage.java): blends a second bitmap, stretched
 * to the input's size, over the input pixel by pixel. Each channel is blend(base, overlay) on a
 * 0..1 scale, mixed in by the overlay's alpha; this base class shows the overlay itself.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    protected float blend(float base, float overlay) {
        return overlay;
    }

    @Override
    Bitmap apply(Bitmap input) {
        int width = input.getWidth(), height = input.getHeight();
        int[] base = new int[width * height], over = new int[width * height];
        input.getPixels(base, 0, width, 0, 0, width, height);
        Bitmap.createScaledBitmap(bitmap, width, height, true).getPixels(over, 0, width, 0, 0, width, height);
        for (int i = 0; i < base.length; i++) {
            float a = Color.alpha(over[i]) / 255f;
            base[i] = Color.argb(Color.alpha(base[i]), channel(Color.red(base[i]), Color.red(over[i]), a),
                    channel(Color.green(base[i]), Color.green(over[i]), a), channel(Color.blue(base[i]), Color.blue(over[i]), a));
        }
        return Bitmap.createBitmap(base, width, height, Bitmap.Config.ARGB_8888);
    }

    private int channel(int base, int overlay, float alpha) {
        float b = base / 255f;
        float value = b + (Math.min(1f, Math.max(0f, blend(b, overlay / 255f))) - b) * alpha;
        return Math.round(value * 255);
    }
}
