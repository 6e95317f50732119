/*
 * Binds the store screen's views to the fields of a StoreActivity, and sends taps on four category
 * cards and a buy-all button to its methods. The constructor looks up each view in the given
 * source view and assigns it to the target. It also keeps each clickable view in a private field
 * so that unbind can later remove its listener. unbind clears the target's view fields, removes
 * the listeners and drops the target, and a second call throws IllegalStateException.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class StoreActivity_ViewBinding<T extends StoreActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value here marks the binding as already cleared.
   */
  protected T target;

  /**
   * These private View fields exist only so unbind can reach the clickable views after the
   * target's own fields have been nulled.
   */
  private View viewActivityStoreCardviewFonts;

  private View viewActivityStoreCardviewOverlays;

  private View viewActivityStoreCardviewStickers;

  private View viewActivityStoreCardviewMasks;

  private View viewBuyAll;

  @UiThread
  public StoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted string names the field in that message; a layout missing any of
    // these ids stops the constructor.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityStore = Utils.findRequiredViewAsType(source, R.id.activity_store, "field 'activityStore'", RelativeLayout.class);
    // Each clickable view is looked up once, then cast for the target field and kept for unbind,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.activity_store_cardview_fonts, "field 'activityStoreCardviewFonts' and method 'openFonts'");
    target.activityStoreCardviewFonts = Utils.castView(view, R.id.activity_store_cardview_fonts, "field 'activityStoreCardviewFonts'", CardView.class);
    viewActivityStoreCardviewFonts = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap opens the fonts screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFonts();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_store_cardview_overlays, "field 'activityStoreCardviewOverlays' and method 'openOverlays'");
    target.activityStoreCardviewOverlays = Utils.castView(view, R.id.activity_store_cardview_overlays, "field 'activityStoreCardviewOverlays'", CardView.class);
    viewActivityStoreCardviewOverlays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOverlays();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_store_cardview_stickers, "field 'activityStoreCardviewStickers' and method 'openStickers'");
    target.activityStoreCardviewStickers = Utils.castView(view, R.id.activity_store_cardview_stickers, "field 'activityStoreCardviewStickers'", CardView.class);
    viewActivityStoreCardviewStickers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openStickers();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_store_cardview_masks, "field 'activityStoreCardviewMasks' and method 'openMasks'");
    target.activityStoreCardviewMasks = Utils.castView(view, R.id.activity_store_cardview_masks, "field 'activityStoreCardviewMasks'", CardView.class);
    viewActivityStoreCardviewMasks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMasks();
      }
    });
    // The buy-all button is bound as a TextView but gets the same debounced click handling as the
    // cards.
    view = Utils.findRequiredView(source, R.id.buy_all, "field 'buyAll' and method 'buyAllPackages'");
    target.buyAll = Utils.castView(view, R.id.buy_all, "field 'buyAll'", TextView.class);
    viewBuyAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyAllPackages();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the first call set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbar = null;
    target.activityStore = null;
    target.activityStoreCardviewFonts = null;
    target.activityStoreCardviewOverlays = null;
    target.activityStoreCardviewStickers = null;
    target.activityStoreCardviewMasks = null;
    target.buyAll = null;

    // Listeners are removed through the kept views, since the target's fields were already nulled
    // above.
    viewActivityStoreCardviewFonts.setOnClickListener(null);
    viewActivityStoreCardviewFonts = null;
    viewActivityStoreCardviewOverlays.setOnClickListener(null);
    viewActivityStoreCardviewOverlays = null;
    viewActivityStoreCardviewStickers.setOnClickListener(null);
    viewActivityStoreCardviewStickers = null;
    viewActivityStoreCardviewMasks.setOnClickListener(null);
    viewActivityStoreCardviewMasks = null;
    viewBuyAll.setOnClickListener(null);
    viewBuyAll = null;

    // Dropping the reference lets the activity be collected even if this binding object is still
    // held.
    this.target = null;
  }
}
