/*
 * Checks that a sticker from the sticker tool, set to transparency 40 through its edit view, is
 * merged into the red-and-blue photo on Done. The panel here hides its colour list, so only
 * transparency is set. The expected colour is the top-left pixel of the sticker_ahoy0 artwork at
 * 0.6 opacity over red. It is checked at the sticker's centre, scaled from frame fractions onto
 * the merged photo.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;
import overlay.codemybrainsout.com.overlay.sticker.StickerImageView;

@RunWith(RobolectricTestRunner.class)
public class StickerFragmentTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stickerWithTransparencyMergesIntoThePhoto() throws Exception {
        EditActivity editor = Pump.startEditor(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Pump.click(editor.findViewById(R.id.edit_sticker));
        View tool = editor.findViewById(R.id.fragment_sticker);
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_stickers_category), 0));
        Pump.click(Pump.row((RecyclerView) tool.findViewById(R.id.recyclerview_stickers), 0));
        StickerImageView sticker = (StickerImageView) ((ViewGroup) tool.findViewById(R.id.result_frame)).getChildAt(0);

        Pump.click(sticker.edit);
        assertEquals(View.VISIBLE, tool.findViewById(R.id.layout_color_and_transparency).getVisibility());
        // For stickers the colour list is GONE, so only the slider applies.
        assertEquals(View.GONE, tool.findViewById(R.id.color_and_transparency_rv).getVisibility());
        ((SeekBar) tool.findViewById(R.id.color_and_transparency_seekbar)).setProgress(40);
        Pump.click(tool.findViewById(R.id.color_and_transparency_done));

        View frame = tool.findViewById(R.id.result_frame);
        // Fractions of the frame are taken before Done, then scaled onto the photo's own size.
        float x = (sticker.getX() + sticker.getWidth() / 2f) / frame.getWidth();
        float y = (sticker.getY() + sticker.getHeight() / 2f) / frame.getHeight();
        Pump.click(tool.findViewById(R.id.fragment_done));

        int art = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_ahoy0).getPixel(0, 0);
        // art at 0.6 opacity over red (255, 0, 0): red gains 0.4 × 255 = 102, and green and blue
        // keep 0.6 of art's values, truncated.
        int expected = Color.rgb((int) (0.6 * Color.red(art) + 0.4 * 255), (int) (0.6 * Color.green(art)),
                (int) (0.6 * Color.blue(art)));
        Bitmap photo = Pump.shown(editor.findViewById(R.id.edit_image));
        int at = photo.getPixel((int) (x * photo.getWidth()), (int) (y * photo.getHeight()));
        assertTrue(Integer.toHexString(at), Pump.near(expected, at, 16));
        // The bottom-right corner, 5 px in, stays blue within 12.
        assertTrue(Pump.near(Color.BLUE, photo.getPixel(photo.getWidth() - 5, photo.getHeight() - 5), 12));
    }
}
