/*
 * Exercises the blend tool of EditActivity, opened on a generated 400x300 red-and-blue JPEG. The
 * test taps rows in the tool's image list and mode list, then reads the bitmap that edit_image
 * shows. Loading a blend image is asynchronous, so every image tap is followed by waitLoaded(),
 * which waits until layout_loading is GONE. Pixel checks sample a quarter of the way across at
 * mid-height, inside the red half of the photo.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;

@RunWith(RobolectricTestRunner.class)
public class BlendFragmentTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private EditActivity editor;
    private View panel;

    /**
     * Starts the editor on the photo, opens the blend tool and waits for its first load. It sets
     * editor and panel, which the other helpers read.
     */
    private void openBlend() throws Exception {
        editor = Pump.startEditor(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Pump.click(editor.findViewById(R.id.edit_blend));
        panel = editor.findViewById(R.id.fragment_blend);
        waitLoaded();
    }

    private void waitLoaded() throws Exception {
        final View loading = panel.findViewById(R.id.layout_loading);
        // Waits until the loading view is GONE, the sign that the tool has finished loading a
        // blend image.
        Pump.until(() -> loading.getVisibility() == View.GONE);
    }

    private View image(int position) {
        return Pump.row((RecyclerView) panel.findViewById(R.id.recyclerview_blend_images), position);
    }

    private View mode(int position) {
        return Pump.row((RecyclerView) panel.findViewById(R.id.recyclerview_blend), position);
    }

    /**
     * Samples the shown bitmap at width/4 and height/2, which is about pixel (100, 150) on the
     * 400x300 photo and lies in its red half.
     */
    private int left() {
        Bitmap shown = Pump.shown(editor.findViewById(R.id.edit_image));
        return shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2);
    }

    private static int channel(float value) {
        return Math.round(Math.min(1f, value) * 255);
    }

    @Test
    public void modesPreviewByTheirFormulaAndDoneKeepsIt() throws Exception {
        openBlend();
        // c is the top-left pixel of blend1, the image behind row 1. The expected colours combine
        // it with pure red (255, 0, 0).
        int c = BitmapFactory.decodeResource(editor.getResources(), R.drawable.blend1).getPixel(0, 0);
        Pump.click(image(1));
        waitLoaded();
        assertEquals(6, ((RecyclerView) panel.findViewById(R.id.recyclerview_blend)).getAdapter().getItemCount());
        assertEquals("Multiply", ((TextView) mode(0).findViewById(R.id.item_options_text)).getText().toString());

        Pump.click(mode(0));
        // Multiply: the photo's red keeps only c's red, and green and blue become 0 because pure
        // red has none. The check allows a margin of 8.
        assertTrue(Pump.near(Color.rgb(Color.red(c), 0, 0), left(), 8));
        Pump.click(mode(1));
        // Screen, 1-(1-a)(1-b): red saturates to 255 from the photo, and green and blue take c's
        // values because the photo's are 0.
        int screen = Color.rgb(255, Color.green(c), Color.blue(c));
        assertTrue(Pump.near(screen, left(), 8));

        // Done removes the fragment, hides the done button and keeps the last previewed mode in
        // the photo.
        Pump.click(editor.findViewById(R.id.edit_done));
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.edit_container));
        assertEquals(View.GONE, editor.findViewById(R.id.edit_done).getVisibility());
        assertTrue(Pump.near(screen, left(), 8));
    }

    @Test
    public void backLeavesThePhoto() throws Exception {
        openBlend();
        Bitmap before = Pump.shown(editor.findViewById(R.id.edit_image));
        Pump.click(image(2));
        waitLoaded();
        // After two back presses and an idle looper, the fragment is gone and the very same bitmap
        // object is shown, so the preview never replaced it.
        editor.onBackPressed();
        editor.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.edit_container));
        assertSame(before, Pump.shown(editor.findViewById(R.id.edit_image)));
    }

    @Test
    public void galleryImageBlends() throws Exception {
        openBlend();
        Pump.click(image(0));
        // Row 0 starts an ACTION_PICK activity for a result. Answering it with a second 100x100
        // red-and-blue JPEG makes that file the blend image.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File other = folder.newFolder();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Pump.redBlueJpeg(other, 100, 100)));
        waitLoaded();
        // With mode 4, both the red quarter and the blue quarter show near black, within 12.
        Pump.click(mode(4));
        Bitmap shown = Pump.shown(editor.findViewById(R.id.edit_image));
        int right = shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2);
        assertTrue(Pump.near(Color.BLACK, left(), 12));
        assertTrue(Pump.near(Color.BLACK, right, 12));
    }
}
