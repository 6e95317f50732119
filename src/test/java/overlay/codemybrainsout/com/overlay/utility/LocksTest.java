/*
 * Runs one Robolectric test that stores purchase strings in shared preferences step by step and
 * checks, after each write, what Utils.checkExpired, Utils.checkPurchases and
 * DensityUtils.isLocked report. The writes build up within the test, so their order matters: the
 * single-item and group cases come before all_packages is stored, because once it is stored the
 * assertions expect everything unlocked.
 */
package overlay.codemybrainsout.com.overlay.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.codemybrainsout.com.overlay.utils.DensityUtils;

/** Nothing locked opens without an owned purchase of its own, of its group or of everything. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lockedUntilItsOwnGroupOrAllPackagesIsOwned() {
        // With false as the last argument, the check gives false even though no purchase is stored
        // yet.
        assertFalse(Utils.checkExpired(context, "all_masks", "sku_mask", false));
        assertTrue(Utils.checkExpired(context, "all_masks", "sku_frame", true));
        assertFalse(Utils.checkPurchases(context, "all_fonts"));
        assertTrue(DensityUtils.isLocked(context, "all_fonts", "sku_fonts", null));

        // Owning one item's key unlocks that item only; sku_mandala in the same group stays
        // locked.
        SharedPreferencesHelper.putString(context, "sku_frame", "owned");
        assertFalse(Utils.checkExpired(context, "all_masks", "sku_frame", true));
        assertTrue(Utils.checkExpired(context, "all_masks", "sku_mandala", true));
        // A group key stored with a value other than "owned" does not unlock its items.
        SharedPreferencesHelper.putString(context, "all_stickers", "buy");
        assertTrue(Utils.checkExpired(context, "all_stickers", "sku_ted", true));

        SharedPreferencesHelper.putString(context, "all_packages", "owned");
        assertFalse(Utils.checkExpired(context, "all_masks", "sku_mandala", true));
        assertTrue(Utils.checkPurchases(context, "all_fonts"));
        assertFalse(DensityUtils.isLocked(context, "all_fonts", "sku_fonts", null));
    }
}
