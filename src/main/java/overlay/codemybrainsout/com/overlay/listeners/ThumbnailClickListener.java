package overlay.codemybrainsout.com.overlay.listeners;

import overlay.codemybrainsout.com.overlay.model.ImageItem;

/**
 * Callback for a thumbnail list that reports the tapped item with its position, or that the user
 * cancelled.
 */
public interface ThumbnailClickListener {
    void onItemClick(int position, ImageItem item);

    void onCancel();
}
