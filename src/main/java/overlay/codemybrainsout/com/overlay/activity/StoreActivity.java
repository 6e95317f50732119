package overlay.codemybrainsout.com.overlay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.SharedPreferencesHelper;
import overlay.codemybrainsout.com.overlay.utility.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The store's front page: one card per kind of package, each opening its StoreListActivity, and
 * Buy all for the "all_packages" product.
 */
public class StoreActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    public static final String TYPE = "type";
    private static final String PRODUCT_ID = "all_packages";

    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.activity_store) RelativeLayout activityStore;
    @BindView(R.id.activity_store_cardview_fonts) CardView activityStoreCardviewFonts;
    @BindView(R.id.activity_store_cardview_overlays) CardView activityStoreCardviewOverlays;
    @BindView(R.id.activity_store_cardview_stickers) CardView activityStoreCardviewStickers;
    @BindView(R.id.activity_store_cardview_masks) CardView activityStoreCardviewMasks;
    @BindView(R.id.buy_all) TextView buyAll;

    private BillingProcessor bp;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        ButterKnife.bind(StoreActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Typeface type = Typeface.createFromAsset(getApplicationContext().getAssets(), "Pacifico.ttf");
        toolbarTitle.setTypeface(type);
        toolbarTitle.setText(R.string.title_activity_store);

        bp = new BillingProcessor(this, Constants.license_key, this);
    }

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
        if (Utils.isNetworkConnected(StoreActivity.this)) {
            if (!bp.purchase(StoreActivity.this, PRODUCT_ID))
                onBillingError(com.anjlab.android.iab.v3.Constants.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null);
        } else {
            Snackbar.make(activityStore, "Please connect to the Internet.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Snackbar.make(activityStore, "Error! Couldn't complete purchase.", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        SharedPreferencesHelper.putString(StoreActivity.this, productId, "owned");
        updateViews();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        for (String id : bp.listOwnedProducts()) {
            SharedPreferencesHelper.putString(StoreActivity.this, id, "owned");
        }
        updateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bp.isPurchased(PRODUCT_ID))
            SharedPreferencesHelper.putString(StoreActivity.this, PRODUCT_ID, "owned");
        updateViews();
    }

    private void updateViews() {
        boolean owned = SharedPreferencesHelper.getString(StoreActivity.this, PRODUCT_ID, "buy").equals("owned");
        buyAll.setText(owned ? R.string.owned : R.string.buy_all);
        buyAll.setEnabled(!owned);
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
