/*
 * Connects StickerFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the fragment. Five of those
 * views also get click listeners that call the fragment's handlers, and these five are kept here
 * so unbind can remove their listeners after nulling every fragment field. Calling unbind a second
 * time throws.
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
import overlay.codemybrainsout.com.overlay.customviews.StartPointSeekBar;
import overlay.codemybrainsout.com.overlay.customviews.StickerFrame;

/**
 * target is the fragment whose package-visible fields are filled, and it stays set until unbind
 * clears it.
 */
public class StickerFragment_ViewBinding<T extends StickerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view. The other four view fields
   * below serve the same purpose.
   */
  private View viewOverlayImage;

  private View viewFragmentCancel;

  private View viewFragmentDone;

  private View viewColorAndTransparencyCancel;

  private View viewColorAndTransparencyDone;

  /**
   * Runs on the UI thread, from ButterKnife.bind in the fragment's onCreateView. Each lookup
   * throws if the layout lacks the id, and the description string names the field and method for
   * that error message.
   */
  @UiThread
  public StickerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage' and method 'hideAllViewOptions'");
    target.overlayImage = Utils.castView(view, R.id.overlay_image, "field 'overlayImage'", ImageView.class);
    viewOverlayImage = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable posted after the previous click, so a quick double tap runs a handler once.
    // Tapping the photo deselects every sticker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideAllViewOptions();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.resultFrame = Utils.findRequiredViewAsType(source, R.id.result_frame, "field 'resultFrame'", StickerFrame.class);
    target.recyclerviewStickers = Utils.findRequiredViewAsType(source, R.id.recyclerview_stickers, "field 'recyclerviewStickers'", RecyclerView.class);
    target.recyclerviewStickersCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_stickers_category, "field 'recyclerviewStickersCategory'", RecyclerView.class);
    target.layoutStickers = Utils.findRequiredViewAsType(source, R.id.layout_stickers, "field 'layoutStickers'", LinearLayout.class);
    target.fragmentSticker = Utils.findRequiredViewAsType(source, R.id.fragment_sticker, "field 'fragmentSticker'", RelativeLayout.class);
    // Cancel leaves the editor without merging, while Done merges the stickers into the photo.
    view = Utils.findRequiredView(source, R.id.fragment_cancel, "field 'fragmentCancel' and method 'cancel'");
    target.fragmentCancel = Utils.castView(view, R.id.fragment_cancel, "field 'fragmentCancel'", LinearLayout.class);
    viewFragmentCancel = view;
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
    target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", RelativeLayout.class);
    target.colorAndTransparencyRv = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_rv, "field 'colorAndTransparencyRv'", RecyclerView.class);
    target.twoWaySeekBar = Utils.findRequiredViewAsType(source, R.id.two_way_seek_bar, "field 'twoWaySeekBar'", StartPointSeekBar.class);
    target.colorAndTransparencySeekbar = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_seekbar, "field 'colorAndTransparencySeekbar'", SeekBar.class);
    // The transparency panel's Cancel and Done restore or keep the edited sticker's alpha.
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
    target.colorAndTransparencyTitle = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_title, "field 'colorAndTransparencyTitle'", TextView.class);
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
  }

  /**
   * Subclasses that override unbind must call this one. It clears the fragment's view fields, then
   * removes the listeners, and finally clears target, which is what makes a second call throw
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.overlayImage = null;
    target.resultFrame = null;
    target.recyclerviewStickers = null;
    target.recyclerviewStickersCategory = null;
    target.layoutStickers = null;
    target.fragmentSticker = null;
    target.fragmentCancel = null;
    target.fragmentDone = null;
    target.layoutOptions = null;
    target.colorAndTransparencyRv = null;
    target.twoWaySeekBar = null;
    target.colorAndTransparencySeekbar = null;
    target.colorAndTransparencyCancel = null;
    target.colorAndTransparencyValue = null;
    target.colorAndTransparencyTitle = null;
    target.colorAndTransparencyDone = null;
    target.layoutColorAndTransparency = null;

    // Removing the listeners stops the views from holding the debouncing listeners, each of which
    // references the fragment.
    viewOverlayImage.setOnClickListener(null);
    viewOverlayImage = null;
    viewFragmentCancel.setOnClickListener(null);
    viewFragmentCancel = null;
    viewFragmentDone.setOnClickListener(null);
    viewFragmentDone = null;
    viewColorAndTransparencyCancel.setOnClickListener(null);
    viewColorAndTransparencyCancel = null;
    viewColorAndTransparencyDone.setOnClickListener(null);
    viewColorAndTransparencyDone = null;

    this.target = null;
  }
}
