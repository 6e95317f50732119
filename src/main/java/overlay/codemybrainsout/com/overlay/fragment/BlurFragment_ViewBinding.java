/*
 * Fills BlurFragment's eight view fields by resource id. It wires the blur, paint and size buttons
 * to activateBlur, activatePaint and showSizeOptions through debouncing click listeners. The three
 * clickable views are kept in fields because unbind has to detach their listeners. unbind clears
 * every field, removes the listeners and drops the target; a second unbind throws
 * IllegalStateException.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class BlurFragment_ViewBinding<T extends BlurFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View blurClickView;

  private View paintClickView;

  private View sizeClickView;

  public BlurFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentBlurBlurImageView = Utils.findRequiredViewAsType(source, R.id.fragment_blur_blur_image_view, "field 'fragmentBlurBlurImageView'", ImageView.class);
    View view;
    // The view is found once, then cast for the field and reused as the click target. The message
    // names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.fragment_blur_blur, "field 'fragmentBlurBlur' and method 'activateBlur'");
    target.fragmentBlurBlur = Utils.castView(view, R.id.fragment_blur_blur, "field 'fragmentBlurBlur'", LinearLayout.class);
    blurClickView = view;
    // Debouncing drops a fast repeat tap. activateBlur would ignore a repeat anyway once blur is
    // active.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activateBlur();
      }
    });
    // Views without click handlers are bound with a single typed lookup that fails on a missing or
    // wrongly typed id.
    target.fragmentBlurPaintImageView = Utils.findRequiredViewAsType(source, R.id.fragment_blur_paint_image_view, "field 'fragmentBlurPaintImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_blur_paint, "field 'fragmentBlurPaint' and method 'activatePaint'");
    target.fragmentBlurPaint = Utils.castView(view, R.id.fragment_blur_paint, "field 'fragmentBlurPaint'", LinearLayout.class);
    paintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activatePaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_blur_size, "field 'fragmentBlurSize' and method 'showSizeOptions'");
    target.fragmentBlurSize = Utils.castView(view, R.id.fragment_blur_size, "field 'fragmentBlurSize'", LinearLayout.class);
    sizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSizeOptions();
      }
    });
    target.fragmentBlurOptions = Utils.findRequiredViewAsType(source, R.id.fragment_blur_options, "field 'fragmentBlurOptions'", LinearLayout.class);
    target.fragmentBlurSizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_blur_size_recycler_view, "field 'fragmentBlurSizeRecyclerView'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentBlurBlurImageView = null;
    target.fragmentBlurBlur = null;
    target.fragmentBlurPaintImageView = null;
    target.fragmentBlurPaint = null;
    target.fragmentBlurSize = null;
    target.fragmentBlurOptions = null;
    target.fragmentBlurSizeRecyclerView = null;
    target.layoutLoading = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into a
    // fragment whose fields are now null.
    blurClickView.setOnClickListener(null);
    blurClickView = null;
    paintClickView.setOnClickListener(null);
    paintClickView = null;
    sizeClickView.setOnClickListener(null);
    sizeClickView = null;

    this.target = null;
  }
}
