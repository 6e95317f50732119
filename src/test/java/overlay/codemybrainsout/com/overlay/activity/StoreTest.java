/*
 * Robolectric tests for the store flow: store cards open StoreListActivity, and a package row
 * opens PurchaseView. Each step taps a view, reads the intent that was started and builds that
 * activity from it with follow. Lists are forced to lay out in a tall fixed frame so rows exist
 * for view-holder lookups. Lock state is read through Utils and the "owned" values kept in shared
 * preferences.
 */
package overlay.codemybrainsout.com.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.utility.SharedPreferencesHelper;
import overlay.codemybrainsout.com.overlay.utility.Utils;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /** Taps a card (or row) and starts the activity that the tap asked for. */
    private static <T extends Activity> T follow(Activity from, View tapped, Class<T> type) {
        Pump.click(tapped);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Builds the next activity from the captured intent so its extras reach the new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static StoreListActivity openList(int card) {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        return follow(store, store.findViewById(card), StoreListActivity.class);
    }

    /**
     * Measures and lays out the list at an exact 480×4000 px. This makes the rows exist, since
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void cardsOpenPaidPackagesWithTitlesAndPreviews() throws Exception {
        int[] cards = {R.id.activity_store_cardview_stickers, R.id.activity_store_cardview_overlays,
                R.id.activity_store_cardview_masks, R.id.activity_store_cardview_fonts};
        // Expected package counts and first titles, matched by index to the stickers, overlays,
        // masks and fonts cards.
        int[] counts = {7, 10, 4, 38};
        String[] firstTitles = {"Emily", "Saying", "Frame", "Aldo"};
        for (int i = 0; i < cards.length; i++) {
            RecyclerView list = list(openList(cards[i]), R.id.store_list_recyclerview);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(firstTitles[i], ((TextView) row.findViewById(R.id.item_title)).getText().toString());
            // Only the first three cards show image previews, so the fonts list, at index 3, skips
            // the wait.
            if (i < 3) {
                final int[] previews = {R.id.item_image_two, R.id.item_image_three, R.id.item_image_four,
                        R.id.item_image_five, R.id.item_image_six, R.id.item_image_seven};
                for (final int preview : previews) {
                    final ImageView image = row.findViewById(preview);
                    // Previews load asynchronously through the image loader, so each of the six
                    // slots is polled until it holds a bitmap.
                    Pump.until(() -> image.getDrawable() instanceof BitmapDrawable);
                }
            }
        }
    }

    @Test
    public void packageOpensItsPageAndBuyingHereLeavesItLocked() throws Exception {
        StoreListActivity overlays = openList(R.id.activity_store_cardview_overlays);
        RecyclerView list = list(overlays, R.id.store_list_recyclerview);
        // Position 9 is the last of the 10 overlay packages, the Halloween row. Reaching it relies
        // on the 4000-pixel layout.
        View halloween = list.findViewHolderForAdapterPosition(9).itemView;
        PurchaseView page = follow(overlays, halloween, PurchaseView.class);

        assertEquals("Halloween", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tvDescription)).getText().toString().contains("spiders"));
        // The free button is hidden, so this package has to be bought.
        assertEquals(View.GONE, page.findViewById(R.id.bFree).getVisibility());
        assertEquals(31, list(page, R.id.activity_purchase_recycler_view).getAdapter().getItemCount());

        TextView buy = page.findViewById(R.id.bBuy);
        // No purchase can complete in this environment. The page shows its error text, the button
        // stays enabled and reads "Unlock", and nothing is recorded as owned.
        Pump.click(buy);
        assertTrue(Pump.shows(page.getWindow().getDecorView(), "Error! Couldn't complete purchase."));
        assertTrue(buy.isEnabled());
        assertEquals("Unlock", buy.getText().toString());
        // Still locked: neither "all_packages", the "all_overlays" group nor "sku_halloween" reads
        // "owned".
        assertTrue(Utils.checkExpired(page, "all_overlays", "sku_halloween", true));
    }

    @Test
    public void ownedGroupReadsOwnedAndUnlocks() {
        // Marking the overlay group owned is expected to show the list's buy button as a disabled
        // "Owned".
        SharedPreferencesHelper.putString(RuntimeEnvironment.getApplication(), "all_overlays", "owned");
        TextView unlock = openList(R.id.activity_store_cardview_overlays).findViewById(R.id.buy_single);
        assertEquals("Owned", unlock.getText().toString());
        assertFalse(unlock.isEnabled());
        assertFalse(Utils.checkExpired(RuntimeEnvironment.getApplication(), "all_overlays", "sku_halloween", true));
        // Owning one group unlocks only that group: a mask stays locked because "all_masks" is not
        // owned.
        assertTrue(Utils.checkExpired(RuntimeEnvironment.getApplication(), "all_masks", "sku_frame", true));
    }
}
