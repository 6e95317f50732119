/*
 * Connects the views of an inflated overlay layout to the matching fields of an OverlayFragment
 * and sends clicks on five of those views to the fragment's methods; unbind undoes both. The
 * constructor looks every view up in source, so it must run on an already inflated layout, as
 * ButterKnife.bind in onCreateView provides. The five clickable views are also kept here so unbind
 * can detach their listeners. A second unbind call fails, because the first one clears target.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.customviews.StickerFrame;

public class OverlayFragment_ViewBinding<T extends OverlayFragment> implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The views that have click listeners, kept only so unbind can remove those listeners.
     */
    private View viewOverlayImage;
    private View viewFragmentCancel;
    private View viewFragmentDone;
    private View viewColorAndTransparencyCancel;
    private View viewColorAndTransparencyDone;

    @UiThread
    public OverlayFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is not in
        // the layout, and castView throws if the view has another type. The photo view is also a
        // click target, and a tap on it hides all sticker controls.
        view = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage' and method 'hideAllViewOptions'");
        target.overlayImage = Utils.castView(view, R.id.overlay_image, "field 'overlayImage'", ImageView.class);
        viewOverlayImage = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still
        // pending, so a quick double tap runs the method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideAllViewOptions();
            }
        });
        // Views with no click binding are found and cast in a single call.
        target.resultFrame = Utils.findRequiredViewAsType(source, R.id.result_frame, "field 'resultFrame'", StickerFrame.class);
        target.recyclerviewOverlay = Utils.findRequiredViewAsType(source, R.id.recyclerview_overlay, "field 'recyclerviewOverlay'", RecyclerView.class);
        target.recyclerviewOverlayCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_overlay_category, "field 'recyclerviewOverlayCategory'", RecyclerView.class);
        target.layoutOverlay = Utils.findRequiredViewAsType(source, R.id.layout_overlay, "field 'layoutOverlay'", LinearLayout.class);
        target.fragmentOverlay = Utils.findRequiredViewAsType(source, R.id.fragment_overlay, "field 'fragmentOverlay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fragment_cancel, "field 'fragmentCancel' and method 'cancel'");
        target.fragmentCancel = Utils.castView(view, R.id.fragment_cancel, "field 'fragmentCancel'", LinearLayout.class);
        viewFragmentCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        // Because of the debouncing, a fast double tap on Done runs the merge in done() only once.
        view = Utils.findRequiredView(source, R.id.fragment_done, "field 'fragmentDone' and method 'done'");
        target.fragmentDone = Utils.castView(view, R.id.fragment_done, "field 'fragmentDone'", LinearLayout.class);
        viewFragmentDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
        target.colorAndTransparencyRv = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_rv, "field 'colorAndTransparencyRv'", RecyclerView.class);
        target.colorAndTransparencySeekbar = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_seekbar, "field 'colorAndTransparencySeekbar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.color_and_transparency_cancel, "field 'colorAndTransparencyCancel' and method 'cancelColorAndTransparency'");
        target.colorAndTransparencyCancel = Utils.castView(view, R.id.color_and_transparency_cancel, "field 'colorAndTransparencyCancel'", LinearLayout.class);
        viewColorAndTransparencyCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelColorAndTransparency();
            }
        });
        target.colorAndTransparencyValue = Utils.findRequiredViewAsType(source, R.id.color_and_transparency_value, "field 'colorAndTransparencyValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.color_and_transparency_done, "field 'colorAndTransparencyDone' and method 'confirmColorAndTransparency'");
        target.colorAndTransparencyDone = Utils.castView(view, R.id.color_and_transparency_done, "field 'colorAndTransparencyDone'", LinearLayout.class);
        viewColorAndTransparencyDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmColorAndTransparency();
            }
        });
        target.layoutColorAndTransparency = Utils.findRequiredViewAsType(source, R.id.layout_color_and_transparency, "field 'layoutColorAndTransparency'", LinearLayout.class);
        target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field leaves the fragment holding no references to the views of the
        // destroyed layout.
        target.overlayImage = null;
        target.resultFrame = null;
        target.recyclerviewOverlay = null;
        target.recyclerviewOverlayCategory = null;
        target.layoutOverlay = null;
        target.fragmentOverlay = null;
        target.fragmentCancel = null;
        target.fragmentDone = null;
        target.colorAndTransparencyRv = null;
        target.colorAndTransparencySeekbar = null;
        target.colorAndTransparencyCancel = null;
        target.colorAndTransparencyValue = null;
        target.colorAndTransparencyDone = null;
        target.layoutColorAndTransparency = null;
        target.layoutOptions = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to target through the anonymous listener classes.
        viewOverlayImage.setOnClickListener(null);
        viewOverlayImage = null;
        viewFragmentCancel.setOnClickListener(null);
        viewFragmentCancel = null;
        viewFragmentDone.setOnClickListener(null);
        viewFragmentDone = null;
        viewColorAndTransparencyCancel.setOnClickListener(null);
        viewColorAndTransparencyCancel = null;
        viewColorAndTransparencyDone.setOnClickListener(null);
        viewColorAndTransparencyDone = null;

        this.target = null;
    }
}
