/*
 * Draws the sticker frame's outline as a grey 1 px rounded rectangle with a corner radius of 10.
 * While setDrawBackground is on, it also fills the rectangle with the transparent_black color
 * resource. The flag is read only while drawing, so a change shows on the next redraw.
 */
package overlay.codemybrainsout.com.overlay.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import overlay.codemybrainsout.com.overlay.R;

public class BorderView extends View {
    private static final String TAG = BorderView.class.getSimpleName();
    /**
     * The sticker's touch handler sets this true while a finger is down or moving and false on any
     * other action.
     */
    private boolean drawBackground = false;
    private Context context;

    public BorderView(Context context) {
        super(context);
        this.context = context;
    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cast requires the parent to lay this view out with FrameLayout parameters, as
        // StickerView does.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) this.getLayoutParams();
        Log.v(TAG, "params.leftMargin: "+params.leftMargin);
        // The rect is the view's edges less its margins, inset 3 px on each side. For the border
        // in StickerView, which has no margins and sits at left 0, a 750 px wide view gives left 3
        // and right 747.
        RectF drawRect = new RectF();
        drawRect.left = getLeft() - params.leftMargin + 3;
        drawRect.top = getTop() - params.topMargin + 3;
        drawRect.right = getRight() - params.rightMargin -3;
        drawRect.bottom = getBottom() - params.bottomMargin -3;
        Paint fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context, R.color.transparent_black));
        fillPaint.setStyle(Paint.Style.FILL);
        if (drawBackground) {
            canvas.drawRoundRect(drawRect, 10, 10, fillPaint);
        }
        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(1);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.grey));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(drawRect, 10, 10, strokePaint);
    }

    public void setDrawBackground(boolean drawBackground) {
        this.drawBackground = drawBackground;
    }
}
