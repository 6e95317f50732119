/*
 * A photo editor that keeps two bitmaps: the full photo, and a downsized copy that editImage
 * shows. Tool buttons swap fragments in edit_container on the back stack, and only once a photo
 * exists. A back-stack listener shows Done for BaseEditFragment panels and drops an unsaved brush
 * copy when Blur or Eraser is left. Filter previews run on the downsized copy, and applyBlend
 * re-runs the filter on the full photo. In brush mode a full-size mutable copy is shown and
 * painted by onTouch. Every accepted result replaces both bitmaps through updateBitmap.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.base.BaseActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import overlay.codemybrainsout.com.overlay.fragment.BaseEditFragment;
import overlay.codemybrainsout.com.overlay.fragment.BaseFragment;
import overlay.codemybrainsout.com.overlay.fragment.BlendFragment;
import overlay.codemybrainsout.com.overlay.fragment.BlurFragment;
import overlay.codemybrainsout.com.overlay.fragment.EraserFragment;
import overlay.codemybrainsout.com.overlay.fragment.MaskFragment;
import overlay.codemybrainsout.com.overlay.fragment.OverlayFragment;
import overlay.codemybrainsout.com.overlay.fragment.StickerFragment;
import overlay.codemybrainsout.com.overlay.listeners.EditCallbacks;
import overlay.codemybrainsout.com.overlay.utility.ImageUtils;
import overlay.codemybrainsout.com.overlay.utils.DensityUtils;

/**
 * The editor and the app's start. It holds the current photo and its downsized copy, opens the
 * tools over it in edit_container, and takes their results through updateBitmap, or through
 * EditCallbacks for the edit panels, which Done closes. Blur and Eraser brush on a copy of the
 * photo shown in its place. With no photo it sends the user through CropActivity first.
 */
public class EditActivity extends BaseActivity implements BaseFragment.FragmentListener, EditCallbacks,
        View.OnClickListener, View.OnTouchListener {

    /**
     * Request code for CropActivity; it differs from BaseActivity.REQUEST_GALLERY (200), so
     * onActivityResult can tell the two apart.
     */
    private static final int REQUEST_CROP = 100;

    private ImageView editImage;
    private View editDone;
    private Bitmap bitmap, downsizedBitmap;
    private GPUImageFilter filter;
    private Bitmap brushBitmap, blurredBitmap;
    private boolean paintOriginal;
    /**
     * Brush radius in dp; setBrushSize replaces it.
     */
    private int brushSize = 12;
    /**
     * The previous touch point in bitmap pixels, so each move draws a segment joined to the one
     * before.
     */
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        editImage = (ImageView) findViewById(R.id.edit_image);
        editDone = findViewById(R.id.edit_done);
        int[] tools = {R.id.edit_overlay, R.id.edit_sticker, R.id.edit_mask, R.id.edit_blend, R.id.edit_blur,
                R.id.edit_eraser, R.id.edit_store, R.id.edit_new, R.id.edit_done};
        for (int tool : tools) {
            findViewById(tool).setOnClickListener(this);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Done shows only while the top fragment is an edit panel, which is what lets
                // onClick cast it there.
                editDone.setVisibility(currentTool() instanceof BaseEditFragment ? View.VISIBLE : View.GONE);
                // Leaving Blur or Eraser, by back or by opening another tool, throws away strokes
                // that finishBrush did not keep.
                if (brushBitmap != null && !(currentTool() instanceof BlurFragment || currentTool() instanceof EraserFragment)) {
                    endBrush();
                }
            }
        });
        // Cropping starts at once; until it returns a photo, openTool ignores every tool button.
        newPhoto();
    }

    private void newPhoto() {
        startActivityForResult(new Intent(this, CropActivity.class), REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropActivity returns the file as a "uri" string extra. A file that fails to decode gives
        // null and leaves the current photo as it is.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            Bitmap photo = BitmapFactory.decodeFile(Uri.parse(data.getStringExtra("uri")).getPath());
            if (photo != null) {
                setPhoto(photo);
            }
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && currentTool() instanceof BlendFragment) {
            ((BlendFragment) currentTool()).loadBitmapFromUri(data.getData());
        }
    }

    public Bitmap getCurrentBitmap() {
        return bitmap;
    }

    /** Shows the photo through the filter, as a preview that applyBlend keeps. */
    @Override
    public void applyFilter(GPUImageFilter filter) {
        this.filter = filter;
        // The preview never changes bitmap or downsizedBitmap, so cancelBlend can restore the
        // view.
        editImage.setImageBitmap(filtered(downsizedBitmap));
    }

    @Override
    public void applyBlend() {
        // With no filter chosen, applying does nothing.
        if (filter != null) {
            Bitmap blended = filtered(bitmap);
            // The filter is cleared before the new photo is set, so a later apply or cancel starts
            // with no filter.
            filter = null;
            setPhoto(blended);
        }
    }

    @Override
    public void cancelBlend() {
        filter = null;
        editImage.setImageBitmap(downsizedBitmap);
    }

    @Override
    public void pickBlendImage() {
        openGallery();
    }

    /** The blurred copy that the Blur brush paints with: the photo averaged over 8x8 blocks. */
    public void setupBlur() {
        // Halving three times shrinks by 8: for example 1000x800 becomes 500x400, then 250x200,
        // then 125x100. Math.max keeps at least 1 px, so a 5 px side goes 2, 1, 1.
        Bitmap small = bitmap;
        for (int i = 0; i < 3; i++) {
            small = Bitmap.createScaledBitmap(small, Math.max(1, small.getWidth() / 2), Math.max(1, small.getHeight() / 2), true);
        }
        // Scaling back up with filtering spreads each small pixel over an 8x8 area, which makes
        // the copy the same size as the photo so the brush can sample it at the same coordinates.
        blurredBitmap = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    @Override
    public void setBrushMode(boolean paintOriginal) {
        this.paintOriginal = paintOriginal;
        // The copy is made once per brush session; later calls only switch the mode and keep the
        // strokes.
        if (brushBitmap == null) {
            // The copy is mutable so a Canvas can draw on it, and ARGB_8888 so that CLEAR can
            // leave transparent pixels.
            brushBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            editImage.setImageBitmap(brushBitmap);
            // Touches reach onTouch only while a brush copy exists; endBrush removes the listener.
            editImage.setOnTouchListener(this);
        }
    }

    @Override
    public void setBrushSize(int size) {
        brushSize = size;
    }

    @Override
    public void finishBrush() {
        if (brushBitmap != null) {
            // The painted copy becomes the photo, and a new downsized copy is made from it.
            setPhoto(brushBitmap);
        }
    }

    private void endBrush() {
        // Unsaved strokes and the blurred copy are dropped, and the view goes back to the current
        // downsized photo.
        brushBitmap = null;
        blurredBitmap = null;
        editImage.setOnTouchListener(null);
        editImage.setImageBitmap(downsizedBitmap);
    }

    /**
     * A stroke on the photo: the original or the blurred copy painted in, or the pixels cleared
     * when there is no blurred copy (Eraser).
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Matrix toBitmap = new Matrix();
        // Inverting the image matrix maps a touch in view pixels to bitmap pixels. For example, if
        // the image shows at half size, a touch at (100,50) lands on (200,100).
        editImage.getImageMatrix().invert(toBitmap);
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        // On down the last point becomes the touch point, so the first segment has zero length and
        // the round cap draws a dot.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // dp becomes screen px, mapRadius converts that to bitmap px, and doubling turns radius
        // into width. For example, 12 dp at density 2 is 24 px; with the image at half size that
        // is 48 bitmap px, so the stroke is 96 wide.
        paint.setStrokeWidth(2 * toBitmap.mapRadius(DensityUtils.dpToPx(brushSize, this)));
        if (paintOriginal || blurredBitmap != null) {
            // The shader samples the original or the blurred copy at the same coordinates, since
            // both match the brush copy's size. SRC replaces the pixels under the stroke instead
            // of blending onto them.
            paint.setShader(new BitmapShader(paintOriginal ? bitmap : blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // Eraser has no blurred copy, so when not restoring the original the stroke clears
            // pixels to transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        new Canvas(brushBitmap).drawLine(lastX, lastY, point[0], point[1], paint);
        lastX = point[0];
        lastY = point[1];
        // The bitmap was changed in place, so the view has to be told to redraw.
        editImage.invalidate();
        return true;
    }

    private Bitmap filtered(Bitmap photo) {
        // A new GPUImage is made on each call, and the result is a separate bitmap that leaves the
        // input as it is.
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(photo);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
    }

    private void setPhoto(Bitmap photo) {
        // Any new photo gets its downsized copy from ImageUtils.getScaledBitmap, so the two
        // bitmaps always change together.
        updateBitmap(photo, ImageUtils.getScaledBitmap(this, photo));
    }

    @Override
    public void updateBitmap(Bitmap bitmap, Bitmap downsizedBitmap) {
        this.bitmap = bitmap;
        this.downsizedBitmap = downsizedBitmap;
        editImage.setImageBitmap(downsizedBitmap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_overlay:
                // These tools receive both bitmaps and return a result through updateBitmap.
                // Blend, Blur and Eraser instead work through the EditCallbacks methods.
                openTool(OverlayFragment.newInstance(bitmap, downsizedBitmap));
                break;
            case R.id.edit_sticker:
                openTool(StickerFragment.newInstance(bitmap, downsizedBitmap));
                break;
            case R.id.edit_mask:
                openTool(MaskFragment.newInstance(bitmap, downsizedBitmap));
                break;
            case R.id.edit_blend:
                openTool(new BlendFragment());
                break;
            case R.id.edit_blur:
                openTool(new BlurFragment());
                break;
            case R.id.edit_eraser:
                openTool(new EraserFragment());
                break;
            // The cast is valid because Done is visible only while the current tool is a
            // BaseEditFragment.
            case R.id.edit_done:
                ((BaseEditFragment) currentTool()).onClose();
                break;
            case R.id.edit_store:
                startActivity(new Intent(this, StoreActivity.class));
                break;
            case R.id.edit_new:
                newPhoto();
                break;
        }
    }

    private void openTool(Fragment fragment) {
        // Before the first photo arrives, tool buttons do nothing.
        if (bitmap != null) {
            // Each tool goes on the back stack, so back returns to the previous tool or to the
            // empty container.
            getSupportFragmentManager().beginTransaction().replace(R.id.edit_container, fragment)
                    .addToBackStack(null).commit();
        }
    }

    private Fragment currentTool() {
        return getSupportFragmentManager().findFragmentById(R.id.edit_container);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = currentTool();
        // An open tool handles back itself by popping the stack. With none open, back finishes the
        // activity.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
