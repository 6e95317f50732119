/*
 * Binds the image and progress views of a grid image item into its holder by id, failing with the
 * given field description if either view is missing or of the wrong type; unbind nulls both fields
 * and rejects a second call.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class ImageAdapter$ImageViewHolder_ViewBinding<T extends ImageAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  public ImageAdapter$ImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.progress = null;

    this.target = null;
  }
}
