/*
 * Attaches and releases the three views of a font store row. The constructor looks each view up by
 * id inside the row's layout and stores it on the holder's fields. unbind clears those fields and
 * drops the holder, so only the first call succeeds.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;

public class StoreAdapter$FontViewHolder_ViewBinding<T extends StoreAdapter.FontViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StoreAdapter$FontViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.itemHSV = Utils.findRequiredViewAsType(source, R.id.item_horizontal_scrollview, "field 'itemHSV'", HorizontalScrollView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemFontPreview = Utils.findRequiredViewAsType(source, R.id.item_font_preview, "field 'itemFontPreview'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once, so a second call fails here rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemHSV = null;
        target.itemTitle = null;
        target.itemFontPreview = null;

        this.target = null;
    }
}
