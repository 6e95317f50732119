/*
 * Tests the mask tool of EditActivity on a photo that is red on the left and blue on the right.
 * The test picks a shape mask, tints it in the colour and transparency panel, and checks the
 * blended colours after Done. The helpers depend on each other in order: openMask sets tool,
 * pickShapeMask uses the tool's lists and returns the edit button of its row, and panel() needs
 * that button to open the panel. OVER_RED and OVER_BLUE are the indigo tint composited at alpha
 * 178/255 over each half.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;

@RunWith(RobolectricTestRunner.class)
public class MaskFragmentTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private EditActivity editor;
    private View tool;

    private void openMask() throws Exception {
        editor = Pump.startEditor(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Pump.click(editor.findViewById(R.id.edit_mask));
        tool = editor.findViewById(R.id.fragment_mask);
    }

    /** Picks the first mask of "shape" (category 3). */
    private View pickShapeMask() {
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_masks_category), 3));
        RecyclerView masks = tool.findViewById(R.id.recyclerview_masks);
        Pump.click(Pump.row(masks, 0));
        // The edit button is looked up on mask row 0 again after the click, once that row is
        // selected.
        return Pump.row(masks, 0).findViewById(R.id.item_secondary_option_edit);
    }

    /** Opens the colour and transparency panel, taps a colour row, sets the slider, taps the button. */
    private void panel(View edit, int colorRow, int transparency, int button) {
        Pump.click(edit);
        // The panel must be visible before its colour list and slider are used.
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_color_and_transparency).getVisibility());
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.color_and_transparency_rv), colorRow));
        ((SeekBar) tool.findViewById(R.id.color_and_transparency_seekbar)).setProgress(transparency);
        Pump.click(tool.findViewById(button));
    }

    /** The photo after Done, with the left (red) and right (blue) halves checked against these colours. */
    private Bitmap doneShows(int left, int right) {
        Pump.click(tool.findViewById(R.id.fragment_done));
        Bitmap photo = Pump.shown(editor.findViewById(R.id.edit_image));
        // Samples one eighth and seven eighths across at mid-height, well inside the red and blue
        // halves.
        int l = photo.getPixel(photo.getWidth() / 8, photo.getHeight() / 2);
        int r = photo.getPixel(photo.getWidth() * 7 / 8, photo.getHeight() / 2);
        // The hex of the actual pixel is the failure message. Each half may differ from the
        // expected colour by a margin of 16.
        assertTrue(Integer.toHexString(l), Pump.near(left, l, 16));
        assertTrue(Integer.toHexString(r), Pump.near(right, r, 16));
        return photo;
    }

    /**
     * #3F51B5 is (63, 81, 181).
     */
    private static final int INDIGO = Color.parseColor("#3F51B5");
    /**
     * 178 is 0.7 × 255 = 178.5 rounded down: slider value 30 leaves 70% opacity.
     */
    private static final float A = 178 / 255f;
    /**
     * Indigo over red: (0.698×63 + 0.302×255, 0.698×81, 0.698×181), truncated to about (120, 56,
     * 126).
     */
    private static final int OVER_RED = Color.rgb((int) (A * Color.red(INDIGO) + (1 - A) * 255),
            (int) (A * Color.green(INDIGO)), (int) (A * Color.blue(INDIGO)));
    /**
     * Indigo over blue: about (43, 56, 203), by the same truncation.
     */
    private static final int OVER_BLUE = Color.rgb((int) (A * Color.red(INDIGO)), (int) (A * Color.green(INDIGO)),
            (int) (A * Color.blue(INDIGO) + (1 - A) * 255));

    @Test
    public void tintedMaskOverTheCrop() throws Exception {
        openMask();
        View edit = pickShapeMask();
        assertEquals(View.VISIBLE, edit.getVisibility());
        panel(edit, 5, 30, R.id.color_and_transparency_done);
        Bitmap photo = doneShows(OVER_RED, OVER_BLUE);
        // The result keeps the photo's 4:3 shape: 4 × height must be within 4 of 3 × width.
        assertEquals(4 * photo.getHeight(), 3 * photo.getWidth(), 4);
    }

    @Test
    public void cancelAndANewMaskKeepWhatThePreviewShows() throws Exception {
        openMask();
        View edit = pickShapeMask();
        panel(edit, 5, 30, R.id.color_and_transparency_done);
        // A second pass with colour row 2 and value 60 is cancelled, so Done still shows the first
        // tint.
        panel(edit, 2, 60, R.id.color_and_transparency_cancel);
        doneShows(OVER_RED, OVER_BLUE);

        // Reopening the tool creates a new fragment view, so tool is looked up again.
        Pump.click(editor.findViewById(R.id.edit_mask));
        tool = editor.findViewById(R.id.fragment_mask);
        panel(pickShapeMask(), 5, 30, R.id.color_and_transparency_done);
        // After mask 0 is tinted and mask 1 is chosen, Done shows white on both halves: what the
        // new mask previews, not the old tint.
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_masks), 1));
        doneShows(Color.WHITE, Color.WHITE);
    }

    @Test
    public void cancelLeavesThePhotoAndLockedFrameAsksToUnlock() throws Exception {
        openMask();
        Bitmap before = Pump.shown(editor.findViewById(R.id.edit_image));
        // Category row 4 is locked. Tapping it shows a dialog, which is dismissed before a free
        // shape mask is picked.
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_masks_category), 4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        pickShapeMask();
        Pump.click(tool.findViewById(R.id.fragment_cancel));
        // Cancel leaves the very same bitmap object shown.
        assertSame(before, Pump.shown(editor.findViewById(R.id.edit_image)));
    }
}
