/*
 * Callback that reports which list position the user tapped.
 */
package overlay.codemybrainsout.com.overlay.listeners;

public interface OnItemClickListener {
    void onItemClick(int position);
}
