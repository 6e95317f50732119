/*
 * Shows one package, whose sku and Options arrive as extras from getIntent. The header comes from
 * Options. The item grid is chosen by sku: masks, stickers, or overlays for any other sku.
 * BillingActivity sells that sku, and updateViews sets the Buy button from Utils.checkPurchases.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.adapter.OptionsAdapter;
import overlay.codemybrainsout.com.overlay.helper.MasksHelper;
import overlay.codemybrainsout.com.overlay.helper.OverlayHelper;
import overlay.codemybrainsout.com.overlay.helper.StickerHelper;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.utility.Utils;

/**
 * One package's page: its cover, name, description and items, and Buy for the product it is sold
 * in ("all_overlays", "all_stickers" or "all_masks").
 */
public class PurchaseView extends BillingActivity {

    /**
     * Intent extra keys written by getIntent and read in onCreate.
     */
    private static final String SKU = "sku";
    private static final String OPTIONS = "options";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ivCover) ImageView ivCover;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvDescription) TextView tvDescription;
    @BindView(R.id.bFree) Button bFree;
    @BindView(R.id.bBuy) Button bBuy;
    @BindView(R.id.activity_purchase_recycler_view) RecyclerView activityPurchaseRecyclerView;
    @BindView(R.id.parent_layout) LinearLayout parentLayout;

    private String sku;

    /**
     * Options goes in as a Serializable extra; onCreate casts it back from getSerializableExtra.
     */
    public static Intent getIntent(Context context, String sku, Options options) {
        return new Intent(context, PurchaseView.class).putExtra(SKU, sku).putExtra(OPTIONS, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(PurchaseView.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sku = getIntent().getStringExtra(SKU);
        // The extra must be present, since the next lines call Options methods on it.
        Options options = (Options) getIntent().getSerializableExtra(OPTIONS);
        ivCover.setImageResource(options.getDrawableRes());
        tvName.setText(options.getTitle());
        tvDescription.setText(options.getDescription());
        // The free option is always hidden on this screen.
        bFree.setVisibility(View.GONE);

        ArrayList<Options> items;
        // Comparing with the literal on the left handles a null sku, which, like any unknown sku,
        // falls through to overlays.
        if ("all_masks".equals(sku)) {
            items = MasksHelper.getMaskList(options.getTitle());
        } else if ("all_stickers".equals(sku)) {
            items = StickerHelper.getStickers(options.getTitle());
        } else {
            items = OverlayHelper.getOverlays(options.getTitle());
        }
        // Four items per row.
        activityPurchaseRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // No click listener is given, so the grid only previews the package's items.
        activityPurchaseRecyclerView.setAdapter(new OptionsAdapter(this, items, OptionsAdapter.OptionsType.Secondary,
                (OptionsAdapter.OnOptionClickListener) null));

        // Must run here, before onResume reads the billing processor.
        startBilling();
        bBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    @Override
    protected String productId() {
        return sku;
    }

    @Override
    protected View messageView() {
        return parentLayout;
    }

    @Override
    protected void updateViews() {
        // Ownership comes from Utils.checkPurchases rather than straight from the stored flag.
        boolean owned = Utils.checkPurchases(PurchaseView.this, sku);
        // An owned package shows "owned" and its button can no longer be pressed.
        bBuy.setText(owned ? R.string.owned : R.string.unlock);
        bBuy.setEnabled(!owned);
    }
}
