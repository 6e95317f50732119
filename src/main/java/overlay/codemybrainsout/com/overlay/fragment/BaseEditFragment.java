package overlay.codemybrainsout.com.overlay.fragment;

/**
 * An edit panel under the photo in EditActivity: back leaves it, and the editor's Done control
 * calls onClose to keep its result.
 */
public abstract class BaseEditFragment extends BaseFragment {

    public abstract void onClose();
}
