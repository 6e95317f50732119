/*
 * Binds the colour picker dialog's ring picker, its two sliders, its navigation layout and its
 * cancel and done layouts. Clicks on the cancel and done layouts go to cancel() and done() through
 * debouncing listeners. Both clickable views are kept so unbind can detach their listeners after
 * nulling every bound field. After unbind the target is null, so a second call throws.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mata1.simpledroidcolorpicker.pickers.RingColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.SaturationLinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.ValueLinearColorPicker;

import overlay.codemybrainsout.com.overlay.R;

public class ColorPickerDialog_ViewBinding<T extends ColorPickerDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View doneView;

  public ColorPickerDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing view or a wrong type makes these lookups throw, with a message naming the field
    // and, for the clickable views, the method.
    View view = Utils.findRequiredView(source, R.id.dialog_color_cancel_LL, "field 'dialogColorCancelLL' and method 'cancel'");
    target.dialogColorCancelLL = Utils.castView(view, R.id.dialog_color_cancel_LL, "field 'dialogColorCancelLL'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // The same local is reused for the done layout once the cancel listener is in place.
    view = Utils.findRequiredView(source, R.id.dialog_color_done_LL, "field 'dialogColorDoneLL' and method 'done'");
    target.dialogColorDoneLL = Utils.castView(view, R.id.dialog_color_done_LL, "field 'dialogColorDoneLL'", LinearLayout.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
    // Views without click handling are found and cast in one step.
    target.dialogColorNavigationRL = Utils.findRequiredViewAsType(source, R.id.dialog_color_navigation_RL, "field 'dialogColorNavigationRL'", RelativeLayout.class);
    target.rcp = Utils.findRequiredViewAsType(source, R.id.rcp, "field 'rcp'", RingColorPicker.class);
    target.lcpSat = Utils.findRequiredViewAsType(source, R.id.lcp_sat, "field 'lcpSat'", SaturationLinearColorPicker.class);
    target.lcpVal = Utils.findRequiredViewAsType(source, R.id.lcp_val, "field 'lcpVal'", ValueLinearColorPicker.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogColorCancelLL = null;
    target.dialogColorDoneLL = null;
    target.dialogColorNavigationRL = null;
    target.rcp = null;
    target.lcpSat = null;
    target.lcpVal = null;

    // Removing the listeners drops the anonymous callbacks that hold the dialog, after the
    // dialog's fields are cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    this.target = null;
  }
}
