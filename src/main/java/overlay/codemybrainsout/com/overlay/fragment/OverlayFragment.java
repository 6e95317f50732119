/*
 * Lets the user place overlay stickers on a photo and then draws them into it. Categories come
 * from OverlayHelper. Tapping an unlocked category fills a second list, and each tap on that list
 * adds a new StickerImageView to resultFrame; a locked category opens an unlock dialog instead.
 * Sticker callbacks choose stickerImageView, the sticker that the color list, the alpha seek bar
 * and the two color-panel buttons act on, and oldTransparency and oldColor hold the values to roll
 * back to. Done renders resultFrame, draws it over the photo, hands the result and a downsized
 * copy to mListener, then goes back.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.PurchaseView;
import overlay.codemybrainsout.com.overlay.adapter.OptionsAdapter;
import overlay.codemybrainsout.com.overlay.customviews.StickerFrame;
import overlay.codemybrainsout.com.overlay.helper.OverlayHelper;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.sticker.StickerImageView;
import overlay.codemybrainsout.com.overlay.text.StickerView;
import overlay.codemybrainsout.com.overlay.text.StickerTextView;
import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.ImageUtils;
import overlay.codemybrainsout.com.overlay.utility.Utils;

public class OverlayFragment extends BaseFragment implements StickerView.StickerViewListener {
    /**
     * Bundle keys under which newInstance stores the full-size and downsized photos and onCreate
     * reads them back.
     */
    private static final String ARG_BITMAP = "param";
    private static final String ARG_DOWNSIZED_BITMAP = "param_2";
    /**
     * Alpha and color given to each sticker as it is added in categoryOptionClicked; nothing here
     * changes them, so every new sticker starts fully opaque and white.
     */
    private float defTransparency = 1;
    private int defColor = Color.WHITE;
    /**
     * Set in onAttach and cleared in onDetach; used for adapters, the dialog, the purchase intent
     * and the ImageUtils calls.
     */
    private Context context;
    /**
     * bitmap is the photo being edited. onCreateView may replace it with a resized copy and done
     * replaces it with the merged result; its size sets resultFrame's dimensions and the size the
     * rendered stickers are scaled to.
     */
    private Bitmap bitmap, downsizedBitmap;
    /**
     * The sticker that the color list, seek bar and color-panel buttons act on; while it is null
     * those controls change nothing.
     */
    private StickerImageView stickerImageView;
    /**
     * The edited sticker's alpha and color when the panel opened or was last confirmed, restored by
     * cancelColorAndTransparency().
     */
    private float oldTransparency = 1;
    private int oldColor = Color.WHITE;
    private ArrayList<Options> overlayCategoryList;
    @BindView(R.id.overlay_image)
    ImageView overlayImage;
    @BindView(R.id.result_frame)
    StickerFrame resultFrame;
    @BindView(R.id.recyclerview_overlay)
    RecyclerView recyclerviewOverlay;
    @BindView(R.id.recyclerview_overlay_category)
    RecyclerView recyclerviewOverlayCategory;
    @BindView(R.id.layout_overlay)
    LinearLayout layoutOverlay;
    @BindView(R.id.fragment_overlay)
    RelativeLayout fragmentOverlay;
    @BindView(R.id.fragment_cancel)
    LinearLayout fragmentCancel;
    @BindView(R.id.fragment_done)
    LinearLayout fragmentDone;
    @BindView(R.id.color_and_transparency_rv)
    RecyclerView colorAndTransparencyRv;
    @BindView(R.id.color_and_transparency_seekbar)
    SeekBar colorAndTransparencySeekbar;
    @BindView(R.id.color_and_transparency_cancel)
    LinearLayout colorAndTransparencyCancel;
    @BindView(R.id.color_and_transparency_value)
    TextView colorAndTransparencyValue;
    @BindView(R.id.color_and_transparency_done)
    LinearLayout colorAndTransparencyDone;
    @BindView(R.id.layout_color_and_transparency)
    LinearLayout layoutColorAndTransparency;
    @BindView(R.id.layout_options)
    RelativeLayout layoutOptions;
    /**
     * Written and read only inside overlay().
     */
    private Canvas canvas;
    /**
     * optionsAdapterCat is kept so onBackPressed and the unlock dialog can clear the highlighted
     * category.
     */
    private OptionsAdapter optionsAdapterCat, colorOptionAdapter;

    public OverlayFragment() {

    }

    /**
     * Fills the overlay list with the overlays of one category. Each tap builds a fresh sticker
     * with its own unique id, so tapping the same item twice adds two independent stickers. The
     * newest sticker becomes stickerImageView without being chosen through the sticker callbacks.
     */
    private void categoryOptionClicked(String overlayTitle) {
        recyclerviewOverlay.setVisibility(View.VISIBLE);
        final ArrayList<Options> overlayList = OverlayHelper.getOverlays(overlayTitle);
        OptionsAdapter adapterSec = new OptionsAdapter(context, overlayList, OptionsAdapter.OptionsType.Secondary,
                new OptionsAdapter.OnOptionClickListener() {
                    @Override
                    public void onOptionClicked(View view, int position) {
                        String drawableName = overlayList.get(position).getDrawable();
                        int drawable = Constants.getDrawableId(context, drawableName);
                        stickerImageView = new StickerImageView(context);
                        stickerImageView.setImageResource(drawable);
                        stickerImageView.setListener(OverlayFragment.this);
                        stickerImageView.setId(Utils.getUniqueId());
                        stickerImageView.setAlpha(defTransparency);
                        stickerImageView.setColor(defColor);
                        resultFrame.addView(stickerImageView);
                    }
                });
        recyclerviewOverlay.setAdapter(adapterSec);
        adapterSec.notifyDataSetChanged();
    }

    /**
     * Renders resultFrame, stickers included, through its drawing cache and scales the result to
     * exactly the size of the photo, with filtering off, so it lines up with the photo when
     * overlay() draws both at the top-left corner. For example, a 1080×1080 frame over a 2000×2000
     * photo gives a 2000×2000 layer. The local variable shadows the field, hence this.bitmap. The
     * result is null on OutOfMemoryError.
     */
    private Bitmap getFrameBitmap() {
        Bitmap bitmap = null;
        try {
            resultFrame.setDrawingCacheEnabled(true);
            resultFrame.buildDrawingCache(true);
            bitmap = Bitmap.createScaledBitmap(resultFrame.getDrawingCache(), this.bitmap.getWidth(), this.bitmap.getHeight(), false);
            resultFrame.setDrawingCacheEnabled(false);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Both bitmaps go into the arguments so onCreate can read them back.
     */
    public static OverlayFragment newInstance(Bitmap bitmap, Bitmap downsized) {
        OverlayFragment frag = new OverlayFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        args.putParcelable(ARG_DOWNSIZED_BITMAP, downsized);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Draws bitmapSecond over bitmapFirst, both at the top-left with an identity matrix, onto a
     * new bitmap that has bitmapFirst's size and config; any part of bitmapSecond beyond that size
     * is cut off. Returns null if either input is null or if allocation fails.
     */
    private Bitmap overlay(Bitmap bitmapFirst, Bitmap bitmapSecond) {
        Bitmap bmp = null;
        if (bitmapFirst != null && bitmapSecond != null) {
            try {
                bmp = Bitmap.createBitmap(bitmapFirst.getWidth(), bitmapFirst.getHeight(), bitmapFirst.getConfig());
                canvas = new Canvas(bmp);
                canvas.drawBitmap(bitmapFirst, new Matrix(), null);
                canvas.drawBitmap(bitmapSecond, new Matrix(), null);
            } catch (OutOfMemoryError e) {
                System.out.println("Out of memory error: " + e);
            } catch (NullPointerException npe) {
                System.out.println("Null pointer exception: " + npe);
            }
        }
        return bmp;
    }

    /**
     * Gives each of the three lists its own horizontal LinearLayoutManager, since a layout manager
     * can be attached to only one RecyclerView; onCreateView runs this before setViews assigns the
     * adapters.
     */
    private void setRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        recyclerviewOverlay.setLayoutManager(layoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        recyclerviewOverlayCategory.setLayoutManager(linearLayoutManager);

        LinearLayoutManager colorAndTransparencyLayoutManager = new LinearLayoutManager(context);
        colorAndTransparencyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorAndTransparencyLayoutManager.scrollToPosition(0);
        colorAndTransparencyRv.setLayoutManager(colorAndTransparencyLayoutManager);
    }

    private void setViews() {
        overlayCategoryList = OverlayHelper.getOverlayCategories();
        optionsAdapterCat = new OptionsAdapter(context, overlayCategoryList, OptionsAdapter.OptionsType.Primary,
                new OptionsAdapter.OnOptionClickListener() {
                    @Override
                    public void onOptionClicked(View view, int position) {
                        // Each category is checked with this bundle sku together with its own sku
                        // and locked flag. When checkExpired returns true, the unlock dialog is
                        // offered with the bundle sku; otherwise the category's overlays are
                        // shown.
                        String sku = "all_overlays";
                        boolean expired = Utils.checkExpired(context, sku,
                                overlayCategoryList.get(position).getSku(), overlayCategoryList.get(position).isLocked());
                        if (expired) {
                            showUnlockDialog(sku, overlayCategoryList.get(position));
                        } else {
                            String overlayTitle = overlayCategoryList.get(position).getTitle();
                            categoryOptionClicked(overlayTitle);
                        }
                    }
                });
        recyclerviewOverlayCategory.setAdapter(optionsAdapterCat);
        optionsAdapterCat.notifyDataSetChanged();

        final ArrayList<Options> colorList = Utils.getColorList();
        colorOptionAdapter = new OptionsAdapter(context, colorList, OptionsAdapter.OptionsType.Color,
                new OptionsAdapter.OnColorClickListener() {
                    @Override
                    public void onColorClicked(View view, int position) {
                        // A color tapped while no sticker is selected is ignored.
                        if (stickerImageView != null) {
                            stickerImageView.setColor(Color.parseColor(colorList.get(position).getColor()));
                        }
                    }
                });
        colorAndTransparencyRv.setAdapter(colorOptionAdapter);
        colorOptionAdapter.notifyDataSetChanged();

        colorAndTransparencySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (stickerImageView != null) {
                    // The seek bar measures transparency, so its progress is inverted into alpha.
                    // For example, progress 30 shows "30" and sets alpha (100 − 30) / 100 = 0.7,
                    // and progress 0 leaves the sticker fully opaque.
                    int finaltransparencyValue = (100 - progress);
                    colorAndTransparencyValue.setText(progress + "");
                    float progressFinal = finaltransparencyValue / 100.0f;
                    stickerImageView.setImageAlpha(progressFinal);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * With true, it records the selected sticker's alpha and color as the rollback point, moves
     * the seek bar to match, and swaps the overlay lists for the color panel; if no sticker is
     * selected it does nothing. With false, it swaps back without touching any sticker.
     */
    private void showColorAndTransparencyLayout(boolean showColorAndTransparencyLayout) {
        if (showColorAndTransparencyLayout) {
            if (stickerImageView != null) {
                float currentAlpha = stickerImageView.getImageAlpha();
                oldTransparency = currentAlpha;
                oldColor = stickerImageView.getColor();
                // Inverts the seek bar mapping. The cast truncates, so an alpha of 0.699 becomes
                // 69 and shows as 31 rather than 30.
                int transparencyValue = (int) (currentAlpha * 100);
                int finaltransparencyValue = (100 - transparencyValue);
                colorAndTransparencyValue.setText(finaltransparencyValue + "");
                colorAndTransparencySeekbar.setProgress(finaltransparencyValue);
                layoutColorAndTransparency.setVisibility(View.VISIBLE);
                layoutOverlay.setVisibility(View.GONE);
            }
        } else {
            layoutColorAndTransparency.setVisibility(View.GONE);
            layoutOverlay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Goes straight to BaseFragment's back handling and skips this class's onBackPressed override,
     * so no panel is closed first and nothing is merged into the photo.
     */
    @OnClick(R.id.fragment_cancel)
    public void cancel() {
        super.onBackPressed();
    }

    @OnClick(R.id.color_and_transparency_cancel)
    public void cancelColorAndTransparency() {
        if (stickerImageView != null) {
            stickerImageView.setImageAlpha(oldTransparency);
            stickerImageView.setColor(oldColor);
        }
        showColorAndTransparencyLayout(false);
    }

    @OnClick(R.id.color_and_transparency_done)
    public void confirmColorAndTransparency() {
        if (stickerImageView != null) {
            oldTransparency = stickerImageView.getImageAlpha();
            oldColor = stickerImageView.getColor();
        }
        showColorAndTransparencyLayout(false);
    }

    @Override
    public void deleteStickerView() {
        hideAllViewOptions();
        stickerImageView = null;
        showColorAndTransparencyLayout(false);
    }

    @OnClick(R.id.fragment_done)
    public void done() {
        // Sticker controls are hidden first so they are not captured in the frame bitmap that gets
        // merged.
        hideAllViewOptions();
        Bitmap merged = null;
        try {
            merged = overlay(bitmap, getFrameBitmap());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // When the merge fails the stickers stay on screen and the photo unchanged, so Done can be
        // tried again.
        if (merged == null) return;
        bitmap = merged;
        if (mListener != null) {
            // The downsized copy is rebuilt from the merged photo so both bitmaps passed to the
            // listener match; the cast requires the attached context to be an Activity.
            downsizedBitmap = ImageUtils.getScaledBitmap((Activity) context, bitmap);
            mListener.updateBitmap(bitmap, downsizedBitmap);
        }
        super.onBackPressed();
    }

    @Override
    public void editStickerImageView(StickerView stickerView) {
        hideAllViewOptions();
        stickerImageView = (StickerImageView) stickerView;
        stickerView.setControlsVisibility(true);
        showColorAndTransparencyLayout(true);
    }

    @Override
    public void editStickerTextView(StickerView stickerView) {
    }

    @OnClick(R.id.overlay_image)
    public void hideAllViewOptions() {
        int count = resultFrame.getChildCount();
        View v;
        for (int i = 0; i < count; i++) {
            v = resultFrame.getChildAt(i);
            try {
                ((StickerTextView) v).setControlsVisibility(false);
            } catch (ClassCastException e) {
                ((StickerImageView) v).setControlsVisibility(false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onBackPressed() {
        if (layoutColorAndTransparency.getVisibility() == View.VISIBLE) {
            showColorAndTransparencyLayout(false);
        } else {
            if (recyclerviewOverlay.getVisibility() == View.VISIBLE) {
                recyclerviewOverlay.setVisibility(View.GONE);
                optionsAdapterCat.clearSelection();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bitmap = getArguments().getParcelable(ARG_BITMAP);
            downsizedBitmap = getArguments().getParcelable(ARG_DOWNSIZED_BITMAP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overlay, container, false);
        ButterKnife.bind(this, view);
        try {
            // The ImageView gets the photo as it was passed in, before any resize below.
            overlayImage.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            // If either side is under 1500 px, the photo is replaced by the result of
            // ImageUtils.resize. The frame then takes whatever size bitmap ends up with, and this
            // is also the size getFrameBitmap scales to. A null bitmap throws here, the exception
            // is caught, and the frame's dimensions are never set.
            if (bitmap.getWidth() < 1500 || bitmap.getHeight() < 1500) {
                bitmap = ImageUtils.resize(context, bitmap);
            }
            resultFrame.setDimensions(bitmap.getWidth(), bitmap.getHeight());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
        // Layout managers are set before setViews attaches the adapters.
        setRecyclerViews();
        setViews();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        mListener = null;
    }

    /**
     * Both buttons hide the overlay list and clear the category highlight; the positive button
     * also starts PurchaseView with the given sku and option.
     */
    public void showUnlockDialog(final String sku, final Options option) {
        new MaterialDialog.Builder(context)
                .title("This package is currently locked. Do you want to unlock it?")
                .positiveText("Ok")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        recyclerviewOverlay.setVisibility(View.GONE);
                        optionsAdapterCat.clearSelection();
                        Intent intent = PurchaseView.getIntent(context, sku, option);
                        startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        recyclerviewOverlay.setVisibility(View.GONE);
                        optionsAdapterCat.clearSelection();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void updateStickerView(StickerView stickerView) {
        hideAllViewOptions();
        stickerView.setControlsVisibility(true);
        stickerImageView = (StickerImageView) stickerView;
    }
}
