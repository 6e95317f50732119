/*
 * Tests the blur and eraser brushes of EditActivity on a striped photo: touch strokes go to the
 * edit_image view and the bitmap it shows is read back. open() writes a 400x300 PNG of 4-pixel
 * black and white vertical stripes, so blurring mixes them into grey while untouched areas stay
 * black or white. stroke() maps photo coordinates through the view's image matrix before sending
 * down, move and up events, so tests give positions in photo pixels. Paint mode undoes earlier
 * brush work, Done commits it to the photo, and back discards it.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;

@RunWith(RobolectricTestRunner.class)
public class BrushToolsTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private EditActivity editor;
    private ImageView image;
    /**
     * The bitmap shown before any tool runs. backDropsTheBlur compares against it by identity.
     */
    private Bitmap photoBefore;

    /** The editor with a 400x300 photo of 4 px black and white stripes, and a tool opened. */
    private void open(int tool) throws Exception {
        Bitmap stripes = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // x/4 % 2 gives black for columns 0-3, white for 4-7, and so on. For example 201/4
                // = 50 is even, so black, and 205/4 = 51 is odd, so white.
                stripes.setPixel(x, y, (x / 4) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(folder.getRoot(), "stripes.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the stripes stay exactly black and white when the editor decodes
        // them.
        stripes.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        editor = Pump.startEditor(Uri.fromFile(file));
        image = editor.findViewById(R.id.edit_image);
        photoBefore = Pump.shown(image);
        Pump.click(editor.findViewById(tool));
    }

    /** A drag across the photo at this height, in photo pixels, from x0 to x1. */
    private void stroke(float x0, float x1, float y) {
        // Start, midpoint and end of the drag, all at height y, stored as x,y pairs.
        float[] points = {x0, y, (x0 + x1) / 2, y, x1, y};
        // Converts the points in place from photo pixels to view pixels using the matrix the
        // ImageView draws with.
        image.getImageMatrix().mapPoints(points);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All events share down time t and come 1 ms apart, with meta state 0.
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], points[2 * i], points[2 * i + 1], 0));
        }
    }

    private Bitmap working() {
        return Pump.shown(image);
    }

    private static boolean grey(int pixel) {
        // A pixel counts as grey when its red channel is strictly between 70 and 185. Only red is
        // checked because the stripes are neutral.
        return Color.red(pixel) > 70 && Color.red(pixel) < 185;
    }

    /** How many rows around y, in column x, are blurred. */
    private int blurredRows(int x, int y) {
        // Counts grey pixels in the 121 rows from y-60 to y+60. The reads stay in bounds only for
        // y between 60 and height-61; the callers use 100 and 200.
        int rows = 0;
        for (int dy = -60; dy <= 60; dy++) {
            if (grey(working().getPixel(x, y + dy))) rows++;
        }
        return rows;
    }

    @Test
    public void blurStrokeGreysAlongItWiderWithSizeAndPaintRestores() throws Exception {
        open(R.id.edit_blur);
        stroke(20, 380, 100);
        // Column 201 is black in the photo, so grey there means the blur reached it. More than 4
        // rows are required.
        int narrow = blurredRows(201, 100);
        assertTrue(narrow > 4);
        // Columns 101 and 301 are white stripes a quarter and three quarters along the stroke, and
        // both must turn grey.
        assertTrue(grey(working().getPixel(101, 100)) && grey(working().getPixel(301, 100)));
        // Row 250 lies 150 rows below the stroke, so columns 201 and 205 keep their black and
        // white there.
        assertTrue(Pump.near(Color.BLACK, working().getPixel(201, 250), 40));
        assertTrue(Pump.near(Color.WHITE, working().getPixel(205, 250), 40));

        Pump.click(editor.findViewById(R.id.fragment_blur_size));
        // Size row 4 picks a larger brush, so the second stroke at y 200 must blur more rows than
        // the first did.
        Pump.click(Pump.row((RecyclerView) editor.findViewById(R.id.fragment_blur_size_recycler_view), 4));
        stroke(20, 380, 200);
        assertTrue(blurredRows(201, 200) > narrow);

        // In paint mode a stroke over x 20 to 200 restores x 101, while x 301, outside the stroke,
        // stays grey.
        Pump.click(editor.findViewById(R.id.fragment_blur_paint));
        stroke(20, 200, 100);
        assertTrue(!grey(working().getPixel(101, 100)) && grey(working().getPixel(301, 100)));

        Pump.click(editor.findViewById(R.id.edit_done));
        Bitmap photo = Pump.shown(image);
        // After Done, the photo at three quarters across and one third down, near pixel (300, 100)
        // on a white stripe, is still grey.
        assertTrue(grey(photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 3)));
    }

    @Test
    public void backDropsTheBlur() throws Exception {
        open(R.id.edit_blur);
        stroke(20, 380, 100);
        editor.onBackPressed();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back leaves the very same bitmap object shown and removes the tool's fragment.
        assertSame(photoBefore, Pump.shown(image));
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.edit_container));
    }

    @Test
    public void eraserClearsAndPaintRestores() throws Exception {
        open(R.id.edit_eraser);
        stroke(20, 380, 150);
        // The eraser leaves alpha 0 along the stroke, while row 20, far from it, stays at alpha
        // 255.
        assertEquals(0, Color.alpha(working().getPixel(101, 150)));
        assertEquals(0, Color.alpha(working().getPixel(301, 150)));
        assertEquals(255, Color.alpha(working().getPixel(201, 20)));

        Pump.click(editor.findViewById(R.id.fragment_eraser_paint));
        stroke(20, 200, 150);
        // Paint brings back alpha 255 only where the second stroke, x 20 to 200, passed.
        assertEquals(255, Color.alpha(working().getPixel(101, 150)));
        assertEquals(0, Color.alpha(working().getPixel(301, 150)));

        Pump.click(editor.findViewById(R.id.edit_done));
        Bitmap photo = Pump.shown(image);
        // Done keeps the erased alpha at three quarters across and mid-height, near photo pixel
        // (300, 150).
        assertEquals(0, Color.alpha(photo.getPixel(photo.getWidth() * 3 / 4, photo.getHeight() / 2)));
    }
}
