/*
 * Lets the user lay a recolorable, adjustable-transparency shape over a photo and bake it into the
 * photo. A category row fills the shape row, and tapping a shape decodes it into mask and shows it
 * over the photo. The color and transparency panel previews changes only on the shape view and
 * keeps pending values (color, tempAlpha) apart from confirmed ones (oldColor, oldTransparency,
 * alpha). Done crops the photo, scales mask to the crop, merges it through overlay in the
 * confirmed color and alpha, and hands full and downsized results to mListener. Create it through
 * newInstance so onCreate finds the photo in its arguments.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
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
import overlay.codemybrainsout.com.overlay.customviews.CropperView;
import overlay.codemybrainsout.com.overlay.customviews.StickerFrame;
import overlay.codemybrainsout.com.overlay.helper.MasksHelper;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.ImageUtils;
import overlay.codemybrainsout.com.overlay.utility.Utils;

public class MaskFragment extends BaseFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_BITMAP = "param";
    private static final String ARG_DOWNSIZED_BITMAP = "param_2";
    /**
     * bitmap is the photo in and the result out; mask is the decoded shape at its resource size;
     * finalMask is mask stretched to the cropped photo; downsizedBitmap is the smaller copy given
     * to the listener.
     */
    private Bitmap bitmap, mask, finalMask, downsizedBitmap;
    private Paint paint;
    private Canvas canvas;
    /**
     * View alpha from 0 to 1. The old value is the confirmed one that Cancel restores, and the def
     * value is where each newly picked shape starts.
     */
    private float defTransparency = 1, oldTransparency = 1;
    /**
     * color and tempAlpha (0..255) are pending picks. oldColor and alpha are the confirmed values
     * that overlay uses when merging.
     */
    private int defColor = Color.WHITE, oldColor = Color.WHITE, tempAlpha = 255, color = Color.WHITE, alpha = 255;
    /**
     * Shapes of the current category, replaced on each category tap and read by position in the
     * shape click listener.
     */
    private ArrayList<Options> masksArrayList;
    private OptionsAdapter colorOptionAdapter;
    private OptionsAdapter optionsAdapter;
    private OptionsAdapter optionsAdapterCat;
    private Context context;
    @BindView(R.id.overlay_image)
    CropperView overlayImage;
    @BindView(R.id.mask_image)
    ImageView maskImage;
    @BindView(R.id.result_frame)
    StickerFrame resultFrame;
    @BindView(R.id.recyclerview_masks)
    RecyclerView recyclerviewMasks;
    @BindView(R.id.recyclerview_masks_category)
    RecyclerView recyclerviewMasksCategory;
    @BindView(R.id.fragment_cancel)
    LinearLayout fragmentCancel;
    @BindView(R.id.color_and_transparency_cancel)
    LinearLayout colorAndTransparencyCancel;
    @BindView(R.id.layout_masks)
    LinearLayout layoutMasks;
    @BindView(R.id.fragment_mask)
    RelativeLayout fragmentMask;
    @BindView(R.id.color_and_transparency_done)
    LinearLayout colorAndTransparencyDone;
    @BindView(R.id.fragment_done)
    LinearLayout fragmentDone;
    @BindView(R.id.color_and_transparency_rv)
    RecyclerView colorAndTransparencyRv;
    @BindView(R.id.color_and_transparency_seekbar)
    SeekBar colorAndTransparencySeekbar;
    @BindView(R.id.color_and_transparency_value)
    TextView colorAndTransparencyValue;
    @BindView(R.id.layout_color_and_transparency)
    LinearLayout layoutColorAndTransparency;
    @BindView(R.id.layout_options)
    RelativeLayout layoutOptions;

    public MaskFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the shape row and rebuilds its adapter for one category. The click listener reads the
     * masksArrayList field, so positions always resolve against the list just loaded.
     */
    private void categoryOptionClicked(String category) {
        recyclerviewMasks.setVisibility(View.VISIBLE);
        masksArrayList = MasksHelper.getMaskList(category);
        optionsAdapter = new OptionsAdapter(context, masksArrayList, OptionsAdapter.OptionsType.Secondary, new OptionsAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClicked(View view, int position) {
                // Shape entries hold a drawable name that is turned into a resource id here.
                int maskId = Constants.getDrawableId(context, masksArrayList.get(position).getDrawable());
                try {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // Decodes at the resource's own pixel size without density scaling. Done
                    // stretches the mask to the crop anyway.
                    opt.inScaled = false;
                    mask = BitmapFactory.decodeResource(getResources(), maskId, opt);
                    maskImage.setImageResource(maskId);
                    // A newly picked mask starts from the default transparency and color, not the
                    // last confirmed ones, and those defaults become the confirmed ones.
                    maskImage.setAlpha(defTransparency);
                    changeColor(defColor);
                    oldTransparency = defTransparency;
                    oldColor = color = defColor;
                    alpha = 255;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

                // The edit button's listener is set only after its row is tapped, so the panel
                // opens only for a shape that has been loaded.
                view.findViewById(R.id.item_secondary_option_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showHideColorAndTransparency();
                    }
                });
            }
        });

        optionsAdapter.setShowEdit(true);
        recyclerviewMasks.setAdapter(optionsAdapter);
        optionsAdapter.notifyDataSetChanged();
    }

    /**
     * SRC_IN keeps each mask pixel's alpha and replaces its color, so the shape's outline survives
     * while it is filled with the new color. The result goes to a fresh bitmap shown only on the
     * preview. mask itself is never changed, so repeated recoloring does not compound. Nothing
     * happens before a shape is picked.
     */
    private void changeColor(int color) {
        if (mask != null) {
            try {
                // paint and canvas are replaced on every call, so no earlier filter carries over.
                paint = new Paint();
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color,
                        PorterDuff.Mode.SRC_IN);
                paint.setColorFilter(porterDuffColorFilter);

                Bitmap recoloredDrawable = Bitmap.createBitmap(
                        mask.getWidth(),
                        mask.getHeight(),
                        mask.getConfig());

                canvas = new Canvas(recoloredDrawable);
                canvas.drawBitmap(mask, new Matrix(), paint);
                try {
                    maskImage.setImageBitmap(recoloredDrawable);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } catch (OutOfMemoryError e) {
                System.out.println("Out of memory error: " + e);
            } catch (NullPointerException e) {
                System.out.println("Null pointer exception: " + e);
            }
        }
    }

    /**
     * Both bitmaps travel in the arguments bundle, which lets the fragment be recreated with them.
     */
    public static MaskFragment newInstance(Bitmap bitmap, Bitmap downsized) {
        MaskFragment fragment = new MaskFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        args.putParcelable(ARG_DOWNSIZED_BITMAP, downsized);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Draws bmp1, then bmp2 at the origin without scaling, into a bitmap with bmp1's size and
     * config. The caller must pass bmp2 at bmp1's size for it to cover the whole image. Returns
     * null when either input is null or the result can't be allocated.
     */
    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = null;
        if (bmp1 != null && bmp2 != null) {
            try {
                bmOverlay = Bitmap.createBitmap(
                        bmp1.getWidth(),
                        bmp1.getHeight(),
                        bmp1.getConfig());

                Canvas canvas = new Canvas(bmOverlay);

                canvas.drawBitmap(bmp1, new Matrix(), null);

                Paint maskPaint = new Paint();
                // Uses the confirmed color, not the pending one, so an unconfirmed pick never
                // reaches the saved photo.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(oldColor,
                        PorterDuff.Mode.SRC_IN);
                maskPaint.setColorFilter(porterDuffColorFilter);
                // The confirmed alpha, 255 (opaque) until a transparency is confirmed.
                maskPaint.setAlpha(alpha);

                canvas.drawBitmap(bmp2, new Matrix(), maskPaint);

            } catch (OutOfMemoryError e) {
                System.out.println("Out of memory error: " + e);
            } catch (NullPointerException e) {
                System.out.println("Null pointer exception: " + e);
            }

        }

        return bmOverlay;
    }

    /**
     * All three rows scroll horizontally. Each needs its own LinearLayoutManager, because one
     * manager can be attached to only one RecyclerView.
     */
    private void setRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        recyclerviewMasks.setLayoutManager(linearLayoutManager);
        // Without change animations a selected row keeps its holder, so the edit listener set on
        // the tapped row stays on the row that shows the edit icon.
        recyclerviewMasks.setItemAnimator(null);

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        recyclerviewMasksCategory.setLayoutManager(linearLayoutManager);

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.scrollToPosition(0);
        colorAndTransparencyRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Wires the category row, the color row and the transparency seekbar. All three depend on
     * views bound in onCreateView.
     */
    private void setViews() {
        // set recycler view for mask categories
        final ArrayList<Options> masksCategoryList = MasksHelper.getMaskCategories();
        optionsAdapterCat = new OptionsAdapter(context, masksCategoryList, OptionsAdapter.OptionsType.Primary, new OptionsAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClicked(View view, int position) {
                // A true result from Utils.checkExpired sends the tap to the unlock dialog.
                // Otherwise the category title selects its shapes.
                if (Utils.checkExpired(context, "all_masks", masksCategoryList.get(position).getSku(), masksCategoryList.get(position).isLocked())) {
                    showUnlockDialog("all_masks", masksCategoryList.get(position));
                } else {
                    categoryOptionClicked(masksCategoryList.get(position).getTitle());
                }
            }
        });

        recyclerviewMasksCategory.setAdapter(optionsAdapterCat);
        optionsAdapterCat.notifyDataSetChanged();

        final ArrayList<Options> colorList = Utils.getColorList();

        colorOptionAdapter = new OptionsAdapter(context, colorList, OptionsAdapter.OptionsType.Color, new OptionsAdapter.OnColorClickListener() {
            @Override
            public void onColorClicked(View view, int position) {
                if (maskImage != null) {
                    // Stored only as the pending color; confirmColorAndTransparency copies it to
                    // oldColor.
                    color = Color.parseColor(colorList.get(position).getColor());
                    changeColor(Color.parseColor(colorList.get(position).getColor()));
                }
            }
        });

        colorAndTransparencyRv.setAdapter(colorOptionAdapter);
        colorOptionAdapter.notifyDataSetChanged();


        colorAndTransparencySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (maskImage != null) {
                    colorAndTransparencyValue.setText("" + progress);
                    // Progress is transparency in percent. For example, progress 30 gives opacity
                    // 70, view alpha 0.7 and tempAlpha (int)(70*2.55) = 178. Progress 0 gives 255.
                    int opacity = 100 - progress;
                    maskImage.setAlpha(opacity / 100f);
                    tempAlpha = (int) (opacity * 2.55);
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
     * Both buttons hide the shape row and clear the category selection, so no locked category
     * stays selected. Ok also opens the purchase screen for the sku and option.
     */
    private void showUnlockDialog(final String sku, final Options options) {
        new MaterialDialog.Builder(context)
                .title("This package is currently locked. Do you want to unlock it?")
                .positiveText("Ok")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        recyclerviewMasks.setVisibility(View.GONE);
                        optionsAdapterCat.clearSelection();

                        Intent intent = PurchaseView.getIntent(context, sku, options);
                        startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        recyclerviewMasks.setVisibility(View.GONE);
                        optionsAdapterCat.clearSelection();

                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Leaves without calling the listener, so the photo stays unchanged. Calling super skips this
     * class's step-by-step back handling.
     */
    @OnClick(R.id.fragment_cancel)
    public void cancel() {
        super.onBackPressed();
    }

    /**
     * Puts the confirmed alpha and color back on the preview.
     */
    @OnClick(R.id.color_and_transparency_cancel)
    public void cancelColorAndTransparency() {
        if (maskImage != null) {
            maskImage.setAlpha(oldTransparency);
            changeColor(oldColor);
            // Drops any pending alpha so the saved image keeps the confirmed opacity.
            tempAlpha = alpha;
        }
        showHideColorAndTransparency();
    }

    /**
     * oldTransparency is read back from the view alpha the seekbar last set. The pending color and
     * alpha become the confirmed ones that overlay uses.
     */
    @OnClick(R.id.color_and_transparency_done)
    public void confirmColorAndTransparency() {
        if (maskImage != null) {
            oldTransparency = maskImage.getAlpha();
            oldColor = color;
            alpha = tempAlpha;
        }

        showHideColorAndTransparency();
    }

    /**
     * An open panel is confirmed first, so its pending values reach the merge. Without a shape,
     * the unmodified bitmap is still sent with a fresh downsized copy.
     */
    @OnClick(R.id.fragment_done)
    public void done() {
        if (layoutColorAndTransparency.getVisibility() == View.VISIBLE)
            confirmColorAndTransparency();

        if (mListener != null) {
            if (this.mask != null)
                try {
                    Bitmap cropped = overlayImage.getCroppedBitmap();
                    // Stretches the mask to the crop with filtering, so overlay's unscaled draw
                    // covers the whole cropped photo.
                    finalMask = Bitmap.createScaledBitmap(mask, cropped.getWidth(), cropped.getHeight(), true);
                    Bitmap masked = overlay(cropped, finalMask);
                    // When the merge fails the tool stays open with the photo unchanged, so Done
                    // can be tried again.
                    if (masked == null) return;
                    bitmap = masked;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            // context is the host set in onAttach, which must be an Activity here.
            downsizedBitmap = ImageUtils.getScaledBitmap((Activity) context, bitmap);
            mListener.updateBitmap(bitmap, downsizedBitmap);
        }

        super.onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host must implement FragmentListener, or attaching fails. This keeps mListener set while
     * attached; onDetach clears it.
     */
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


    /**
     * Back closes one level at a time: first the color panel, then the shape row, and only then
     * the fragment.
     */
    @Override
    public void onBackPressed() {
        if (layoutColorAndTransparency.getVisibility() == View.VISIBLE)
            showHideColorAndTransparency();
        else if (recyclerviewMasks.getVisibility() == View.VISIBLE) {
            recyclerviewMasks.setVisibility(View.GONE);
            optionsAdapterCat.clearSelection();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, bitmap stays null and onCreateView's catch blocks absorb the failure.
        if (getArguments() != null) {
            bitmap = getArguments().getParcelable(ARG_BITMAP);
            downsizedBitmap = getArguments().getParcelable(ARG_DOWNSIZED_BITMAP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_mask, container, false);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this, root);

        overlayImage.setBackgroundColor(Color.WHITE);

        try {
            overlayImage.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        try {
            // A photo under 1500 pixels on either side is replaced by ImageUtils.resize's result
            // before resultFrame is sized. This replaced bitmap is also what done sends when no
            // shape is picked.
            if (bitmap.getWidth() < 1500 || bitmap.getHeight() < 1500)
                bitmap = ImageUtils.resize(context, bitmap);

            resultFrame.setDimensions(bitmap.getWidth(),
                    bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setRecyclerViews();
        setViews();

        return root;
    }

    /**
     * Clearing the listener makes done skip the update if it runs after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        context = null;
    }

    /**
     * Switches between the shape row and the color panel, and does nothing until a shape is
     * loaded. On opening, the seekbar is set from the view alpha; for example, alpha 0.5 gives
     * transparency 50. When the progress changes, the seekbar listener fires and recomputes
     * tempAlpha from it.
     */
    public void showHideColorAndTransparency() {
        if (mask != null) {
            if (layoutColorAndTransparency.getVisibility() == View.VISIBLE) {
                layoutMasks.setVisibility(View.VISIBLE);
                layoutColorAndTransparency.setVisibility(View.GONE);
            } else {
                int transparency = (int) (maskImage.getAlpha() * 100);
                transparency = 100 - transparency;
                colorAndTransparencyValue.setText("" + transparency);
                colorAndTransparencySeekbar.setProgress(transparency);
                layoutMasks.setVisibility(View.GONE);
                layoutColorAndTransparency.setVisibility(View.VISIBLE);
            }
        }
    }
}
