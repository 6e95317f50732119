/*
 * Assigns eight views of a PurchaseView from source to its fields and clears them on unbind, in
 * the form ButterKnife generates. No click handlers are bound, so unbind only sets fields to null.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

/**
 * The type parameter lets a subclass of PurchaseView be bound with the same code.
 */
public class PurchaseView_ViewBinding<T extends PurchaseView> implements Unbinder {
  protected T target;

  public PurchaseView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type. PurchaseView's fields must be non-private for these direct writes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.bFree = Utils.findRequiredViewAsType(source, R.id.bFree, "field 'bFree'", Button.class);
    target.bBuy = Utils.findRequiredViewAsType(source, R.id.bBuy, "field 'bBuy'", Button.class);
    target.activityPurchaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_purchase_recycler_view, "field 'activityPurchaseRecyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvDescription = null;
    target.bFree = null;
    target.bBuy = null;
    target.activityPurchaseRecyclerView = null;
    target.parentLayout = null;

    this.target = null;
  }
}
