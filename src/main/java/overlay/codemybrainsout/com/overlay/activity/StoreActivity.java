/*
 * The store's front page. Each card opens StoreListActivity with a kind string under TYPE, and Buy
 * all sells "all_packages" through BillingActivity. updateViews reads the "owned" flag from
 * SharedPreferencesHelper to set the Buy all label and enable it.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.utility.SharedPreferencesHelper;

/**
 * The store's front page: one card per kind of package, each opening its StoreListActivity, and
 * Buy all for the "all_packages" product.
 */
public class StoreActivity extends BillingActivity {

    /**
     * The extra key under which the package kind ("fonts", "overlays", "stickers", "masks") is
     * passed to StoreListActivity.
     */
    public static final String TYPE = "type";

    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.activity_store) RelativeLayout activityStore;
    @BindView(R.id.activity_store_cardview_fonts) CardView activityStoreCardviewFonts;
    @BindView(R.id.activity_store_cardview_overlays) CardView activityStoreCardviewOverlays;
    @BindView(R.id.activity_store_cardview_stickers) CardView activityStoreCardviewStickers;
    @BindView(R.id.activity_store_cardview_masks) CardView activityStoreCardviewMasks;
    @BindView(R.id.buy_all) TextView buyAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        ButterKnife.bind(StoreActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title font is loaded from the app's assets by file name.
        Typeface type = Typeface.createFromAsset(getApplicationContext().getAssets(), "Pacifico.ttf");
        toolbarTitle.setTypeface(type);
        toolbarTitle.setText(R.string.title_activity_store);

        // Must run in onCreate, because onResume reads the billing processor.
        startBilling();
    }

    /**
     * ButterKnife binds each card's click to one of these methods when bind runs.
     */
    @OnClick(R.id.activity_store_cardview_fonts) public void openFonts() {
        openList("fonts");
    }

    @OnClick(R.id.activity_store_cardview_overlays) public void openOverlays() {
        openList("overlays");
    }

    @OnClick(R.id.activity_store_cardview_stickers) public void openStickers() {
        openList("stickers");
    }

    @OnClick(R.id.activity_store_cardview_masks) public void openMasks() {
        openList("masks");
    }

    private void openList(String type) {
        startActivity(new Intent(this, StoreListActivity.class).putExtra(TYPE, type));
    }

    @OnClick(R.id.buy_all) public void buyAllPackages() {
        buy();
    }

    @Override
    protected String productId() {
        return "all_packages";
    }

    @Override
    protected View messageView() {
        return activityStore;
    }

    @Override
    protected void updateViews() {
        // The default is "buy" when nothing is stored, so only an exact stored "owned" counts as
        // bought.
        boolean owned = SharedPreferencesHelper.getString(StoreActivity.this, productId(), "buy").equals("owned");
        buyAll.setText(owned ? R.string.owned : R.string.buy_all);
        buyAll.setEnabled(!owned);
    }
}
