/*
 * Helpers shared by screens: a gallery image pick whose result comes back to the subclass's
 * onActivityResult under REQUEST_GALLERY, and a spinner added to a layout, one at a time.
 */
package overlay.codemybrainsout.com.overlay.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Shared screen helpers: the gallery pick (answered in onActivityResult with request code 200)
 * and a progress indicator shown over a given layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * EditActivity compares result codes against this value to find gallery picks.
     */
    public static final int REQUEST_GALLERY = 200;

    private ProgressBar progressBar;

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void showProgress(Context context, ViewGroup parent) {
        // Any spinner already shown is removed first, so at most one is tracked.
        hideProgress(parent);
        progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This rule centres the spinner only when the parent is a RelativeLayout.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(progressBar, params);
    }

    public void hideProgress(ViewGroup parent) {
        if (progressBar != null) {
            parent.removeView(progressBar);
            progressBar = null;
        }
    }
}
