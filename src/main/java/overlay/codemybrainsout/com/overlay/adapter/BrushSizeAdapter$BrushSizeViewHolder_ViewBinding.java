/*
 * Binds a brush-size row's ring view from an inflated item view into its holder, and clears that
 * field again on unbind; a second unbind throws because the target is set to null after the first.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.customviews.RingView;

public class BrushSizeAdapter$BrushSizeViewHolder_ViewBinding<T extends BrushSizeAdapter.BrushSizeViewHolder> implements Unbinder {
  protected T target;

  public BrushSizeAdapter$BrushSizeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ringView = Utils.findRequiredViewAsType(source, R.id.ring_view, "field 'ringView'", RingView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ringView = null;

    this.target = null;
  }
}
