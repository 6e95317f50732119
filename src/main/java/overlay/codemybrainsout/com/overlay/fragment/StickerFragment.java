/*
 * Lets the user place image stickers over a photo, adjust each sticker's transparency, and merge
 * them into the photo. The photo and a smaller copy arrive as fragment arguments. Category and
 * sticker lists come from StickerHelper, and each tapped sticker becomes a StickerImageView added
 * to resultFrame. Stickers report selection, edit and delete through the StickerViewListener
 * methods, which keep stickerImageView pointing at the sticker being edited and open or close the
 * transparency panel. Done captures resultFrame, scales it to the photo's size, draws it over the
 * photo, hands both bitmaps to the host through mListener and then closes.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import overlay.codemybrainsout.com.overlay.customviews.StartPointSeekBar;
import overlay.codemybrainsout.com.overlay.customviews.StickerFrame;
import overlay.codemybrainsout.com.overlay.helper.StickerHelper;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.sticker.StickerImageView;
import overlay.codemybrainsout.com.overlay.text.StickerView;
import overlay.codemybrainsout.com.overlay.text.StickerTextView;
import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.ImageUtils;
import overlay.codemybrainsout.com.overlay.utility.Utils;

public class StickerFragment extends BaseFragment implements StickerView.StickerViewListener {
    /**
     * Bundle keys shared by newInstance, which writes the two bitmaps, and onCreate, which reads
     * them back.
     */
    private static final String ARG_BITMAP = "param";
    private static final String ARG_DOWNSIZED_BITMAP = "param_2";

    @BindView(R.id.overlay_image) ImageView overlayImage;
    @BindView(R.id.result_frame) StickerFrame resultFrame;
    @BindView(R.id.recyclerview_stickers) RecyclerView recyclerviewStickers;
    @BindView(R.id.recyclerview_stickers_category) RecyclerView recyclerviewStickersCategory;
    @BindView(R.id.layout_stickers) LinearLayout layoutStickers;
    @BindView(R.id.fragment_sticker) RelativeLayout fragmentSticker;
    @BindView(R.id.fragment_cancel) LinearLayout fragmentCancel;
    @BindView(R.id.fragment_done) LinearLayout fragmentDone;
    @BindView(R.id.layout_options) RelativeLayout layoutOptions;
    @BindView(R.id.color_and_transparency_rv) RecyclerView colorAndTransparencyRv;
    @BindView(R.id.two_way_seek_bar) StartPointSeekBar twoWaySeekBar;
    @BindView(R.id.color_and_transparency_seekbar) SeekBar colorAndTransparencySeekbar;
    @BindView(R.id.color_and_transparency_cancel) LinearLayout colorAndTransparencyCancel;
    @BindView(R.id.color_and_transparency_value) TextView colorAndTransparencyValue;
    @BindView(R.id.color_and_transparency_title) TextView colorAndTransparencyTitle;
    @BindView(R.id.color_and_transparency_done) LinearLayout colorAndTransparencyDone;
    @BindView(R.id.layout_color_and_transparency) LinearLayout layoutColorAndTransparency;

    private Context context;

    /**
     * The sticker whose controls are showing and whose alpha the transparency panel edits. It is
     * null when nothing is selected, and then the seek bar, Cancel and Done leave alpha untouched.
     */
    private StickerImageView stickerImageView;

    /**
     * The full-size photo. done replaces it with the merged result, and its width and height set
     * the frame's dimensions and the size the frame capture is scaled to.
     */
    private Bitmap bitmap;
    private Bitmap downsizedBitmap;
    private Canvas canvas;

    /**
     * Positions match the category adapter, so a click position indexes straight into this list.
     */
    private ArrayList<Options> stickerCategoryList;

    private OptionsAdapter optionsAdapterCat;

    /**
     * Alpha given to each newly added sticker view.
     */
    private float defTransparency = 1.0f;
    /**
     * The edited sticker's alpha when the transparency panel opened or was last confirmed. Cancel
     * restores it.
     */
    private float oldTransparency = 1.0f;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance, and then both
        // bitmaps stay null.
        if (getArguments() != null) {
            bitmap = getArguments().getParcelable(ARG_BITMAP);
            downsizedBitmap = getArguments().getParcelable(ARG_DOWNSIZED_BITMAP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);

        ButterKnife.bind(this, view);
        // An OutOfMemoryError while showing the photo is logged and the view is still returned,
        // with the image left empty.
        try{
            overlayImage.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Photos narrower or shorter than 1500 pixels go through ImageUtils.resize first. The
        // frame then takes the resulting size, so sticker placement matches the bitmap merged
        // later. context here is the one stored by onAttach, which runs before this method. Any
        // exception, including one from a null bitmap, is logged and the frame keeps its default
        // size.
        try {
            if (bitmap.getWidth() < 1500 || bitmap.getHeight() < 1500) {
                bitmap = ImageUtils.resize(context, bitmap);
            }
            resultFrame.setDimensions(bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets horizontal layout managers on both lists, then setViews fills the category list and
        // wires the seek bar.
        setRecyclerViews();
        setViews();

        return view;
    }

    @OnClick(R.id.fragment_cancel)
    public void cancel(){
        super.onBackPressed();
    }

    @OnClick(R.id.fragment_done)
    public void done(){
        // Hiding every sticker's controls first keeps the selection handles out of the frame
        // capture taken next.
        hideAllViewOptions();

        Bitmap merged = null;
        try {
            // If the frame capture returns null, overlay returns null.
            merged = overlay(bitmap, getFrameBitmap());
        } catch (NullPointerException e){
            e.printStackTrace();
        }
        // When the merge fails the stickers stay on screen and the photo unchanged, so Done can be
        // tried again.
        if (merged == null) return;
        this.bitmap = merged;

        // The host gets both the merged photo and a scaled copy made by
        // ImageUtils.getScaledBitmap. Without a listener the merge stays only in this fragment
        // before it closes.
        if (mListener != null) {
            downsizedBitmap = ImageUtils.getScaledBitmap((Activity) context, bitmap);
            mListener.updateBitmap(bitmap, downsizedBitmap);
        }
        super.onBackPressed();
    }

    /**
     * Tapping the photo deselects everything. Each child of resultFrame is first treated as a text
     * sticker and, if that cast fails, as an image sticker. stickerImageView is then cleared so
     * the panel has no target.
     */
    @OnClick(R.id.overlay_image)
    public void hideAllViewOptions(){
        for (int i = 0, l = resultFrame.getChildCount(); i < l; i++) {
            View v = resultFrame.getChildAt(i);
            try {
                ((StickerTextView) v).setControlsVisibility(false);
            } catch (ClassCastException e) {
                ((StickerImageView) v).setControlsVisibility(false);
            }
        }
        stickerImageView = null;
    }

    /**
     * Makes the tapped sticker the only one with visible controls and the current edit target.
     */
    @Override
    public void updateStickerView(StickerView stickerView) {
        hideAllViewOptions();
        stickerView.setControlsVisibility(true);
        stickerImageView = (StickerImageView) stickerView;

    }

    /**
     * Opens the transparency panel on the given sticker, which must be a StickerImageView. The
     * panel reads the sticker's current alpha when it opens.
     */
    @Override
    public void editStickerImageView(StickerView stickerImageView) {
        hideAllViewOptions();
        this.stickerImageView = (StickerImageView) stickerImageView;
        this.stickerImageView.setControlsVisibility(true);
        showColorAndTransparencyLayout(true);
    }

    @Override
    public void editStickerTextView(StickerView textStickerView) {

    }

    /**
     * After a delete nothing is selected, so the panel closes and the sticker list shows again.
     */
    @Override
    public void deleteStickerView() {
        hideAllViewOptions();
        this.stickerImageView = null;
        showColorAndTransparencyLayout(false);
    }

    /**
     * Both bitmaps travel as Parcelable arguments so onCreate can read them back.
     */
    public static StickerFragment newInstance(Bitmap bitmap, Bitmap downsized) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        args.putParcelable(ARG_DOWNSIZED_BITMAP, downsized);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host Activity must implement BaseFragment.FragmentListener. Any other host throws a
     * RuntimeException at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if(context instanceof BaseFragment.FragmentListener)
            mListener = (BaseFragment.FragmentListener) context;
        else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the host references so the fragment keeps no Activity after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        mListener = null;
    }

    /**
     * Back steps out one layer at a time. First the transparency panel closes. Next the sticker
     * list hides and the category selection clears. Only then does the fragment itself close, 250
     * milliseconds later, through a Handler on the current thread's looper.
     */
    @Override
    public void onBackPressed() {
        if (layoutColorAndTransparency.getVisibility() == View.VISIBLE) {
            showColorAndTransparencyLayout(false);
        } else if (this.recyclerviewStickers.getVisibility() == View.VISIBLE){
            this.recyclerviewStickers.setVisibility(View.GONE);
            this.optionsAdapterCat.clearSelection();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    StickerFragment.super.onBackPressed();
                }
            }, 250);
        }
    }

    /**
     * Both lists scroll horizontally and start at their first item.
     */
    private void setRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        this.recyclerviewStickers.setLayoutManager(linearLayoutManager);

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(context);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryLayoutManager.scrollToPosition(0);
        this.recyclerviewStickersCategory.setLayoutManager(categoryLayoutManager);
    }

    private void setViews() {
        stickerCategoryList = StickerHelper.getStickerCategories();

        // When Utils.checkExpired returns true for the "all_stickers" product, the category's SKU
        // and its lock flag, the unlock dialog opens instead of the category's stickers.
        optionsAdapterCat = new OptionsAdapter(context, stickerCategoryList, OptionsAdapter.OptionsType.Primary, new OptionsAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClicked(View v, int position) {
                if (Utils.checkExpired(context,
                        "all_stickers",
                        stickerCategoryList.get(position).getSku(),
                        stickerCategoryList.get(position).isLocked())) {

                    showUnlockDialog("all_stickers", stickerCategoryList.get(position));
                } else {
                    categoryOptionClicked(stickerCategoryList.get(position).getTitle());
                }
            }
        });

        this.recyclerviewStickersCategory.setAdapter(optionsAdapterCat);
        optionsAdapterCat.notifyDataSetChanged();

        this.colorAndTransparencyRv.setVisibility(View.GONE);
        // Progress is a transparency percentage, so alpha is its complement: progress 30 gives
        // (100 - 30) / 100 = 0.7. The value label follows the progress only while a sticker is
        // selected.
        this.colorAndTransparencySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (stickerImageView != null) {
                    colorAndTransparencyValue.setText("" + progress);
                    stickerImageView.setImageAlpha((100 - progress) / 100.0f);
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
     * Shows the sticker row and builds a new adapter for the chosen category on each call,
     * replacing the previous one.
     */
    private void categoryOptionClicked(String category) {
        recyclerviewStickers.setVisibility(View.VISIBLE);
        final ArrayList<Options> stickerList = StickerHelper.getStickers(category);

        final OptionsAdapter optionsAdapter = new OptionsAdapter(context, stickerList, OptionsAdapter.OptionsType.Secondary, new OptionsAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClicked(View v, int position) {
                // Each tap adds a new sticker, so tapping the same item twice stacks two. The new
                // view's edit button shows the transparency icon, and the view reports back to
                // this fragment, gets a unique id and becomes the current edit target.
                int drawable = Constants.getDrawableId(context, stickerList.get(position).getDrawable());

                stickerImageView = new StickerImageView(context);
                stickerImageView.setImageResource(drawable);
                stickerImageView.edit.setImageResource(R.drawable.transparency);
                stickerImageView.setListener(StickerFragment.this);

                stickerImageView.setId(Utils.getUniqueId());
                stickerImageView.setAlpha(defTransparency);
                resultFrame.addView(stickerImageView);
            }
        });

        recyclerviewStickers.setAdapter(optionsAdapter);

        optionsAdapter.notifyDataSetChanged();
    }


    /**
     * Captures resultFrame, stickers included, through its drawing cache. It then scales the
     * capture without filtering to the full photo's width and height, so a frame shown smaller
     * than the photo is stretched to cover it exactly. Returns null if memory runs out.
     */
    private Bitmap getFrameBitmap() {
        Bitmap bitmap = null;

        try {
            this.resultFrame.setDrawingCacheEnabled(true);
            this.resultFrame.buildDrawingCache(true);

            bitmap = Bitmap.createScaledBitmap(this.resultFrame.getDrawingCache(), this.bitmap.getWidth(), this.bitmap.getHeight(), false);
            this.resultFrame.setDrawingCacheEnabled(false);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Draws bg and then fg at the origin onto a new bitmap with bg's size and pixel config, so fg
     * lies on top and is expected to match that size. Returns null when either input is null or
     * the new bitmap cannot be allocated.
     */
    private Bitmap overlay(Bitmap bg, Bitmap fg) {
        Bitmap bitmap = null;
        if (bg == null || fg == null) {
            return null;
        }
        try {
            bitmap = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
            Canvas canvas = new Canvas(bitmap);

            Matrix matrix = new Matrix();
            canvas.drawBitmap(bg, matrix, null);
            canvas.drawBitmap(fg, matrix, null);
        } catch (OutOfMemoryError e) {
            System.out.println("Out of memory error: " + e);
        } catch (NullPointerException e) {
            System.out.println("Null pointer exception: " + e);
        }
        return bitmap;
    }

    /**
     * Both buttons hide the sticker row and clear the category selection. Ok then opens
     * PurchaseView for productId and the chosen category, while Cancel only dismisses the dialog.
     */
    public void showUnlockDialog(final String productId,
                                 final Options selectedOptions) {

        new MaterialDialog.Builder(context)
                .title("This package is currently locked. Do you want to unlock it?")
                .positiveText("Ok")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        recyclerviewStickers.setVisibility(View.GONE);
                        optionsAdapterCat.clearSelection();
                        Intent intent = PurchaseView.getIntent(context, productId,
                                selectedOptions);
                        startActivity(intent);

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        recyclerviewStickers.setVisibility(View.GONE);
                        optionsAdapterCat.clearSelection();
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Opening needs a selected sticker, and with none the call does nothing. oldTransparency is
     * saved before setProgress because setting the progress can fire the seek bar listener, which
     * reapplies an alpha derived from the integer percentage. For example, alpha 0.5 gives
     * transparency 100 - 50 = 50, shown as "50". Closing always shows the sticker list again.
     */
    private void showColorAndTransparencyLayout(boolean isShown) {
        if (isShown) {
            if (stickerImageView != null) {
                oldTransparency = stickerImageView.getImageAlpha();
                int transparency = 100 - (int) (stickerImageView.getImageAlpha() * 100);
                this.colorAndTransparencyValue.setText("" + transparency);
                this.colorAndTransparencySeekbar.setProgress(transparency);

                this.layoutColorAndTransparency.setVisibility(View.VISIBLE);
                layoutStickers.setVisibility(View.GONE);
            }
        } else {
            this.layoutColorAndTransparency.setVisibility(View.GONE);
            layoutStickers.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.color_and_transparency_cancel)
    public void cancelColorAndTransparency() {
        if (stickerImageView != null) {
            // This restores the alpha this sticker had when the panel opened or was confirmed.
            stickerImageView.setImageAlpha(oldTransparency);
        }
        showColorAndTransparencyLayout(false);
    }

    /**
     * Done keeps the slider's alpha by making it the value that a later Cancel would restore.
     */
    @OnClick(R.id.color_and_transparency_done)
    public void confirmColorAndTransparency() {
        if (stickerImageView != null) {
            oldTransparency = stickerImageView.getImageAlpha();
        }
        showColorAndTransparencyLayout(false);
    }

}
