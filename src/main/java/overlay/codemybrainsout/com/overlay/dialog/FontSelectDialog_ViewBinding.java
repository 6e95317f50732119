/*
 * Looks up the font dialog's RecyclerView by id and stores it in the dialog, throwing if the view
 * is missing or is not a RecyclerView; unbind clears the field and nulls the target, so a second
 * unbind throws.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class FontSelectDialog_ViewBinding<T extends FontSelectDialog> implements Unbinder {
  protected T target;

  public FontSelectDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogSelectFontRV = Utils.findRequiredViewAsType(source, R.id.dialog_select_font_RV, "field 'dialogSelectFontRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogSelectFontRV = null;

    this.target = null;
  }
}
