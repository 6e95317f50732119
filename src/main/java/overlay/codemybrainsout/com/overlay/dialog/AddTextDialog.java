/*
 * Full-screen dialog for entering text. It is pre-filled with the given initial text unless that
 * text is empty or is the placeholder "Double Tap To Edit" in any letter case. On done, the
 * trimmed input goes to the listener, with the placeholder sent in place of empty input; the
 * keyboard is then hidden and the dialog dismissed.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import overlay.codemybrainsout.com.overlay.R;

public class AddTextDialog extends AppCompatDialog {

    @BindView(R.id.layout_text_input)
    RelativeLayout layoutTextInput;
    @BindView(R.id.add_text_done)
    ImageView addTextDone;
    @BindView(R.id.edit_text_options_edittext)
    EditText editTextOptionsEdittext;

    private Context context;
    private String initialText;

    private OnTextDoneListener listener;

    public AddTextDialog(Context context, String initialText, OnTextDoneListener listener) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.initialText = initialText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text);

        // Called after setContentView so that the window fills the screen in both directions.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Binding has to follow setContentView, because the bound views are looked up in the
        // content that was just set.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(initialText) && !initialText.equalsIgnoreCase("Double Tap To Edit")) {
            editTextOptionsEdittext.setText(initialText);
        }
    }

    @OnClick(R.id.add_text_done)
    public void done() {
        if (listener != null) {
            String text = editTextOptionsEdittext.getText().toString().trim();

            // Input made only of spaces trims to an empty string and is replaced by the
            // placeholder, so the listener never gets empty text.
            if (TextUtils.isEmpty(text)) {
                text = "Double Tap To Edit";
            }

            listener.onTextDone(text);
        }
        // The dialog closes even with no listener. The keyboard is hidden first, while the edit
        // text still has its window token.
        hideKeyboard();
        dismiss();
    }

    private void hideKeyboard() {
        // Uses the context passed to the constructor to reach the input method service.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextOptionsEdittext.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface OnTextDoneListener {
        void onTextDone(String text);
    }
}
