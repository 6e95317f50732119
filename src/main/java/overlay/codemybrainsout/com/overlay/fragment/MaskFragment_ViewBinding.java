/*
 * Connects MaskFragment's view fields to views found by id in an inflated layout. It routes four
 * button clicks to cancel, done, cancelColorAndTransparency and confirmColorAndTransparency. The
 * constructor must run on the inflated root before the fragment touches those fields, and unbind
 * reverses all of it once.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.customviews.CropperView;
import overlay.codemybrainsout.com.overlay.customviews.StickerFrame;

public class MaskFragment_ViewBinding<T extends MaskFragment> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewFragmentCancel;

  private View viewFragmentDone;

  private View viewColorAndTransparencyCancel;

  private View viewColorAndTransparencyDone;

  /**
   * Each required lookup throws when its id is absent or has the wrong type, and the description
   * string names the field or method in the message.
   */
  @UiThread
  public MaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.overlayImage = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'overlayImage'", CropperView.class);
    target.maskImage = Utils.findRequiredViewAsType(source, R.id.mask_image, "field 'maskImage'", ImageView.class);
    target.resultFrame = Utils.findRequiredViewAsType(source, R.id.result_frame, "field 'resultFrame'", StickerFrame.class);
    target.recyclerviewMasks = Utils.findRequiredViewAsType(source, R.id.recyclerview_masks, "field 'recyclerviewMasks'", RecyclerView.class);
    target.recyclerviewMasksCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_masks_category, "field 'recyclerviewMasksCategory'", RecyclerView.class);
    target.layoutMasks = Utils.findRequiredViewAsType(source, R.id.layout_masks, "field 'layoutMasks'", LinearLayout.class);
    target.fragmentMask = Utils.findRequiredViewAsType(source, R.id.fragment_mask, "field 'fragmentMask'", RelativeLayout.class);
    // Looked up as a plain View because the same view both fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_cancel, "field 'fragmentCancel' and method 'cancel'");
    target.fragmentCancel = Utils.castView(view, R.id.fragment_cancel, "field 'fragmentCancel'", LinearLayout.class);
    viewFragmentCancel = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_done, "field 'fragmentDone' and method 'done'");
    target.fragmentDone = Utils.castView(view, R.id.fragment_done, "field 'fragmentDone'", LinearLayout.class);
    viewFragmentDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.colorAndTransparencyRv = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_rv, "field 'colorAndTransparencyRv'", RecyclerView.class);
    target.colorAndTransparencySeekbar = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_seekbar, "field 'colorAndTransparencySeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.color_and_transparency_cancel, "field 'colorAndTransparencyCancel' and method 'cancelColorAndTransparency'");
    target.colorAndTransparencyCancel = Utils.castView(view, R.id.color_and_transparency_cancel, "field 'colorAndTransparencyCancel'", LinearLayout.class);
    viewColorAndTransparencyCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelColorAndTransparency();
      }
    });
    target.colorAndTransparencyValue = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_value, "field 'colorAndTransparencyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.color_and_transparency_done, "field 'colorAndTransparencyDone' and method 'confirmColorAndTransparency'");
    target.colorAndTransparencyDone = Utils.castView(view, R.id.color_and_transparency_done, "field 'colorAndTransparencyDone'", LinearLayout.class);
    viewColorAndTransparencyDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmColorAndTransparency();
      }
    });
    target.layoutColorAndTransparency = Utils.findRequiredViewAsType(source, R.id.layout_color_and_transparency, "field 'layoutColorAndTransparency'", LinearLayout.class);
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", RelativeLayout.class);
  }

  /**
   * A second call throws. Nulling the fields stops the fragment from holding views after they are
   * gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.overlayImage = null;
    target.maskImage = null;
    target.resultFrame = null;
    target.recyclerviewMasks = null;
    target.recyclerviewMasksCategory = null;
    target.layoutMasks = null;
    target.fragmentMask = null;
    target.fragmentCancel = null;
    target.fragmentDone = null;
    target.colorAndTransparencyRv = null;
    target.colorAndTransparencySeekbar = null;
    target.colorAndTransparencyCancel = null;
    target.colorAndTransparencyValue = null;
    target.colorAndTransparencyDone = null;
    target.layoutColorAndTransparency = null;
    target.layoutOptions = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewFragmentCancel.setOnClickListener(null);
    viewFragmentCancel = null;
    viewFragmentDone.setOnClickListener(null);
    viewFragmentDone = null;
    viewColorAndTransparencyCancel.setOnClickListener(null);
    viewColorAndTransparencyCancel = null;
    viewColorAndTransparencyDone.setOnClickListener(null);
    viewColorAndTransparencyDone = null;

    // Marks the bindings as cleared for the check at the start of unbind.
    this.target = null;
  }
}
