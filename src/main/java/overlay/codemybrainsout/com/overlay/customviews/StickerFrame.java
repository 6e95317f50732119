package overlay.codemybrainsout.com.overlay.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer that holds the stickers over the photo. setDimensions gives it the photo's aspect, and
 * it takes the largest size of that aspect that fits inside its parent.
 */
public class StickerFrame extends FrameLayout {
    private int width, height;

    public StickerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width > 0 && height > 0) {
            float scale = Math.min(MeasureSpec.getSize(widthMeasureSpec) / (float) width,
                    MeasureSpec.getSize(heightMeasureSpec) / (float) height);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width * scale), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(height * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
