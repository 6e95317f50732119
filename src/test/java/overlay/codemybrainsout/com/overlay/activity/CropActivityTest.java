/*
 * Robolectric tests for the crop screen. Each test makes a 400×300 JPEG whose left half is red and
 * right half blue, answers the screen's pick request with it and waits for the decoded image to
 * appear. It then applies a rotate or flip, taps Done and reads back the saved WEBP. Checking the
 * colours at fixed pixels shows which way the image was turned. A separate test maps document,
 * file and download uris to file paths directly through the static helper.
 */
package overlay.codemybrainsout.com.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /**
     * Gives each test a fresh directory, deleted afterwards, for the picked JPEG.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The activity starts an ACTION_PICK request with code 200 as soon as it is set up. The helper
     * checks that request, then answers it as if the gallery returned this uri.
     */
    private CropActivity pickAndShow(Uri picked) throws Exception {
        final CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(200, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return activity;
    }

    /**
     * Returns null until the activity has decoded and shown the picked image.
     */
    private static Bitmap shown(CropActivity activity) {
        ImageView view = activity.findViewById(R.id.activity_crop_image_view);
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void click(CropActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Done is expected to finish with RESULT_OK and an extra "uri" naming a WEBP file. The file
     * name is "Bg-" followed by 8 date digits, an underscore and 6 time digits, for example
     * Bg-20240101_120000.webp, and it sits in a Pictures/Overlay/.temp folder.
     */
    private static Bitmap done(final CropActivity activity) throws Exception {
        click(activity, R.id.activity_crop_done);
        Pump.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String uri = shadowOf(activity).getResultIntent().getStringExtra("uri");
        File file = new File(Uri.parse(uri).getPath());
        assertTrue(file.getName().matches("Bg-\\d{8}_\\d{6}\\.webp"));
        assertTrue(file.getParent().endsWith("/Pictures/Overlay/.temp"));
        // A WEBP file is a RIFF container: bytes 0–3 are "RIFF", 4–7 a size, and 8–11 spell
        // "WEBP".
        byte[] header = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(file.toPath()), 12);
        assertEquals("WEBP", new String(header, 8, 4, "US-ASCII"));
        return BitmapFactory.decodeFile(file.getPath());
    }

    @Test
    public void rotateRightThenDoneSavesRotatedWebp() throws Exception {
        final CropActivity activity = pickAndShow(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Pump.until(() -> shown(activity) != null);
        // The 400-pixel-wide source is shown without being resized.
        assertEquals(400, shown(activity).getWidth());

        click(activity, R.id.activity_crop_rotate_right_LL);
        Bitmap saved = done(activity);
        // A quarter turn swaps the sides, so 400×300 becomes 300×400.
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // Turning clockwise sends the source's left edge to the top. The red half, x below 200,
        // therefore lands at y below 200: (150, 50) is red and (150, 350) is blue.
        assertEquals(Color.RED, nearest(saved.getPixel(150, 50)));
        assertEquals(Color.BLUE, nearest(saved.getPixel(150, 350)));
    }

    @Test
    public void flipHorizontalPutsBlueOnTheLeft() throws Exception {
        final CropActivity activity = pickAndShow(Pump.redBlueJpeg(folder.getRoot(), 400, 300));
        Pump.until(() -> shown(activity) != null);
        click(activity, R.id.activity_crop_flip_horizontal_LL);
        Bitmap saved = done(activity);
        // A horizontal mirror moves the blue right half to x below 200, so (50, 150) reads blue
        // and (350, 150) red.
        assertEquals(Color.BLUE, nearest(saved.getPixel(50, 150)));
        assertEquals(Color.RED, nearest(saved.getPixel(350, 150)));
    }

    @Test
    public void cancelAndUnmappedPickGiveCanceled() throws Exception {
        // A content uri that no provider serves, so nothing can be decoded.
        CropActivity activity = pickAndShow(Uri.parse("content://nowhere/image/1"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper has idled, no image appears for the unreadable pick.
        assertNull(shown(activity));
        click(activity, R.id.activity_crop_cancel);
        // Cancel finishes at once, with no looper wait needed, and reports RESULT_CANCELED.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void documentUrisMapToFiles() {
        // An external-storage document id "primary:DCIM/a.jpg" maps to the external storage
        // directory plus "/DCIM/a.jpg".
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fa.jpg");
        assertEquals(android.os.Environment.getExternalStorageDirectory() + "/DCIM/a.jpg",
                CropActivity.getPathFromUri(RuntimeEnvironment.getApplication(), document));
        assertEquals("/sdcard/b.jpg", CropActivity.getPathFromUri(RuntimeEnvironment.getApplication(),
                Uri.parse("file:///sdcard/b.jpg")));
        // A downloads document whose id starts with "raw:" carries its path after the prefix. An
        // "msf:" id has no path in it, so the helper returns null.
        assertEquals("/sdcard/Download/c.jpg", CropActivity.getPathFromUri(RuntimeEnvironment.getApplication(),
                Uri.parse("content://com.android.providers.downloads.documents/document/raw%3A%2Fsdcard%2FDownload%2Fc.jpg")));
        assertNull(CropActivity.getPathFromUri(RuntimeEnvironment.getApplication(),
                Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A12")));
    }

    /** Red, blue or the pixel itself: WEBP and JPEG shift colours a little. */
    private static int nearest(int pixel) {
        // Lossy encoding shifts pure colours slightly. A channel above 200 with the other main
        // channel below 60 is counted as red or blue; anything else is returned unchanged so the
        // assertion fails visibly.
        if (Color.red(pixel) > 200 && Color.blue(pixel) < 60) return Color.RED;
        if (Color.blue(pixel) > 200 && Color.red(pixel) < 60) return Color.BLUE;
        return pixel;
    }
}
