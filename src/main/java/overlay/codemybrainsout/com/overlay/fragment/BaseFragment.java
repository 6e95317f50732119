package overlay.codemybrainsout.com.overlay.fragment;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

/**
 * A tool screen over the photo. It hands its result to the host through FragmentListener, and
 * leaving it pops it off the host's back stack.
 */
public class BaseFragment extends Fragment {

    protected FragmentListener mListener;

    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    public interface FragmentListener {
        void updateBitmap(Bitmap bitmap, Bitmap downsizedBitmap);
    }
}
