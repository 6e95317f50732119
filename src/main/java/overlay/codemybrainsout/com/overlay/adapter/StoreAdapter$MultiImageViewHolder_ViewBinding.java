/*
 * Attaches and releases the nine views of a multi-image store row: seven square image slots, the
 * LinearLayout that holds them, and the title. The constructor resolves each one by id from the
 * inflated row and assigns it to the holder's matching field. unbind sets every field back to null
 * and then drops the holder. This order means a later call finds a null target and throws.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.customviews.SquareImageView;

public class StoreAdapter$MultiImageViewHolder_ViewBinding<T extends StoreAdapter.MultiImageViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StoreAdapter$MultiImageViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // StoreAdapter fills slot one from the package's own drawable and slots two to seven from
        // the first six items of the package's content list. All seven ids must be present in the
        // row layout or construction throws.
        target.itemImageOne = Utils.findRequiredViewAsType(source, R.id.item_image_one, "field 'itemImageOne'", SquareImageView.class);
        target.itemImageTwo = Utils.findRequiredViewAsType(source, R.id.item_image_two, "field 'itemImageTwo'", SquareImageView.class);
        target.itemImageThree = Utils.findRequiredViewAsType(source, R.id.item_image_three, "field 'itemImageThree'", SquareImageView.class);
        target.itemImageFour = Utils.findRequiredViewAsType(source, R.id.item_image_four, "field 'itemImageFour'", SquareImageView.class);
        target.itemImageFive = Utils.findRequiredViewAsType(source, R.id.item_image_five, "field 'itemImageFive'", SquareImageView.class);
        target.itemImageSix = Utils.findRequiredViewAsType(source, R.id.item_image_six, "field 'itemImageSix'", SquareImageView.class);
        target.itemImageSeven = Utils.findRequiredViewAsType(source, R.id.item_image_seven, "field 'itemImageSeven'", SquareImageView.class);
        target.itemImageLayout = Utils.findRequiredViewAsType(source, R.id.item_image_layout, "field 'itemImageLayout'", LinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The holder reference doubles as the "still bound" flag, so unbinding twice is reported
        // as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemImageOne = null;
        target.itemImageTwo = null;
        target.itemImageThree = null;
        target.itemImageFour = null;
        target.itemImageFive = null;
        target.itemImageSix = null;
        target.itemImageSeven = null;
        target.itemImageLayout = null;
        target.itemTitle = null;

        // Clearing the holder reference after the fields lets the adapter's row be collected
        // without this binding keeping it alive.
        this.target = null;
    }
}
