package overlay.codemybrainsout.com.overlay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.base.BaseActivity;
import overlay.codemybrainsout.com.overlay.fragment.BaseFragment;
import overlay.codemybrainsout.com.overlay.fragment.MaskFragment;
import overlay.codemybrainsout.com.overlay.fragment.OverlayFragment;
import overlay.codemybrainsout.com.overlay.fragment.StickerFragment;
import overlay.codemybrainsout.com.overlay.utility.ImageUtils;

/**
 * The editor and the app's start. It holds the current photo and its downsized copy, opens the
 * tools over it in edit_container, and takes their results through updateBitmap. With no photo it
 * sends the user through CropActivity first.
 */
public class EditActivity extends BaseActivity implements BaseFragment.FragmentListener, View.OnClickListener {

    private static final int REQUEST_CROP = 100;

    private ImageView editImage;
    private Bitmap bitmap, downsizedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        editImage = (ImageView) findViewById(R.id.edit_image);
        int[] tools = {R.id.edit_overlay, R.id.edit_sticker, R.id.edit_mask, R.id.edit_store, R.id.edit_new};
        for (int tool : tools) {
            findViewById(tool).setOnClickListener(this);
        }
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
        }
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

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.edit_container);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
