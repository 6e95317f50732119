/*
 * Finds the sticker dialog's RecyclerView by id and assigns it to the dialog, throwing if it is
 * missing or of another type; unbind nulls that field and the target, and a later unbind throws
 * IllegalStateException.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class OverlayStickerDialog_ViewBinding<T extends OverlayStickerDialog> implements Unbinder {
  protected T target;

  public OverlayStickerDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogOverlayStickerRV = Utils.findRequiredViewAsType(source, R.id.dialog_overlay_sticker_RV, "field 'dialogOverlayStickerRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogOverlayStickerRV = null;

    this.target = null;
  }
}
