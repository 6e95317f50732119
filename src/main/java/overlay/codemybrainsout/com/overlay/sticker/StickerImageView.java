/*
 * A sticker that shows an image and can be tinted and faded through its inner ImageView. It also
 * carries an edit button that passes the sticker back to the listener inherited from StickerView.
 * Because the superclass builds the main view during its own constructor, iv_main is created
 * lazily in getMainView rather than by a field initializer.
 */
package overlay.codemybrainsout.com.overlay.sticker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.text.StickerView;

/**
 * Sticker whose content is an image, with a tint colour, an image alpha and an edit control in
 * its free corner that asks the listener to edit it.
 */
public class StickerImageView extends StickerView {
    private ImageView iv_main;
    /**
     * Added after super(context) returns, so it is null during any call the superclass constructor
     * makes.
     */
    public ImageView edit;
    /**
     * The last tint set through setColor, and 0 until then; it is kept only so getColor can report
     * it.
     */
    private int color;

    public StickerImageView(Context context) {
        super(context);
        edit = new ImageView(context);
        edit.setImageResource(R.drawable.ic_edit);
        int size = convertDpToPixel(BUTTON_SIZE_DP, context);
        // Square button pinned to the top-left corner of the sticker frame.
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        addView(edit, params);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap on the edit button does nothing.
                if (stickerViewListener != null) {
                    stickerViewListener.editStickerImageView(StickerImageView.this);
                }
            }
        });
    }

    /**
     * Runs from the StickerView constructor, so iv_main has no initializer.
     */
    @Override
    public View getMainView() {
        if (iv_main == null) {
            iv_main = new ImageView(getContext());
            iv_main.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        return iv_main;
    }

    public void setImageResource(int resId) {
        // iv_main exists only once getMainView has run, which the superclass constructor triggers.
        iv_main.setImageResource(resId);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        // SRC_IN keeps the image's alpha but replaces every visible pixel's colour with this one,
        // so the image becomes a flat silhouette in that colour.
        iv_main.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public float getImageAlpha() {
        // This is the alpha of the whole ImageView, from 0 for invisible to 1 for opaque, not of
        // the drawable inside it.
        return iv_main.getAlpha();
    }

    public void setImageAlpha(float alpha) {
        iv_main.setAlpha(alpha);
    }

    @Override
    public void setControlsVisibility(boolean visibility) {
        super.setControlsVisibility(visibility);
        // Needed because this override can run before the constructor has assigned edit.
        if (edit != null) {
            edit.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
}
