/*
 * Holds a growing list of image strings and shows each one in a grid cell loaded through Glide,
 * center-cropped, with an error drawable if loading fails. Images are appended one at a time with
 * addImage, which notifies only the new last position. A tap on a cell reads the holder's current
 * adapter position and hands that image string to the listener, if one is set.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import overlay.codemybrainsout.com.overlay.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until the first addImage.
     */
    private List<String> images = new ArrayList<>();
    private OnImageSelectedListener listener;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {

        Glide.with(context)
                .load(images.get(position))
                .centerCrop()
                .error(R.drawable.ic_error)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void addImage(String image) {
        images.add(image);
        // The new item is always last, so after the first add the size is 1 and position 0 is
        // announced.
        notifyItemInserted(images.size() - 1);
    }

    public void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnImageSelectedListener {
        void onImageSelected(String image);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.progress)
        ProgressBar progress;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener is attached once per holder, not on each bind, and looks up the
            // image only when the tap happens.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onImageSelected(images.get(getAdapterPosition()));
            }
        }
    }

}
