/*
 * Fills a RecyclerView with store rows, either font entries or packages of masks, overlays or
 * stickers. The TYPE given at construction chooses the list, the row layout and the binding
 * routine. Every row in one adapter shares one view type: getItemViewType maps the TYPE to a
 * numeric code, and onBindViewHolder switches on that code to call configureFont or
 * configureOverlay. Package rows show the package drawable and six previews loaded through
 * ImageLoader with uilOptions, and tapping one opens PurchaseView. Font rows show the title and a
 * preview in the font's typeface.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.PurchaseView;
import overlay.codemybrainsout.com.overlay.activity.StoreListActivity;
import overlay.codemybrainsout.com.overlay.customviews.SquareImageView;
import overlay.codemybrainsout.com.overlay.helper.MasksHelper;
import overlay.codemybrainsout.com.overlay.helper.OverlayHelper;
import overlay.codemybrainsout.com.overlay.helper.StickerHelper;
import overlay.codemybrainsout.com.overlay.model.Font;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.utility.Constants;

/**
 * Adapter for the store lists of packages (masks, overlays, stickers) and fonts
 */
public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The TYPE picks which list backs the adapter (fontsList for FONT, packageList otherwise). For
     * package rows it also picks which helper supplies the preview items and which list name is
     * passed to PurchaseView.
     */
    public enum TYPE {MASK, OVERLAY, STICKER, FONT}

    private TYPE type;
    /**
     * These codes only need to be distinct, because onBindViewHolder matches them against what
     * getItemViewType returned.
     */
    private final int VIEW_TYPE_MASK_LIST = 92;
    private final int VIEW_TYPE_OVERLAY_LIST = 93;
    private final int VIEW_TYPE_STICKER_LIST = 94;
    private final int VIEW_TYPE_FONT_LIST = 95;

    /**
     * Only one of these lists is set, depending on which constructor ran. getItemCount and the
     * binding code read the one that matches type.
     */
    private List<Font> fontsList;
    private List<Options> packageList;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Display settings for the preview images, built by initUILOptions in the package-list
     * constructor. Only configureOverlay reads them.
     */
    private DisplayImageOptions uilOptions;

    /**
     * The context is kept for inflating rows, resolving drawables by name, and starting
     * PurchaseView from a row click.
     */
    public StoreAdapter(Context mContext, List<Options> packageList, TYPE type) {
        this.packageList = packageList;
        this.context = mContext;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);

        initUILOptions();
    }

    /**
     * Leaves packageList and uilOptions unset. getItemCount and onBindViewHolder touch only
     * fontsList when type is FONT.
     */
    public StoreAdapter(StoreListActivity mContext, List<Font> fontsList, TYPE type) {
        this.fontsList = fontsList;
        this.context = mContext;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps itemView in view so configureOverlay can attach the row's click listener on every
     * bind.
     */
    public class MultiImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image_one)
        SquareImageView itemImageOne;
        @BindView(R.id.item_image_two)
        SquareImageView itemImageTwo;
        @BindView(R.id.item_image_three)
        SquareImageView itemImageThree;
        @BindView(R.id.item_image_four)
        SquareImageView itemImageFour;
        @BindView(R.id.item_image_five)
        SquareImageView itemImageFive;
        @BindView(R.id.item_image_six)
        SquareImageView itemImageSix;
        @BindView(R.id.item_image_seven)
        SquareImageView itemImageSeven;
        @BindView(R.id.item_image_layout)
        LinearLayout itemImageLayout;
        @BindView(R.id.item_title)
        TextView itemTitle;

        View view;

        public MultiImageViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through StoreAdapter$MultiImageViewHolder_ViewBinding. It
            // must run before any field is read.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
        }
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_horizontal_scrollview)
        HorizontalScrollView itemHSV;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_font_preview)
        TextView itemFontPreview;

        public FontViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The result depends only on type, never on position, so every row in one adapter gets the
     * same code. For example, TYPE.MASK gives 92 for each position.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_STICKER_LIST;

        if (type == TYPE.STICKER) {
            viewType = VIEW_TYPE_STICKER_LIST;
        } else if (type == TYPE.FONT) {
            viewType = VIEW_TYPE_FONT_LIST;
        } else if (type == TYPE.OVERLAY) {
            viewType = VIEW_TYPE_OVERLAY_LIST;
        } else if (type == TYPE.MASK) {
            viewType = VIEW_TYPE_MASK_LIST;
        }

        return viewType;
    }

    /**
     * The layout is chosen from type rather than the viewType argument. FONT gets the font row,
     * and every other type gets the multi-image row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        switch (type) {

            case STICKER:
                holder = new MultiImageViewHolder(inflater.inflate(R.layout.item_store_multi_image, parent, false));
                break;

            case FONT:
                holder = new FontViewHolder(inflater.inflate(R.layout.item_store_font, parent, false));
                break;

            case OVERLAY:
                holder = new MultiImageViewHolder(inflater.inflate(R.layout.item_store_multi_image, parent, false));
                break;

            case MASK:
                holder = new MultiImageViewHolder(inflater.inflate(R.layout.item_store_multi_image, parent, false));
                break;

            default:
                holder = new MultiImageViewHolder(inflater.inflate(R.layout.item_store_multi_image, parent, false));
                break;


        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Sticker, overlay and mask rows all share configureOverlay, which itself branches on type
        // to pick the preview source.
        switch (holder.getItemViewType()) {

            case VIEW_TYPE_FONT_LIST:
                configureFont((FontViewHolder) holder, position);
                break;

            case VIEW_TYPE_STICKER_LIST:
                configureOverlay((MultiImageViewHolder) holder, position);
                break;

            case VIEW_TYPE_OVERLAY_LIST:
                configureOverlay((MultiImageViewHolder) holder, position);
                break;

            case VIEW_TYPE_MASK_LIST:
                configureOverlay((MultiImageViewHolder) holder, position);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // For example, a FONT adapter over 12 fonts reports 12 rows, while any other type counts
        // packages.
        return type == TYPE.FONT ? fontsList.size() : packageList.size();
    }

    /**
     * A font with an empty title is skipped entirely, so its row keeps whatever the recycled
     * holder showed before.
     */
    private void configureFont(final FontViewHolder fontViewHolder, int position) {

        if (!TextUtils.isEmpty(fontsList.get(position).getTitle())) {
            fontViewHolder.itemTitle.setText(fontsList.get(position).getTitle());
            fontViewHolder.itemFontPreview.setTypeface(fontsList.get(position).getTypeface());
            fontViewHolder.itemFontPreview.setText(context.getResources().getString(R.string.font_preview));
            // Recycled rows may still be scrolled sideways from an earlier font, so the preview is
            // reset to its start on every bind.
            fontViewHolder.itemHSV.scrollTo(0, 0);
        }
    }

    /**
     * Binds slot one from the package's drawable resource and slots two to seven from the
     * package's content list. It then attaches the purchase click.
     */
    private void configureOverlay(final MultiImageViewHolder multiImageViewHolder, final int position) {

        if (!TextUtils.isEmpty(packageList.get(position).getTitle())) {
            multiImageViewHolder.itemTitle.setText(packageList.get(position).getTitle());
        }

        //load first image
        multiImageViewHolder.itemImageOne.setImageResource(packageList.get(position).getDrawableRes());

        // The helper is chosen by type and looked up by package title. It must return at least six
        // items, or the get calls below throw IndexOutOfBoundsException.
        ArrayList<Options> optionsList = null;

        if (type == TYPE.OVERLAY) {
            optionsList = OverlayHelper.getOverlays(packageList.get(position).getTitle());
        } else if (type == TYPE.MASK) {
            optionsList = MasksHelper.getMaskList(packageList.get(position).getTitle());
        } else if (type == TYPE.STICKER) {
            optionsList = StickerHelper.getStickers(packageList.get(position).getTitle());
        }

        String imageUri = "drawable://" + String.valueOf(Constants.getDrawableId(context, optionsList.get(0).getDrawable()));
        ImageLoader.getInstance().displayImage(imageUri, multiImageViewHolder.itemImageTwo, uilOptions);

        imageUri = "drawable://" + String.valueOf(Constants.getDrawableId(context, optionsList.get(1).getDrawable()));
        ImageLoader.getInstance().displayImage(imageUri, multiImageViewHolder.itemImageThree, uilOptions);

        imageUri = "drawable://" + String.valueOf(Constants.getDrawableId(context, optionsList.get(2).getDrawable()));
        ImageLoader.getInstance().displayImage(imageUri, multiImageViewHolder.itemImageFour, uilOptions);

        imageUri = "drawable://" + String.valueOf(Constants.getDrawableId(context, optionsList.get(3).getDrawable()));
        ImageLoader.getInstance().displayImage(imageUri, multiImageViewHolder.itemImageFive, uilOptions);

        imageUri = "drawable://" + String.valueOf(Constants.getDrawableId(context, optionsList.get(4).getDrawable()));
        ImageLoader.getInstance().displayImage(imageUri, multiImageViewHolder.itemImageSix, uilOptions);

        imageUri = "drawable://" + String.valueOf(Constants.getDrawableId(context, optionsList.get(5).getDrawable()));
        ImageLoader.getInstance().displayImage(imageUri, multiImageViewHolder.itemImageSeven, uilOptions);

        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // package at the position it now shows.
        multiImageViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Maps the adapter type to the list name PurchaseView receives. Font rows never
                // bind this listener.
                String listType = null;

                if (type == TYPE.OVERLAY)
                    listType = "all_overlays";
                else if (type == TYPE.STICKER)
                    listType = "all_stickers";
                else if (type == TYPE.MASK)
                    listType = "all_masks";

                // PurchaseView receives the list name and the tapped package, and the context
                // starts it.
                Intent intent = PurchaseView.getIntent(context, listType, packageList.get(position));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Loading shows black, an empty URI shows ic_empty, and a failure shows ic_error. With memory
     * and disk caching off, each bind decodes the drawable again. Images fade in over 250 ms, are
     * not scaled down (NONE), and use RGB_565, two bytes per pixel without alpha, half of
     * ARGB_8888.
     */
    private void initUILOptions() {

        uilOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.color.black)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .displayer(new FadeInBitmapDisplayer(250))
                .imageScaleType(ImageScaleType.NONE)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }
}
