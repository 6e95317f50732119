/*
 * Lets the user pick a gallery image, crop, flip and rotate it, and returns the crop to the caller
 * as a file uri. onCreate binds the views and opens the gallery. onActivityResult turns the picked
 * uri into a path with getPathFromUri and hands the file to LoadImageTask, which decodes it off
 * the main thread and shows it in the crop view. done passes the cropped bitmap to SaveBitmapTask,
 * which writes a WEBP file and finishes with RESULT_OK and a "uri" extra, or with RESULT_CANCELED
 * if the write fails.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.yalantis.ucrop.util.FileUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.base.BaseActivity;

public class CropActivity extends BaseActivity {

    /**
     * Shared by both tasks: the 0 to 100 quality given to Compressor on load and to
     * Bitmap.compress on save.
     */
    private int compressQuality = 100;
    private String tag = CropActivity.class.getSimpleName();

    /**
     * Assigned by CropActivity_ViewBinding during ButterKnife.bind in onCreate and set to null by
     * its unbind. These fields can't be private, because that class writes them directly.
     */
    @BindView(R.id.activity_crop_navigation_RL)
    RelativeLayout layoutCropNavigationRL;

    @BindView(R.id.activity_crop_container_RL)
    RelativeLayout activityCropContainerRL;

    @BindView(R.id.activity_crop_navigation_bottom_LL)
    LinearLayout activityCropNavigationBottomLL;

    @BindView(R.id.activity_crop_image_view)
    CropImageView activityCropImageView;

    @BindView(R.id.parent)
    RelativeLayout parent;

    @OnClick(R.id.activity_crop_cancel)
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.activity_crop_done)
    public void done() {
        // getCroppedImage runs on the main thread, and only the write to disk moves to the
        // background. If it returns null, the compress call in saveBitmap throws inside its try,
        // and the activity ends with RESULT_CANCELED.
        Bitmap cropped = activityCropImageView.getCroppedImage();
        new SaveBitmapTask().execute(cropped);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // The bind has to follow setContentView, because it looks the views up in the inflated
        // layout. savedInstanceState is not read, so a recreated activity opens the gallery again.
        ButterKnife.bind(this);

        initialize();
    }

    private void initialize() {
        openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery request is handled. A cancelled pick or any other code leaves the crop
        // view empty.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    if(data.getData() != null) {
                        Uri uri = data.getData();
                        File imageFile = null;
                        // An unresolvable uri gives a null path, which leaves imageFile null, and
                        // loadImage skips a null file.
                        String path = getPathFromUri(this, uri);
                        if (path != null) {
                            imageFile = new File(path);
                        }
                        loadImage(imageFile);
                    }
            }
        }
    }

    /**
     * Resolves a picked uri to a filesystem path, or returns null. Document uris from the external
     * storage, downloads and media providers are rewritten first. A content uri is then queried
     * for its DATA column, a file uri gives its own path, and any other scheme gives null. NewApi
     * is suppressed because the DocumentsContract calls sit behind the KITKAT check.
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, final Uri uri) {
        String result = null;
        String selection = null;
        String[] selectionArgs = null;
        Uri queryUri = uri;

        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (FileUtils.isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Example: the id "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg", so
                // the path becomes the external storage directory plus "/DCIM/a.jpg". The volume
                // name in split[0] is not used.
                final String[] split = docId.split(":");
                result = Environment.getExternalStorageDirectory() + "/" + split[1];
                return result;
            } else if (FileUtils.isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Newer providers prefix the id: "raw:" ids carry the file path itself, and other
                // prefixed ids ("msf:12") are no download row, so the document uri is queried.
                if (id.startsWith("raw:")) return id.substring(4);
                try {
                    queryUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    // queryUri stays the document uri
                }
            } else if (FileUtils.isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // Example: "image:42" selects the row with _id 42 from the external images table.
                // A type other than image, video or audio keeps the document uri but still applies
                // the _id selection.
                final String type = split[0];
                if ("image".equals(type)) {
                    queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[] {
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(queryUri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(queryUri, projection, selection, selectionArgs, null);
                // A null cursor, a missing DATA column or an empty result each leave result null.
                // The first two end in the catch below.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    result = cursor.getString(column_index);
                }
            } catch (Exception e) {
                // the path stays null when the provider can't be queried
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        else if ("file".equalsIgnoreCase(queryUri.getScheme())) {
            result = queryUri.getPath();
        }
        return result;
    }

    private void loadImage(File file) {
        if(file != null) {
            new LoadImageTask().execute(file);
        }
    }

    @OnClick(R.id.activity_crop_flip_horizontal_LL)
    public void flipHorizontal(){
        activityCropImageView.flipImageHorizontally();
    }

    @OnClick(R.id.activity_crop_flip_vertical_LL)
    public void flipVertical(){
        activityCropImageView.flipImageVertically();
    }

    @OnClick(R.id.activity_crop_rotate_left_LL)
    public void rotateLeft(){
        // CropImageView counts positive degrees as clockwise, so -90 turns the image a quarter
        // turn counterclockwise.
        activityCropImageView.rotateImage(-90);
    }

    @OnClick(R.id.activity_crop_rotate_right_LL)
    public void rotateRight(){
        activityCropImageView.rotateImage(90);
    }

    public class LoadImageTask extends AsyncTask<File, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(File... files) {
            return compressFile(files);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }

        protected Bitmap compressFile(File... files) {
            File file = files[0];
            // The 3000 px width and height limits bound the size of the decoded bitmap that the
            // crop view has to hold.
            return new Compressor.Builder(CropActivity.this)
                    .setMaxWidth(3000.0F)
                    .setMaxHeight(3000.0F)
                    .setQuality(compressQuality)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .build()
                    .compressToBitmap(file);
        }

        protected void showBitmap(Bitmap bitmap) {
            // Auto zoom is turned on and the aspect ratio is left free before the bitmap is set,
            // so the crop window can take any shape.
            activityCropImageView.setAutoZoomEnabled(true);
            activityCropImageView.setFixedAspectRatio(false);
            activityCropImageView.setImageBitmap(bitmap);
            super.onPostExecute(bitmap);
        }
    }

    /**
     * onPreExecute shows the progress over parent on the main thread before the save starts.
     * finishWithUri hides it on both outcomes before finishing.
     */
    public class SaveBitmapTask extends AsyncTask<Bitmap, Void, Uri> {

        @Override
        protected Uri doInBackground(Bitmap... bitmaps) {
            return saveBitmap(bitmaps);
        }

        @Override
        protected void onPostExecute(Uri uri) {
            finishWithUri(uri);
        }

        @Override
        protected void onPreExecute() {
            showProgress(CropActivity.this, parent);
            super.onPreExecute();
        }

        protected Uri saveBitmap(Bitmap... bitmaps) {
            Uri uri = null;
            Bitmap bitmap = bitmaps[0];
            File pictureRoot = new File(Environment
                    .getExternalStorageDirectory().toString() + "/Pictures/Overlay/.temp");
            pictureRoot.mkdirs();
            // Names have one-second resolution, as Bg-yyyyMMdd_HHmmss.webp. A second save within
            // the same second reuses the name, and the delete below lets the new image replace the
            // old one.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "Bg-" + timeStamp + ".webp";
            File file = new File(pictureRoot, imageFileName);
            if (file.exists()) file.delete();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.WEBP, compressQuality, out);
                out.flush();out.close();
                // The uri is set only after the write and close succeed. Any exception leaves it
                // null, which finishWithUri turns into RESULT_CANCELED, with the stream closed and
                // the partial file removed.
                uri = Uri.fromFile(file);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (out != null) out.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
                file.delete();
            }
            return uri;
        }

        protected void finishWithUri(Uri uri) {
            super.onPostExecute(uri);

            hideProgress(parent);
            if(uri == null) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("uri", uri.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
