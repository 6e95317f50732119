/*
 * Tests the overlay tool of EditActivity on a red-and-blue photo. It adds phrase stickers to the
 * tool's result frame, tints them through the colour and transparency panel, and merges them into
 * the photo on Done; it also covers cancel, the rotate handle and a locked category. A double tap
 * on a sticker opens the panel. The panel's done applies colour and transparency to that sticker,
 * and its cancel returns the sticker to its earlier look. Sticker centres are taken as fractions
 * of the frame before Done, so they can be scaled onto the merged photo.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;
import overlay.codemybrainsout.com.overlay.activity.PurchaseView;
import overlay.codemybrainsout.com.overlay.sticker.StickerImageView;

@RunWith(RobolectricTestRunner.class)
public class OverlayFragmentTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private EditActivity editor;
    private View tool;

    private void openOverlay() throws Exception {
        editor = Pump.startEditor(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Pump.click(editor.findViewById(R.id.edit_overlay));
        tool = editor.findViewById(R.id.fragment_overlay);
    }

    /**
     * Category 0 then item 0 adds one sticker view. The count check expects the frame to be empty
     * beforehand.
     */
    private View addPhraseSticker() {
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_overlay_category), 0));
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_overlay), 0));
        ViewGroup frame = tool.findViewById(R.id.result_frame);
        assertEquals(1, frame.getChildCount());
        return frame.getChildAt(0);
    }

    @Test
    public void tintedStickerMergesIntoThePhoto() throws Exception {
        openOverlay();
        View sticker = addPhraseSticker();
        Pump.doubleTap(sticker);
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_color_and_transparency).getVisibility());

        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.color_and_transparency_rv), 5));
        ((SeekBar) tool.findViewById(R.id.color_and_transparency_seekbar)).setProgress(40);
        // The value label shows the slider progress as text.
        assertEquals("40", ((TextView) tool.findViewById(R.id.color_and_transparency_value)).getText().toString());
        Pump.click(tool.findViewById(R.id.color_and_transparency_done));

        View frame = tool.findViewById(R.id.result_frame);
        // Centre of the sticker as a fraction of the frame size, read before Done ends the tool.
        float x = (sticker.getX() + sticker.getWidth() / 2f) / frame.getWidth();
        float y = (sticker.getY() + sticker.getHeight() / 2f) / frame.getHeight();
        Pump.click(tool.findViewById(R.id.fragment_done));

        Bitmap photo = Pump.shown(editor.findViewById(R.id.edit_image));
        int indigo = Color.parseColor("#3F51B5");
        // Indigo (63, 81, 181) at 0.6 opacity over red: (37.8 + 102, 48.6, 108.6), which truncates
        // to (139, 48, 108).
        int expected = Color.rgb((int) (0.6 * Color.red(indigo) + 0.4 * 255), (int) (0.6 * Color.green(indigo)),
                (int) (0.6 * Color.blue(indigo)));
        int at = photo.getPixel((int) (x * photo.getWidth()), (int) (y * photo.getHeight()));
        assertTrue(Integer.toHexString(at), Pump.near(expected, at, 16));
        // The bottom corners, 5 px in, stay blue and red, so the sticker does not reach them.
        assertTrue(Pump.near(Color.BLUE, photo.getPixel(photo.getWidth() - 5, photo.getHeight() - 5), 12));
        assertTrue(Pump.near(Color.RED, photo.getPixel(5, photo.getHeight() - 5), 12));
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.edit_container));
    }

    @Test
    public void panelCancelRestoresTheEditedStickersOwnLook() throws Exception {
        openOverlay();
        addPhraseSticker();
        // A second tap on item 0 adds another sticker, the frame's child at index 1.
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_overlay), 0));
        ViewGroup frame = tool.findViewById(R.id.result_frame);
        StickerImageView first = (StickerImageView) frame.getChildAt(0);
        StickerImageView second = (StickerImageView) frame.getChildAt(1);
        SeekBar seekBar = tool.findViewById(R.id.color_and_transparency_seekbar);
        RecyclerView colors = tool.findViewById(R.id.color_and_transparency_rv);

        Pump.doubleTap(first);
        Pump.click(Pump.row(colors, 5));
        seekBar.setProgress(40);
        Pump.click(tool.findViewById(R.id.color_and_transparency_done));
        Pump.doubleTap(second);
        Pump.click(Pump.row(colors, 2));
        seekBar.setProgress(70);
        Pump.click(tool.findViewById(R.id.color_and_transparency_cancel));
        // After cancel the second sticker is back to full opacity and white, while the first keeps
        // the 0.6 alpha from slider value 40.
        assertEquals(1f, second.getImageAlpha(), 0.001f);
        assertEquals(Color.WHITE, second.getColor());
        assertEquals(0.6f, first.getImageAlpha(), 0.001f);
    }

    @Test
    public void rotateHandleTurnsOnlyAsFarAsTheFinger() throws Exception {
        openOverlay();
        // The rotate handle is the child tagged "rotate". Its parent is the view that turns.
        View rotate = addPhraseSticker().findViewWithTag("rotate");
        int[] at = new int[2];
        rotate.getLocationOnScreen(at);
        float x = at[0] + rotate.getWidth() / 2f, y = at[1] + rotate.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rotate.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rotate.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 1, y, 0));
        // A 1-pixel move right from the handle's centre may turn the sticker by no more than 2
        // degrees.
        assertEquals(0f, ((View) rotate.getParent()).getRotation(), 2f);
    }

    @Test
    public void cancelLeavesThePhoto() throws Exception {
        openOverlay();
        Bitmap before = Pump.shown(editor.findViewById(R.id.edit_image));
        addPhraseSticker();
        Pump.click(tool.findViewById(R.id.fragment_cancel));
        assertSame(before, Pump.shown(editor.findViewById(R.id.edit_image)));
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.edit_container));
    }

    @Test
    public void lockedCategoryAsksToUnlockAndOkOpensItsPage() throws Exception {
        openOverlay();
        // Category row 6 is locked. OK on its dialog starts PurchaseView, built here from the
        // started intent, which names the pack "Saying". The overlay list stays hidden.
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_overlay_category), 6));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Pump.click(dialog.getActionButton(DialogAction.POSITIVE));
        PurchaseView page = Robolectric.buildActivity(PurchaseView.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals("Saying", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, tool.findViewById(R.id.recyclerview_overlay).getVisibility());
    }
}
