package overlay.codemybrainsout.com.overlay.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView that can draw an outline (stroke) around its glyphs and an outer shadow behind them.
 */
public class MagicTextView extends TextView {
    private float strokeWidth;
    private int strokeColor;

    public MagicTextView(Context context) {
        super(context);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    /**
     * The outline is the text layout drawn once more with a stroking paint, under the fill that
     * TextView draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (strokeWidth > 0 && layout != null) {
            int top = getExtendedPaddingTop();
            int box = getHeight() - top - getExtendedPaddingBottom();
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            if (layout.getHeight() < box && gravity == Gravity.BOTTOM) {
                top += box - layout.getHeight();
            } else if (layout.getHeight() < box && gravity == Gravity.CENTER_VERTICAL) {
                top += (box - layout.getHeight()) / 2;
            }
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft() - getScrollX(), top - getScrollY());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
