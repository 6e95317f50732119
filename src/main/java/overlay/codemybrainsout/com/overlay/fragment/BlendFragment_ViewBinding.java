/*
 * Fills BlendFragment's four view fields by resource id when ButterKnife.bind runs in
 * onCreateView, and sets them back to null on unbind. unbind also drops the target, so calling it
 * a second time throws IllegalStateException.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class BlendFragment_ViewBinding<T extends BlendFragment> implements Unbinder {
  protected T target;

  public BlendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or has another view
    // type, so the layout must contain all four views.
    target.recyclerviewBlendImages = Utils.findRequiredViewAsType(source, R.id.recyclerview_blend_images, "field 'recyclerviewBlendImages'", RecyclerView.class);
    target.recyclerviewBlend = Utils.findRequiredViewAsType(source, R.id.recyclerview_blend, "field 'recyclerviewBlend'", RecyclerView.class);
    target.fragmentBlend = Utils.findRequiredViewAsType(source, R.id.fragment_blend, "field 'fragmentBlend'", FrameLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind. That makes a repeated unbind an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerviewBlendImages = null;
    target.recyclerviewBlend = null;
    target.fragmentBlend = null;
    target.layoutLoading = null;

    this.target = null;
  }
}
