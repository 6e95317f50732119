package overlay.codemybrainsout.com.overlay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import overlay.codemybrainsout.com.overlay.activity.CropActivity;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;

/** Test helpers: waits for work that comes back through the main looper, makes input images. */
public class Pump {

    /** Idles the main looper until the condition holds, or fails after ten seconds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the editor as the app starts and answers its crop screen with this picked image. */
    public static EditActivity startEditor(Uri picked) throws Exception {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        crop(editor, picked);
        return editor;
    }

    /** Runs the crop screen that the editor asked for, picking this image and tapping Done. */
    public static void crop(Activity editor, Uri picked) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        final CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        final View image = crop.findViewById(R.id.activity_crop_image_view);
        until(() -> ((android.widget.ImageView) image).getDrawable() != null);
        click(crop.findViewById(R.id.activity_crop_done));
        until(crop::isFinishing);
        shadowOf(editor).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position of a list on screen, scrolled into view. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Two taps in quick succession at the middle of a view. */
    public static void doubleTap(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP,
                android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP};
        long[] times = {t, t + 50, t + 150, t + 200};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, times[i], actions[i], x, y, 0));
        }
    }

    /** The bitmap an ImageView shows. */
    public static Bitmap shown(View imageView) {
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) imageView).getDrawable();
        return drawable == null ? null : ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
    }

    /** Whether two colours differ by at most the tolerance in each channel. */
    public static boolean near(int expected, int actual, int tolerance) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
    }

    /** Whether a TextView under the view shows this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A JPEG file, left half red and right half blue, as a file:// uri. */
    public static Uri redBlueJpeg(File dir, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, width / 2, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2, 0, width, height, paint);
        File file = new File(dir, "pick.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }
}
