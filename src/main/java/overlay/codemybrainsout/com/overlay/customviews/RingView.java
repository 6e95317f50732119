/*
 * Draws a stroked, anti-aliased circle for the Ring it was given, in the ring's selected colour or
 * its normal colour. setRing has to be called before the view draws, because onDraw reads the
 * ring's state directly.
 */
package overlay.codemybrainsout.com.overlay.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import overlay.codemybrainsout.com.overlay.model.Ring;
import overlay.codemybrainsout.com.overlay.utils.DensityUtils;

public class RingView extends View {

    private Context context;
    private Ring ring;

    public RingView(Context context) {
        super(context);
        this.context = context;
    }

    public RingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint = new Paint();

        if (ring.isSelected()) {
            paint.setColor(ring.getSelectedColor());
        } else {
            paint.setColor(ring.getColor());
        }

        paint.setStrokeWidth(DensityUtils.dpToPx(5, context));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // Both centre coordinates use half the width, so a 100 px wide view draws its circle
        // centred at (50, 50); the circle's radius is the ring size converted from dp, and the
        // stroke is 5 dp.
        int radius = (getWidth() / 2);

        canvas.drawCircle(radius, radius, DensityUtils.dpToPx(ring.getSize(), context), paint);

        super.onDraw(canvas);
    }

    public Ring getRing() {
        return ring;
    }

    public void setRing(Ring ring) {
        this.ring = ring;
        requestLayout();
    }
}
