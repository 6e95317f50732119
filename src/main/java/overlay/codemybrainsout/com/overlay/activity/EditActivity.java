package overlay.codemybrainsout.com.overlay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.base.BaseActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import overlay.codemybrainsout.com.overlay.fragment.BaseEditFragment;
import overlay.codemybrainsout.com.overlay.fragment.BaseFragment;
import overlay.codemybrainsout.com.overlay.fragment.BlendFragment;
import overlay.codemybrainsout.com.overlay.fragment.MaskFragment;
import overlay.codemybrainsout.com.overlay.fragment.OverlayFragment;
import overlay.codemybrainsout.com.overlay.fragment.StickerFragment;
import overlay.codemybrainsout.com.overlay.listeners.EditCallbacks;
import overlay.codemybrainsout.com.overlay.utility.ImageUtils;

/**
 * The editor and the app's start. It holds the current photo and its downsized copy, opens the
 * tools over it in edit_container, and takes their results through updateBitmap, or through
 * EditCallbacks for the edit panels, which Done closes. With no photo it sends the user through
 * CropActivity first.
 */
public class EditActivity extends BaseActivity implements BaseFragment.FragmentListener, EditCallbacks,
        View.OnClickListener {

    private static final int REQUEST_CROP = 100;

    private ImageView editImage;
    private View editDone;
    private Bitmap bitmap, downsizedBitmap;
    private GPUImageFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        editImage = (ImageView) findViewById(R.id.edit_image);
        editDone = findViewById(R.id.edit_done);
        int[] tools = {R.id.edit_overlay, R.id.edit_sticker, R.id.edit_mask, R.id.edit_blend, R.id.edit_store,
                R.id.edit_new, R.id.edit_done};
        for (int tool : tools) {
            findViewById(tool).setOnClickListener(this);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                editDone.setVisibility(currentTool() instanceof BaseEditFragment ? View.VISIBLE : View.GONE);
            }
        });
        newPhoto();
    }

    private void newPhoto() {
        startActivityForResult(new Intent(this, CropActivity.class), REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            Bitmap photo = BitmapFactory.decodeFile(Uri.parse(data.getStringExtra("uri")).getPath());
            if (photo != null) {
                updateBitmap(photo, ImageUtils.getScaledBitmap(this, photo));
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
        editImage.setImageBitmap(filtered(downsizedBitmap));
    }

    @Override
    public void applyBlend() {
        if (filter != null) {
            Bitmap blended = filtered(bitmap);
            filter = null;
            updateBitmap(blended, ImageUtils.getScaledBitmap(this, blended));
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

    private Bitmap filtered(Bitmap photo) {
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(photo);
        gpuImage.setFilter(filter);
        return gpuImage.getBitmapWithFilterApplied();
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
        if (bitmap != null) {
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
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
