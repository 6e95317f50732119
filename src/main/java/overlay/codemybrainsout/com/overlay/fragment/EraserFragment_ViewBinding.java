/*
 * Fills EraserFragment's seven view fields by id. It connects the erase, paint and size buttons to
 * activateEraser, activatePaint and showSizeOptions with debouncing click listeners. Those three
 * views are kept so unbind can detach their listeners. unbind then clears all fields and the
 * target; calling it again throws IllegalStateException.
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

public class EraserFragment_ViewBinding<T extends EraserFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View eraseClickView;

  private View paintClickView;

  private View sizeClickView;

  public EraserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentEraserEraserImageView = Utils.findRequiredViewAsType(source, R.id.fragment_eraser_eraser_image_view, "field 'fragmentEraserEraserImageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler. The message names both, so a missing
    // view reports each use.
    view = Utils.findRequiredView(source, R.id.fragment_eraser_erase, "field 'fragmentEraserErase' and method 'activateEraser'");
    target.fragmentEraserErase = Utils.castView(view, R.id.fragment_eraser_erase, "field 'fragmentEraserErase'", LinearLayout.class);
    eraseClickView = view;
    // Debouncing drops a quick second tap. activateEraser already ignores repeats once eraser mode
    // is on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activateEraser();
      }
    });
    target.fragmentEraserPaintImageView = Utils.findRequiredViewAsType(source, R.id.fragment_eraser_paint_image_view, "field 'fragmentEraserPaintImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_eraser_paint, "field 'fragmentEraserPaint' and method 'activatePaint'");
    target.fragmentEraserPaint = Utils.castView(view, R.id.fragment_eraser_paint, "field 'fragmentEraserPaint'", LinearLayout.class);
    paintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activatePaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_eraser_size, "field 'fragmentEraserSize' and method 'showSizeOptions'");
    target.fragmentEraserSize = Utils.castView(view, R.id.fragment_eraser_size, "field 'fragmentEraserSize'", LinearLayout.class);
    sizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSizeOptions();
      }
    });
    // Views that only need a field get one typed lookup, which throws if the id is missing or its
    // type does not match.
    target.fragmentEraserSizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_eraser_size_recycler_view, "field 'fragmentEraserSizeRecyclerView'", RecyclerView.class);
    target.fragmentEraserOptions = Utils.findRequiredViewAsType(source, R.id.fragment_eraser_options, "field 'fragmentEraserOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentEraserEraserImageView = null;
    target.fragmentEraserErase = null;
    target.fragmentEraserPaintImageView = null;
    target.fragmentEraserPaint = null;
    target.fragmentEraserSize = null;
    target.fragmentEraserSizeRecyclerView = null;
    target.fragmentEraserOptions = null;

    // Listeners are detached before their views are released, so taps no longer reach the fragment
    // after unbind.
    eraseClickView.setOnClickListener(null);
    eraseClickView = null;
    paintClickView.setOnClickListener(null);
    paintClickView = null;
    sizeClickView.setOnClickListener(null);
    sizeClickView = null;

    this.target = null;
  }
}
