/*
 * Binds option rows for a RecyclerView in one of five layouts, chosen per adapter by which
 * constructor was used. The Options constructors fill arrayList and optionsType. The ImageItem
 * constructors fill imageItems and optionType, and getItemCount, getItemViewType and
 * onCreateViewHolder branch on which of these was set. Images load through the shared ImageLoader
 * with editUIL, which every constructor builds through setUILOptions, first initialising the
 * loader if needed. Each holder handles its own click and forwards the adapter position to
 * whichever listener its constructor stored. Primary and Secondary clicks also move the selected
 * flag in arrayList through setSelected.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.listeners.OnItemClickListener;
import overlay.codemybrainsout.com.overlay.listeners.ThumbnailClickListener;
import overlay.codemybrainsout.com.overlay.model.ImageItem;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.Overlay;

/**
 * One adapter serves four row kinds of Options, and image rows of ImageItems (OptionType). The
 * kind is fixed per instance by optionsType or optionType, so every row in a list uses the same
 * layout and holder.
 */
public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<Options> arrayList;
    OptionsType optionsType;
    OnOptionClickListener onOptionClickListener;
    OnColorClickListener onColorClickListener;
    private LayoutInflater inflater;
    /**
     * These are distinct view-type ids returned by getItemViewType, and onBindViewHolder
     * dispatches on them. onCreateViewHolder ignores viewType and branches on optionType or
     * optionsType directly.
     */
    private final int VIEW_TYPE_PRIMARY = 1593;
    private final int VIEW_TYPE_SECONDARY = 1594;
    private final int VIEW_TYPE_OPTION = 1595;
    private final int VIEW_TYPE_COLOR = 1596;
    /**
     * These are the display options shared by every image load in this adapter, built once per
     * instance.
     */
    private DisplayImageOptions editUIL;
    /**
     * Only Secondary rows read this flag. While it is off, binding leaves their alpha and edit
     * icon untouched.
     */
    private boolean showEdit = false;
    ArrayList<ImageItem> imageItems;
    /**
     * This is non-null only in ImageItem adapters. It is checked before optionsType, so it alone
     * decides the row kind.
     */
    OptionType optionType;
    ThumbnailClickListener thumbnailClickListener;
    OnItemClickListener onItemClickListener;
    private final int VIEW_TYPE_IMAGE = 1597;
    /**
     * showAdd starts on, so by default the first Thumbnail row shows the add icon instead of its
     * own image.
     */
    private boolean showSelection = false, showAdd = true, showLabels = false;
    /**
     * This is the row tinted blue while showSelection is on, and -1 means none. Only
     * ImageItemViewHolder clicks set it.
     */
    private int selectedImage = -1;

    /**
     * Used for Color lists: color-row clicks go to onColorClickListener, while
     * onOptionClickListener stays null.
     */
    public OptionsAdapter(Context context, ArrayList<Options> arrayList, OptionsType optionsType, OnColorClickListener onColorClickListener) {
        this.mContext = context;
        this.arrayList = arrayList;
        this.optionsType = optionsType;
        this.onColorClickListener = onColorClickListener;
        inflater = LayoutInflater.from(context);
        setUILOptions();
    }

    /**
     * If optionsType is Color here, color-row clicks are ignored, because onColorClickListener
     * stays null.
     */
    public OptionsAdapter(Context context, ArrayList<Options> arrayList, OptionsType optionsType, OnOptionClickListener onOptionClickListener) {

        this.mContext = context;
        this.arrayList = arrayList;
        this.optionsType = optionsType;
        this.onOptionClickListener = onOptionClickListener;
        inflater = LayoutInflater.from(context);
        setUILOptions();
    }

    /**
     * Thumbnail rows show the item's bitmap or bundled image (the first as the add icon while
     * showAdd is on); Image rows load the item's url.
     */
    public OptionsAdapter(Context context, ArrayList<ImageItem> imageItems, OptionType optionType, ThumbnailClickListener thumbnailClickListener) {
        this(context, imageItems, optionType);
        this.thumbnailClickListener = thumbnailClickListener;
    }

    public OptionsAdapter(Context context, ArrayList<ImageItem> imageItems, OptionType optionType, OnItemClickListener onItemClickListener) {
        this(context, imageItems, optionType);
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shared setup for both ImageItem constructors. arrayList stays null, which makes getItemCount
     * read imageItems.
     */
    private OptionsAdapter(Context context, ArrayList<ImageItem> imageItems, OptionType optionType) {
        this.mContext = context;
        this.imageItems = imageItems;
        this.optionType = optionType;
        inflater = LayoutInflater.from(context);
        setUILOptions();
    }

    /**
     * Thumbnail rows check sources in order: the add icon, then the bitmap, then the resource id.
     * So a non-null bitmap wins over the resource, and the label is set even while it is hidden.
     */
    private void configureImage(ImageItemViewHolder holder, int position) {
        ImageItem item = imageItems.get(position);
        if (optionType == OptionType.Image) {
            ImageLoader.getInstance().displayImage(item.getUrl(), holder.imageView, editUIL);
        } else if (showAdd && position == 0) {
            holder.imageView.setImageResource(R.drawable.ic_add);
        } else if (item.getBitmap() != null) {
            holder.imageView.setImageBitmap(item.getBitmap());
        } else {
            holder.imageView.setImageResource(item.getImageResId());
        }
        holder.textView.setVisibility(showLabels ? View.VISIBLE : View.GONE);
        holder.textView.setText(item.getLabel());
        // A background of 0 clears the tint, which recycled holders need. For example, with
        // showSelection on and selectedImage 2, only row 2 is tinted blue.
        holder.itemView.setBackgroundResource(showSelection && position == selectedImage ? R.color.blue : 0);
    }

    private void configureColors(ColorsViewHolder holder, int position) {
        Options singleRecord = arrayList.get(position);
        // Color.parseColor throws IllegalArgumentException if getColor() is not a parsable color
        // string.
        holder.imageView.setBackgroundColor(Color.parseColor(singleRecord.getColor()));
    }

    private void configureOptions(OptionViewHolder holder, int position) {
        String imageUrl = "drawable://" + String.valueOf(arrayList.get(position).getDrawableRes());
        ImageLoader.getInstance().displayImage(imageUrl, holder.imageView, editUIL);
        // TextUtils.isEmpty treats null and "" alike, so a row with no title hides its label.
        if (!TextUtils.isEmpty(arrayList.get(position).getTitle())) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(arrayList.get(position).getTitle());
        } else {
            holder.textView.setVisibility(View.GONE);
        }
    }

    private void configurePrimary(PrimaryViewHolder holder, int position) {
        Options singleRecord = arrayList.get(position);
        String imageUrl = "drawable://" + String.valueOf(singleRecord.getDrawableRes());
        Log.i("URI", imageUrl);
        ImageLoader.getInstance().displayImage(imageUrl, holder.imageView, editUIL);
        // The selector is set in both branches because recycled holders keep the previous row's
        // visibility.
        if (singleRecord.isSelected()) {
            holder.selector.setVisibility(View.VISIBLE);
        } else {
            holder.selector.setVisibility(View.GONE);
        }
    }

    private void configureSecondary(SecondaryViewHolder holder, int position) {
        Options singleRecord = arrayList.get(position);
        // Unlike the other row kinds, the id here comes from Constants.getDrawableId for the
        // item's drawable, not from getDrawableRes().
        String imageUrl = "drawable://" + String.valueOf(Constants.getDrawableId(mContext, singleRecord.getDrawable()));
        Log.i("URI", imageUrl);
        ImageLoader.getInstance().displayImage(imageUrl, holder.imageView, editUIL);
        // When showEdit is off, neither alpha nor edit visibility is written, so a holder keeps
        // whatever a previous bind set.
        if (showEdit) {
            if (arrayList.get(position).isSelected()) {
                // The selected row fades to 20% opacity under the visible edit icon, while other
                // rows return to full opacity.
                holder.imageView.setAlpha(0.2f);
                holder.edit.setVisibility(View.VISIBLE);
            } else {
                holder.edit.setVisibility(View.GONE);
                holder.imageView.setAlpha(1f);
            }
        }

    }

    /**
     * Returns the first selected index, or -1 when none is selected. Primary clicks use it to
     * ignore taps on the row that is already selected.
     */
    private int getSelectedPosition() {
        int selected = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelected()) {
                selected = i;
                break;
            }
        }
        return selected;
    }

    /**
     * Clearing first means that after this call, the only selected Options is the one at position,
     * as far as this adapter's own calls go. It needs a non-null arrayList, so only Options
     * adapters call it.
     */
    private void setSelected(int position) {
        clearSelection();
        arrayList.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    /**
     * ImageLoader throws if displayImage runs before initialisation, so this initialises it
     * through Overlay.initImageLoader unless something already did. The options show black while
     * loading, ic_empty for an empty URI and ic_error on failure. They cache on disk only and
     * decode to RGB_565, which takes 2 bytes per pixel instead of ARGB_8888's 4.
     */
    private void setUILOptions() {

        if (!ImageLoader.getInstance().isInited()) {
            Overlay.initImageLoader(mContext);
        }

        editUIL = new DisplayImageOptions.Builder()
                .showImageOnLoading(android.R.color.black)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Notifies only the rows whose flag actually changed. It reads arrayList, which an ImageItem
     * adapter leaves null.
     */
    public void clearSelection() {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelected()) {
                arrayList.get(i).setSelected(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An ImageItem adapter leaves arrayList null, so the count comes from whichever list the
        // constructor filled.
        return arrayList != null ? arrayList.size() : imageItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the list has one layout. If no branch matches, the
        // type stays SECONDARY.
        int type = VIEW_TYPE_SECONDARY;
        if (optionType != null) {
            type = VIEW_TYPE_IMAGE;
        } else if (optionsType == OptionsType.Option) {
            type = VIEW_TYPE_OPTION;
        } else if (optionsType == OptionsType.Color) {
            type = VIEW_TYPE_COLOR;
        } else if (optionsType == OptionsType.Secondary) {
            type = VIEW_TYPE_SECONDARY;
        } else if (optionsType == OptionsType.Primary) {
            type = VIEW_TYPE_PRIMARY;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own type, which onCreateViewHolder chose to match
        // getItemViewType. Each cast therefore matches the holder class created for that type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_OPTION:
                configureOptions((OptionViewHolder) holder, position);
                break;
            case VIEW_TYPE_COLOR:
                configureColors((ColorsViewHolder) holder, position);
                break;
            case VIEW_TYPE_PRIMARY:
                configurePrimary((PrimaryViewHolder) holder, position);
                break;
            case VIEW_TYPE_SECONDARY:
                configureSecondary((SecondaryViewHolder) holder, position);
                break;
            case VIEW_TYPE_IMAGE:
                configureImage((ImageItemViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        // Both OptionType values share item_other_options with ImageItemViewHolder. configureImage
        // tells them apart.
        if (optionType != null) {
            return new ImageItemViewHolder(inflater.inflate(R.layout.item_other_options, parent, false));
        }
        switch (optionsType) {
            case Primary:
                v = inflater.inflate(R.layout.item_primary_options, parent, false);
                holder = new PrimaryViewHolder(v);
                break;
            case Secondary:
                v = inflater.inflate(R.layout.item_secondary_options, parent, false);
                holder = new SecondaryViewHolder(v);
                break;
            case Option:
                v = inflater.inflate(R.layout.item_other_options, parent, false);
                holder = new OptionViewHolder(v);
                break;
            case Color:
                v = inflater.inflate(R.layout.item_options_colors, parent, false);
                holder = new ColorsViewHolder(v);
                break;
            default:
                v = inflater.inflate(R.layout.item_secondary_options, parent, false);
                holder = new SecondaryViewHolder(v);
                break;

        }
        return holder;
    }

    /**
     * Like the other setters below, this takes effect on the next bind. Call refresh() to redraw
     * rows already on screen.
     */
    public void setShowEdit(boolean show) {
        showEdit = show;
    }

    public void setShowSelection(boolean show) {
        showSelection = show;
    }

    public void setShowAdd(boolean show) {
        showAdd = show;
    }

    public void setShowLabels(boolean show) {
        showLabels = show;
    }

    /**
     * Rebinds every row, so the show flags apply to visible rows as well.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public class ImageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView textView;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.item_options_image);
            textView = (TextView) itemView.findViewById(R.id.item_options_text);
        }

        @Override
        public void onClick(View view) {
            // With showSelection on, the tapped position is recorded and all rows are redrawn so
            // the old highlight clears. Both listeners are then checked, and only the one the
            // constructor stored is non-null.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                if (showSelection) {
                    selectedImage = pos;
                    notifyDataSetChanged();
                }
                if (null != thumbnailClickListener) {
                    thumbnailClickListener.onItemClick(pos, imageItems.get(pos));
                }
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        }
    }

    /**
     * A click selects this row and notifies the option listener, but only when the row was not
     * already selected.
     */
    public class PrimaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        View selector;

        public PrimaryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.item_options_primary_image);
            selector = itemView.findViewById(R.id.item_options_primary_selector);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the holder is not bound to a current position.
            int pos = getAdapterPosition();
            // For example, with row 1 selected, tapping row 1 does nothing, not even the listener
            // call. Tapping row 3 clears row 1, selects row 3, then calls onOptionClicked.
            if (pos != RecyclerView.NO_POSITION && getSelectedPosition() != pos) {
                setSelected(pos);
                if (null != onOptionClickListener) {
                    onOptionClickListener.onOptionClicked(view, pos);
                }
            }
        }
    }

    /**
     * Option rows forward clicks without changing any selected flag.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView textView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.item_options_image);
            textView = (TextView) itemView.findViewById(R.id.item_options_text);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                if (null != onOptionClickListener) {
                    onOptionClickListener.onOptionClicked(view, pos);
                }
            }
        }
    }

    /**
     * Color rows report only to onColorClickListener and change no selection.
     */
    public class ColorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public ColorsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.item_options_colors_view);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                if (null != onColorClickListener) {
                    onColorClickListener.onColorClicked(view, pos);
                }
            }
        }
    }

    public class SecondaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView, edit;

        public SecondaryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.item_options_secondary_image);
            edit = (ImageView) itemView.findViewById(R.id.item_secondary_option_edit);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // Unlike Primary rows, re-tapping the selected row still clears and reselects it
                // and notifies the listener.
                setSelected(pos);
                if (null != onOptionClickListener) {
                    onOptionClickListener.onOptionClicked(view, pos);
                }
            }
        }
    }

    /**
     * Receives the clicked row's view and its adapter position.
     */
    public interface OnOptionClickListener {
        void onOptionClicked(View view, int pos);
    }

    /**
     * Picks the layout and holder for an Options list.
     */
    public enum OptionsType {Primary, Secondary, Option, Color}

    /**
     * Thumbnail rows use a local bitmap or resource, while Image rows load getUrl() through
     * ImageLoader.
     */
    public enum OptionType {Thumbnail, Image}

    /**
     * Receives the clicked color row's view and its adapter position.
     */
    public interface OnColorClickListener {
        void onColorClicked(View view, int pos);
    }
}
