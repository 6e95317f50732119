/*
 * Runs the blur-brush panel. It switches the host between two brush modes, lets the user pick a
 * brush size from a horizontal list, and asks the host to finish the brush when the panel closes.
 * blurActive records which mode button is highlighted. onCreateView starts in blur mode, so its
 * first host call is setBrushMode(false). Back presses first close the size list and only then
 * leave the panel. setupBlur is the one call that needs the host to be EditActivity; everything
 * else goes through EditCallbacks.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;
import overlay.codemybrainsout.com.overlay.adapter.BrushSizeAdapter;
import overlay.codemybrainsout.com.overlay.listeners.EditCallbacks;

public class BlurFragment extends BaseEditFragment {

    @BindView(R.id.fragment_blur_blur_image_view)
    ImageView fragmentBlurBlurImageView;
    @BindView(R.id.fragment_blur_blur)
    LinearLayout fragmentBlurBlur;
    @BindView(R.id.fragment_blur_paint_image_view)
    ImageView fragmentBlurPaintImageView;
    @BindView(R.id.fragment_blur_paint)
    LinearLayout fragmentBlurPaint;
    @BindView(R.id.fragment_blur_size)
    LinearLayout fragmentBlurSize;
    @BindView(R.id.fragment_blur_options)
    LinearLayout fragmentBlurOptions;
    @BindView(R.id.fragment_blur_size_recycler_view)
    RecyclerView fragmentBlurSizeRecyclerView;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;

    private Context context;
    private EditCallbacks listener;

    /**
     * Starts false so that the activateBlur call in onCreateView passes its guard and sets the
     * first highlight.
     */
    private boolean blurActive = false;

    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException unless the host activity implements EditCallbacks.
        listener = (EditCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blur, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Has to follow binding, because activateBlur recolors bound image views.
        activateBlur();
        setupSizeAdapter();
        ((EditActivity) getActivity()).setupBlur();
        // This panel loads nothing in the background, so the loading overlay is hidden at once.
        layoutLoading.setVisibility(View.GONE);
        return view;
    }

    private void setupSizeAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentBlurSizeRecyclerView.setLayoutManager(layoutManager);

        BrushSizeAdapter sizeAdapter = new BrushSizeAdapter(context, new BrushSizeAdapter.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(int brushSize) {
                // The chosen size goes to the host unchanged; the listener check covers a host
                // that has already gone.
                if (listener != null) {
                    listener.setBrushSize(brushSize);
                }
            }
        });

        fragmentBlurSizeRecyclerView.setAdapter(sizeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no view code may run once the view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * Closing asks the host to finish the brush work before leaving. goBack leaves without making
     * that call.
     */
    @Override
    public void onClose() {
        if (listener != null)
            listener.finishBrush();
        super.onBackPressed();
    }

    public void goBack() {
        super.onBackPressed();
    }

    /**
     * Back with the size list showing only brings the mode buttons back. Otherwise it leaves the
     * panel.
     */
    @Override
    public void onBackPressed() {
        if (fragmentBlurSizeRecyclerView.getVisibility() == View.VISIBLE) {
            hideSizeOptions();
        } else {
            goBack();
        }
    }

    /**
     * The mode buttons and the size list take turns on screen; hideSizeOptions reverses this swap.
     */
    @OnClick(R.id.fragment_blur_size)
    public void showSizeOptions() {
        fragmentBlurOptions.setVisibility(View.GONE);
        fragmentBlurSizeRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hideSizeOptions() {
        fragmentBlurSizeRecyclerView.setVisibility(View.GONE);
        fragmentBlurOptions.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while paint is active, so repeated taps do nothing. It sends setBrushMode with the
     * value from before the flip, which is false here. Then it highlights blur in blue and paint
     * in white.
     */
    @OnClick(R.id.fragment_blur_blur)
    public void activateBlur() {
        if (!blurActive) {
            if (listener != null)
                listener.setBrushMode(blurActive);

            fragmentBlurBlurImageView.setColorFilter(ContextCompat.getColor(context, R.color.blue));
            fragmentBlurPaintImageView.setColorFilter(ContextCompat.getColor(context, R.color.white));

            blurActive = true;
        }
    }

    /**
     * The mirror of activateBlur. It acts only while blur is active and sends true, the value from
     * before the flip.
     */
    @OnClick(R.id.fragment_blur_paint)
    public void activatePaint() {
        if (blurActive) {
            if (listener != null)
                listener.setBrushMode(blurActive);

            fragmentBlurBlurImageView.setColorFilter(ContextCompat.getColor(context, R.color.white));
            fragmentBlurPaintImageView.setColorFilter(ContextCompat.getColor(context, R.color.blue));

            blurActive = false;
        }
    }
}
