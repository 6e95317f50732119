/*
 * Runs the blend panel of the edit screen. It takes the activity's current bitmap as the base and
 * shows a horizontal strip of blend images that a worker thread loads. Once an image is chosen, it
 * shows a second strip of blend-filter previews that another worker thread builds. Every choice
 * goes out through the EditCallbacks host: the first thumbnail asks the host to pick an image,
 * which comes back through loadBitmapFromUri; other thumbnails and the filter previews call
 * applyFilter; closing confirms or cancels the blend. baseBitmap must be set in onCreateView
 * before setBlendPreview does anything.
 */
package overlay.codemybrainsout.com.overlay.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.EditActivity;
import overlay.codemybrainsout.com.overlay.adapter.OptionsAdapter;
import overlay.codemybrainsout.com.overlay.filters.FilterFactory;
import overlay.codemybrainsout.com.overlay.fonts.BlendImageLoader;
import overlay.codemybrainsout.com.overlay.listeners.EditCallbacks;
import overlay.codemybrainsout.com.overlay.listeners.ThumbnailClickListener;
import overlay.codemybrainsout.com.overlay.model.ImageItem;
import overlay.codemybrainsout.com.overlay.utils.BitmapUtils;

public class BlendFragment extends BaseEditFragment {

    @BindView(R.id.recyclerview_blend_images)
    RecyclerView recyclerviewBlendImages;
    @BindView(R.id.recyclerview_blend)
    RecyclerView recyclerviewBlend;
    @BindView(R.id.fragment_blend)
    FrameLayout fragmentBlend;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;

    private Context context;
    private EditCallbacks listener;

    /**
     * baseBitmap is the image being edited, prepared once in onCreateView. blendBitmap is the
     * overlay image, rescaled in setBlendPreview to the base's exact size.
     */
    private Bitmap baseBitmap, blendBitmap;

    private ArrayList<ImageItem> imageItems;
    /**
     * blendFilters and blendResults line up by index, so thumbnail i in blendAdapter applies
     * blendFilters.get(i).
     */
    private ArrayList<GPUImageFilter> blendFilters;

    private ArrayList<ImageItem> blendResults;

    private OptionsAdapter imagesAdapter;
    private OptionsAdapter blendAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host activity does not implement
        // EditCallbacks, so this fragment only works inside such an activity.
        listener = (EditCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
        // Clearing these makes later clicks skip the host, and a worker thread that finishes after
        // detach posts nothing.
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blend, container, false);
        ButterKnife.bind(this, view);

        // This is read after binding and before setupImagesList, so baseBitmap is ready before any
        // thumbnail can be tapped.
        baseBitmap = ((EditActivity) getActivity()).getCurrentBitmap();
        baseBitmap = BitmapUtils.prepareBitmap(context, baseBitmap);

        setupImagesList();
        return view;
    }

    private void setupImagesList() {
        recyclerviewBlendImages.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);

        recyclerviewBlendImages.setLayoutManager(layoutManager);

        // This starts empty and is filled with what a worker thread loads. The adapter keeps this
        // same list object, so items added later appear after notifyDataSetChanged.
        imageItems = new ArrayList<>();

        loadImageItems();

        imagesAdapter = new OptionsAdapter(context, imageItems, OptionsAdapter.OptionType.Thumbnail, new ThumbnailClickListener() {
            @Override
            public void onItemClick(int position, ImageItem item) {
                // Position 0 is kept for picking an image from elsewhere. The current blend is
                // cancelled first, then the host is asked to pick. Any other position decodes that
                // item's drawable; for example, tapping position 3 decodes the resource of
                // imageItems.get(3).
                if (position == 0) {
                    if (listener != null) {
                        listener.cancelBlend();

                        listener.pickBlendImage();
                    }
                } else {
                    blendBitmap = BitmapFactory.decodeResource(context.getResources(), imageItems.get(position).getImageResId());

                    setBlendPreview(blendBitmap);
                }
            }

            @Override
            public void onCancel() {
            }
        });

        imagesAdapter.setShowSelection(false);

        recyclerviewBlendImages.setAdapter(imagesAdapter);

        imagesAdapter.notifyDataSetChanged();
    }

    private void loadImageItems() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs on the worker thread. imageItems is only changed inside the runnable
                // posted to the UI thread.
                final ArrayList<ImageItem> loaded = BlendImageLoader.getBlendImages();
                // A null context means the fragment detached while loading, so nothing is posted
                // to the UI. The adapter's list is filled on the UI thread, where it is read.
                if (context != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageItems.addAll(loaded);
                            imagesAdapter.notifyDataSetChanged();
                            layoutLoading.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Does nothing while baseBitmap is null. The chosen bitmap is scaled to the base's width and
     * height, so with an 800x600 base any input becomes 800x600. Each call makes new filter and
     * result lists and a new adapter, so results for an earlier image are dropped.
     */
    public void setBlendPreview(Bitmap blendBitmap) {
        if (baseBitmap != null) {
            this.blendBitmap = BitmapUtils.scaleBitmap(blendBitmap, baseBitmap.getWidth(), baseBitmap.getHeight());

            recyclerviewBlend.setVisibility(View.VISIBLE);

            // The plain two-input filter built from the scaled image is applied right away, before
            // any of the loaded alternatives exist.
            if (listener != null)
                listener.applyFilter(FilterFactory.createFilter(context, GPUImageTwoInputFilter.class, this.blendBitmap));

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.scrollToPosition(0);

            recyclerviewBlend.setLayoutManager(layoutManager);

            blendFilters = new ArrayList<>();
            blendResults = new ArrayList<>();

            // The loader fills these lists, so it starts only once they exist.
            loadBlendResults(this.blendBitmap);

            blendAdapter = new OptionsAdapter(context, blendResults, OptionsAdapter.OptionType.Thumbnail, new ThumbnailClickListener() {
                @Override
                public void onItemClick(int position, ImageItem item) {
                    if (listener != null) {
                        // Position indexes straight into blendFilters. The loader replaced that
                        // list with the one that produced the thumbnails in blendResults.
                        listener.applyFilter(blendFilters.get(position));
                    }
                }

                @Override
                public void onCancel() {

                }
            });

            blendAdapter.setShowAdd(false);
            blendAdapter.setShowSelection(true);
            blendAdapter.setShowLabels(true);

            recyclerviewBlend.setAdapter(blendAdapter);

            blendAdapter.notifyDataSetChanged();
        }
    }

    // Builds the blend filters for the chosen image and their preview thumbnails off the UI thread
    private void loadBlendResults(final Bitmap bitmap) {
        // The overlay is hidden again by the UI-thread post. That post also runs after a failure,
        // because the catch lets control reach it.
        layoutLoading.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageItem> thumbnails = new ArrayList<>();
                try {
                    // blendFilters is replaced from this worker thread. The thumbnails come from
                    // running those filters over baseBitmap on one GPUImage.
                    blendFilters = BlendImageLoader.getBlendFilters(context, bitmap);

                    GPUImage gpuImage = new GPUImage(context);
                    gpuImage.setImage(baseBitmap);
                    thumbnails.addAll(BlendImageLoader.getFilterThumbnails(gpuImage, blendFilters));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (context != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            blendResults.addAll(thumbnails);
                            blendAdapter.notifyDataSetChanged();
                            layoutLoading.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Tells the host to drop the blend. It does not leave the panel on its own.
     */
    public void closePanel() {
        if (listener != null)
            listener.cancelBlend();
    }

    public void confirmBlend() {
        if (listener != null)
            listener.applyBlend();
    }

    /**
     * The first back press only hides the filter strip and leaves the panel open. A back press
     * with the strip hidden cancels the blend and leaves.
     */
    @Override
    public void onBackPressed() {
        if (recyclerviewBlend.getVisibility() == View.VISIBLE)
            recyclerviewBlend.setVisibility(View.GONE);
        else {
            closePanel();
            super.onBackPressed();
        }
    }

    /**
     * Closing confirms the blend instead of cancelling it, then leaves the same way back does.
     */
    @Override
    public void onClose() {
        confirmBlend();
        super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Gets the image the host picked after position 0 was tapped. An IOException from opening the
     * stream is only logged, so the preview stays as it was.
     */
    public void loadBitmapFromUri(Uri uri) {
        try {
            setBlendPreview(BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
