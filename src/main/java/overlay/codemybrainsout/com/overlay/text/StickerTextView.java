/*
 * Supplies a MagicTextView as the sticker frame's content. Its setters forward text, color, size,
 * typeface, spacing, alpha, shadow and stroke changes to that view, mostly followed by
 * requestLayout. The text view is created in getMainView, which StickerView's constructor calls,
 * and later calls return the same instance.
 */
package overlay.codemybrainsout.com.overlay.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import overlay.codemybrainsout.com.overlay.R;

public class StickerTextView extends StickerView {
    /**
     * Assigned during the superclass constructor through getMainView, before this class's field
     * initializers run. Giving this field an initializer would reset it to null after the view was
     * created and added.
     */
    private MagicTextView tv_main;
    /**
     * Still 0 when getMainView runs from the superclass constructor, because this initializer runs
     * only after that constructor returns.
     */
    private int textGravity = Gravity.TOP | Gravity.LEFT;

    /**
     * Divides by the display's scaled density, e.g. 56 px at a scaled density of 2.0 gives 28 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getMainView() {
        if (tv_main != null) {
            return tv_main;
        }

        // Created once with 28 sp white text; the layout params set below are replaced by the ones
        // StickerView passes to addView.
        tv_main = new MagicTextView(getContext());
        tv_main.setTextSize(28);

        tv_main.setTextColor(ContextCompat.getColor(giveContext(), R.color.white));
        tv_main.setGravity(textGravity);


        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(layoutParams);
        return tv_main;
    }

    public String getText() {
        return tv_main != null ? tv_main.getText().toString() : null;
    }

    public float getTextAlpha() {
        return tv_main.getAlpha();
    }

    /**
     * Passed as TextView's extra spacing with multiplier 1, so each line grows by exactly that
     * many pixels.
     */
    public void setLineSpacing(float lineSpacingSp) {
        if (tv_main != null) {
            tv_main.setLineSpacing(lineSpacingSp, 1.0f);
            tv_main.requestLayout();
        }
    }

    public void setText(Spanned spanned) {
        if (tv_main != null) {
            tv_main.setText(spanned);
        }
    }

    public void setText(String text) {
        if (tv_main != null) {
            tv_main.setText(text);
        }
    }

    public void setTextAlpha(float alpha) {
        if (tv_main != null) {
            tv_main.setAlpha(alpha);
            tv_main.requestLayout();
        }
    }

    public void setTextColor(int textColor) {
        if (tv_main != null) {
            tv_main.setTextColor(textColor);
            tv_main.requestLayout();
        }
    }

    public void setTextGravity(int textGravity) {
        if (tv_main != null) {
            tv_main.setGravity(textGravity);
            tv_main.requestLayout();
        }
    }

    /**
     * A positive progress becomes the shadow radius with a 4, 4 offset; zero or less sets radius
     * and offsets to 0.
     */
    public void setTextShadow(int shadowColor, float progress) {
        if (tv_main != null) {

            if (progress > 0) {
                tv_main.addOuterShadow(progress, 4, 4, shadowColor);
            } else {
                tv_main.addOuterShadow(0.0f, 0.0f, 0.0f, shadowColor);
            }
            tv_main.requestLayout();
        }
    }

    public void setTextSize(float size) {
        if (tv_main != null) {
            tv_main.setTextSize(size);
            tv_main.requestLayout();
        }
    }

    /**
     * A positive progress is the stroke width; otherwise a 1-wide fully transparent stroke is set,
     * leaving no visible outline.
     */
    public void setTextStroke(int strokeColor, float progress) {
        if (tv_main != null) {
            if (progress > 0) {
                tv_main.setStroke(progress, strokeColor);
            } else {
                tv_main.setStroke(1.0f, Color.argb(0, 0, 0, 0));
            }
        }

        tv_main.requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        if (tv_main != null) {
            tv_main.setTypeface(typeface);
            tv_main.requestLayout();
        }
    }
}
