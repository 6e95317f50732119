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
        return Pump.row(masks, 0).findViewById(R.id.item_secondary_option_edit);
    }

    @Test
    public void tintedMaskOverTheSquareCrop() throws Exception {
        openMask();
        View edit = pickShapeMask();
        assertEquals(View.VISIBLE, edit.getVisibility());
        Pump.click(edit);
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_color_and_transparency).getVisibility());
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.color_and_transparency_rv), 5));
        ((SeekBar) tool.findViewById(R.id.color_and_transparency_seekbar)).setProgress(30);
        Pump.click(tool.findViewById(R.id.color_and_transparency_done));
        Pump.click(tool.findViewById(R.id.fragment_done));

        Bitmap photo = Pump.shown(editor.findViewById(R.id.edit_image));
        assertEquals(photo.getWidth(), photo.getHeight());
        int indigo = Color.parseColor("#3F51B5");
        float a = 178 / 255f;
        int overRed = Color.rgb((int) (a * Color.red(indigo) + (1 - a) * 255), (int) (a * Color.green(indigo)),
                (int) (a * Color.blue(indigo)));
        int overBlue = Color.rgb((int) (a * Color.red(indigo)), (int) (a * Color.green(indigo)),
                (int) (a * Color.blue(indigo) + (1 - a) * 255));
        int left = photo.getPixel(photo.getWidth() / 8, photo.getHeight() / 2);
        int right = photo.getPixel(photo.getWidth() * 7 / 8, photo.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Pump.near(overRed, left, 16));
        assertTrue(Integer.toHexString(right), Pump.near(overBlue, right, 16));
    }

    @Test
    public void cancelLeavesThePhotoAndLockedFrameAsksToUnlock() throws Exception {
        openMask();
        Bitmap before = Pump.shown(editor.findViewById(R.id.edit_image));
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_masks_category), 4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        pickShapeMask();
        Pump.click(tool.findViewById(R.id.fragment_cancel));
        assertSame(before, Pump.shown(editor.findViewById(R.id.edit_image)));
    }
}
