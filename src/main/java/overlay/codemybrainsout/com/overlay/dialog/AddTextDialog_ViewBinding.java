/*
 * Wires AddTextDialog's edit text, done button and input layout to their views, and routes clicks
 * on the done button to done() through ButterKnife's debouncing listener. The done view is kept so
 * that unbind can remove its click listener after clearing the dialog's fields. Calling unbind
 * twice throws.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class AddTextDialog_ViewBinding<T extends AddTextDialog> implements Unbinder {
  protected T target;

  private View doneView;

  public AddTextDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.editTextOptionsEdittext = Utils.findRequiredViewAsType(source, R.id.edit_text_options_edittext, "field 'editTextOptionsEdittext'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.add_text_done, "field 'addTextDone' and method 'done'");
    target.addTextDone = Utils.castView(view, R.id.add_text_done, "field 'addTextDone'", ImageView.class);
    doneView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // quick double tap runs done() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
    target.layoutTextInput = Utils.findRequiredViewAsType(source, R.id.layout_text_input, "field 'layoutTextInput'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextOptionsEdittext = null;
    target.addTextDone = null;
    target.layoutTextInput = null;

    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
