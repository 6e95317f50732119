/*
 * Binds StoreListActivity's toolbar, heading, buy button, list and root layout to its fields, and
 * sends taps on the buy button to buySinglePackage. Only the buy button is kept in a private
 * field, so that unbind can remove its listener after clearing the target's fields. unbind throws
 * if called a second time.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class StoreListActivity_ViewBinding<T extends StoreListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener after target.buySingle has been nulled.
   */
  private View viewBuySingle;

  @UiThread
  public StoreListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storeListTitle = Utils.findRequiredViewAsType(source, R.id.store_list_title, "field 'storeListTitle'", TextView.class);
    // The button is looked up once and used both for the field and for the debounced listener; a
    // missing id or a non-TextView throws here.
    view = Utils.findRequiredView(source, R.id.buy_single, "field 'buySingle' and method 'buySinglePackage'");
    target.buySingle = Utils.castView(view, R.id.buy_single, "field 'buySingle'", TextView.class);
    viewBuySingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buySinglePackage();
      }
    });
    target.storeListRecyclerview = Utils.findRequiredViewAsType(source, R.id.store_list_recyclerview, "field 'storeListRecyclerview'", RecyclerView.class);
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target as its last step, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbar = null;
    target.storeListTitle = null;
    target.buySingle = null;
    target.storeListRecyclerview = null;
    target.activityStore = null;

    viewBuySingle.setOnClickListener(null);
    viewBuySingle = null;

    // Releasing the target lets the activity be collected even if this binding stays referenced.
    this.target = null;
  }
}
