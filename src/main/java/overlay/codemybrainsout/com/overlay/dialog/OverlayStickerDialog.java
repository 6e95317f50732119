/*
 * Shows the given sticker items in a full-screen three-column grid through OptionsAdapter in image
 * mode. A tap parses the tapped item's URL into a Uri. When a listener is set, the Uri is handed
 * to it and the dialog is dismissed; without a listener the dialog stays open.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.adapter.OptionsAdapter;
import overlay.codemybrainsout.com.overlay.listeners.OnItemClickListener;
import overlay.codemybrainsout.com.overlay.model.ImageItem;

public class OverlayStickerDialog extends AppCompatDialog {

    @BindView(R.id.dialog_overlay_sticker_RV)
    RecyclerView dialogOverlayStickerRV;

    private Context context;
    private OnStickerSelectedListener listener;
    private boolean initialized = false;

    private ArrayList<ImageItem> stickers;

    public OverlayStickerDialog(Context context, ArrayList<ImageItem> stickers, OnStickerSelectedListener listener) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.listener = listener;
        this.stickers = stickers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overlay_sticker);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Binding follows setContentView so the grid's RecyclerView can be found.
        ButterKnife.bind(this);

        // Three columns, so for example seven stickers fill rows of three, three and one.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(0);

        dialogOverlayStickerRV.setLayoutManager(layoutManager);
        // The adapter and the click callback share the same stickers list, so a clicked position
        // indexes the item that was shown.
        OptionsAdapter optionsAdapter = new OptionsAdapter(context, stickers, OptionsAdapter.OptionType.Image, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The URL is parsed before the listener check, so it is parsed even when no
                // listener is set.
                Uri uri = Uri.parse(stickers.get(position).getUrl());

                if (listener != null) {
                    listener.onStickerSelected(uri);
                    dismiss();
                }
            }
        });
        dialogOverlayStickerRV.setAdapter(optionsAdapter);
        optionsAdapter.refresh();
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(Uri uri);
    }

}
