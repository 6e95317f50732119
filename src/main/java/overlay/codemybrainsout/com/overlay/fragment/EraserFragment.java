/*
 * Runs the eraser-brush panel. It switches the host between two brush modes, picks a brush size
 * from a horizontal list, and asks the host to finish the brush on close. eraserActive records
 * which mode button is highlighted. onCreateView starts in eraser mode, so the first host call is
 * setBrushMode(false). A back press first closes the size list and only leaves the panel when the
 * list is hidden. All host calls go through EditCallbacks.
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
import overlay.codemybrainsout.com.overlay.adapter.BrushSizeAdapter;
import overlay.codemybrainsout.com.overlay.listeners.EditCallbacks;

public class EraserFragment extends BaseEditFragment {

    @BindView(R.id.fragment_eraser_eraser_image_view)
    ImageView fragmentEraserEraserImageView;
    @BindView(R.id.fragment_eraser_erase)
    LinearLayout fragmentEraserErase;
    @BindView(R.id.fragment_eraser_paint_image_view)
    ImageView fragmentEraserPaintImageView;
    @BindView(R.id.fragment_eraser_paint)
    LinearLayout fragmentEraserPaint;
    @BindView(R.id.fragment_eraser_size)
    LinearLayout fragmentEraserSize;
    @BindView(R.id.fragment_eraser_options)
    LinearLayout fragmentEraserOptions;
    @BindView(R.id.fragment_eraser_size_recycler_view)
    RecyclerView fragmentEraserSizeRecyclerView;

    private Context context;
    private EditCallbacks listener;

    /**
     * Starts false so the activateEraser call in onCreateView passes its guard and sets the first
     * highlight.
     */
    private boolean eraserActive = false;

    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast fails with ClassCastException unless the host activity implements
        // EditCallbacks.
        listener = (EditCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eraser, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because activateEraser recolors the bound image views.
        activateEraser();
        setupSizeAdapter();
        return view;
    }

    private void setupSizeAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentEraserSizeRecyclerView.setLayoutManager(layoutManager);

        BrushSizeAdapter sizeAdapter = new BrushSizeAdapter(context, new BrushSizeAdapter.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(int brushSize) {
                // The selected size goes to the host unchanged, and only while a listener is set.
                if (listener != null) {
                    listener.setBrushSize(brushSize);
                }
            }
        });

        fragmentEraserSizeRecyclerView.setAdapter(sizeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null, so nothing may touch views after this.
        unbinder.unbind();
    }

    /**
     * Asks the host to finish the brush before leaving. A plain back press through goBack skips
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
     * The first back press with the size list open only restores the mode buttons. The next one
     * leaves.
     */
    @Override
    public void onBackPressed() {
        if (fragmentEraserSizeRecyclerView.getVisibility() == View.VISIBLE) {
            hideSizeOptions();
        } else {
            goBack();
        }
    }

    /**
     * Swaps the mode buttons out for the size list; hideSizeOptions swaps them back.
     */
    @OnClick(R.id.fragment_eraser_size)
    public void showSizeOptions() {
        fragmentEraserOptions.setVisibility(View.GONE);
        fragmentEraserSizeRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hideSizeOptions() {
        fragmentEraserSizeRecyclerView.setVisibility(View.GONE);
        fragmentEraserOptions.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while paint is active, so a repeat tap changes nothing. It passes the pre-flip
     * value, false, to setBrushMode, then highlights the eraser in blue and paint in white.
     */
    @OnClick(R.id.fragment_eraser_erase)
    public void activateEraser() {
        if (!eraserActive) {
            if (listener != null)
                listener.setBrushMode(eraserActive);

            fragmentEraserEraserImageView.setColorFilter(ContextCompat.getColor(context, R.color.blue));
            fragmentEraserPaintImageView.setColorFilter(ContextCompat.getColor(context, R.color.white));

            eraserActive = true;
        }
    }

    /**
     * The mirror of activateEraser. It acts only in eraser mode and passes true, the value from
     * before the flip.
     */
    @OnClick(R.id.fragment_eraser_paint)
    public void activatePaint() {
        if (eraserActive) {
            if (listener != null)
                listener.setBrushMode(eraserActive);

            fragmentEraserEraserImageView.setColorFilter(ContextCompat.getColor(context, R.color.white));
            fragmentEraserPaintImageView.setColorFilter(ContextCompat.getColor(context, R.color.blue));

            eraserActive = false;
        }
    }
}
