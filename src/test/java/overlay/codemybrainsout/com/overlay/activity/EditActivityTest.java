/*
 * Robolectric tests for the editor. It starts by asking the crop screen for a photo, and Pump
 * answers with a red/blue JPEG. The tests check that the photo shown keeps the picked image's
 * aspect ratio and colours, and that New replaces it through a second crop. A separate test checks
 * that the store button launches StoreActivity.
 */
package overlay.codemybrainsout.com.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startCropsAPhotoAndNewReplacesIt() throws Exception {
        EditActivity editor = Pump.startEditor(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Bitmap photo = Pump.shown(editor.findViewById(R.id.edit_image));
        // The aspect ratio is kept: for a 400×300 pick, 4·300 = 3·400, that is 1200 = 1200.
        assertEquals(4 * photo.getHeight(), 3 * photo.getWidth());
        // The quarter and three-quarter points at mid-height fall inside the red and blue halves.
        // Each channel may be off by up to 12 after JPEG and resizing.
        assertTrue(Pump.near(Color.RED, photo.getPixel(photo.getWidth() / 4, photo.getHeight() / 2), 12));
        assertTrue(Pump.near(Color.BLUE, photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 2), 12));

        Pump.click(editor.findViewById(R.id.edit_new));
        File other = folder.newFolder();
        // A new folder is needed because redBlueJpeg always writes "pick.jpg", which would
        // otherwise overwrite the first pick.
        Pump.crop(editor, Pump.redBlueJpeg(other, 200, 200));
        photo = Pump.shown(editor.findViewById(R.id.edit_image));
        // A 200×200 pick must come out square, which shows the new photo replaced the 4:3 one.
        assertEquals(photo.getWidth(), photo.getHeight());
    }

    @Test
    public void storeOpensTheStore() {
        EditActivity editor = org.robolectric.Robolectric.buildActivity(EditActivity.class).setup().get();
        // Consumes the crop request started during setup, so the next read returns the intent the
        // store tap started.
        shadowOf(editor).getNextStartedActivity();
        Pump.click(editor.findViewById(R.id.edit_store));
        assertEquals(StoreActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
