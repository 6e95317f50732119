/*
 * Dialog for picking a colour on a ring picker linked to saturation and value sliders, starting
 * from the given colour. Done passes the ring picker's current colour to the listener and closes;
 * cancel closes without reporting anything.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mata1.simpledroidcolorpicker.pickers.RingColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.SaturationLinearColorPicker;
import com.github.mata1.simpledroidcolorpicker.pickers.linear.ValueLinearColorPicker;

import overlay.codemybrainsout.com.overlay.R;

public class ColorPickerDialog extends AppCompatDialog {

    @BindView(R.id.lcp_sat)
    SaturationLinearColorPicker lcpSat;
    @BindView(R.id.lcp_val)
    ValueLinearColorPicker lcpVal;
    @BindView(R.id.rcp)
    RingColorPicker rcp;
    @BindView(R.id.dialog_color_cancel_LL)
    LinearLayout dialogColorCancelLL;
    @BindView(R.id.dialog_color_done_LL)
    LinearLayout dialogColorDoneLL;
    @BindView(R.id.dialog_color_navigation_RL)
    RelativeLayout dialogColorNavigationRL;

    private OnColorPickedListener listener;
    private int initialColor;

    public ColorPickerDialog(Context context, int initialColor, OnColorPickedListener listener) {
        super(context);
        this.initialColor = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color_picker);
        ButterKnife.bind(this);

        // These calls need the views bound just above; the ring picker gets the starting colour
        // and is linked to both sliders.
        rcp.setColor(initialColor);
        rcp.setSaturationLinearColorPicker(lcpSat);
        rcp.setValueLinearColorPicker(lcpVal);
    }

    @OnClick(R.id.dialog_color_done_LL)
    public void done() {
        // With no listener set, done neither reports nor dismisses, so the dialog stays open.
        if (listener != null) {
            listener.onColorPicked(rcp.getColor());
            dismiss();
        }
    }

    /**
     * Overriding Dialog.cancel() without calling super means every cancel, including a back press
     * on a cancelable dialog, only dismisses.
     */
    @Override
    @OnClick(R.id.dialog_color_cancel_LL)
    public void cancel() {
        dismiss();
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

}
