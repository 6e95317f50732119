/*
 * Smoke run that finds the activity the manifest registers for MAIN/LAUNCHER in this package, then
 * builds it with Robolectric through create, start and resume. It draws the decor view into a
 * bitmap and writes it as a PNG, so the first screen can be inspected without a device.
 */
package overlay.codemybrainsout.com.overlay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: launches the manifest's launcher activity under Robolectric and
 * saves the window it shows as target/start.png. Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolution is limited by setPackage, so only this app's launcher activity can match;
        // with none, info is null and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();

        View window = activity.getWindow().getDecorView();
        // The decor view has its size once setup() has laid it out, so the bitmap matches the
        // window.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File file = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect.
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        // FileOutputStream fails if the target directory does not exist.
        out.close();
        System.out.println("Started " + type.getName() + "; window saved to " + file.getAbsolutePath());
    }
}
