/*
 * Lists the paid items of one store category and lets the user unlock the whole category with one
 * in-app purchase. onCreate reads the category from the intent's StoreActivity.TYPE extra. It
 * picks the item list, adapter type, product id and display title for that category and fills the
 * RecyclerView; without the extra, the activity finishes. Purchases go through a BillingProcessor,
 * whose results come back via onActivityResult and the IBillingHandler callbacks. Ownership is
 * stored in shared preferences as "owned" under the product id, and updateViews reads those
 * entries to set the unlock button.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.adapter.StoreAdapter;
import overlay.codemybrainsout.com.overlay.helper.FontsHelper;
import overlay.codemybrainsout.com.overlay.helper.MasksHelper;
import overlay.codemybrainsout.com.overlay.helper.OverlayHelper;
import overlay.codemybrainsout.com.overlay.helper.StickerHelper;
import overlay.codemybrainsout.com.overlay.model.Font;
import overlay.codemybrainsout.com.overlay.model.Options;
import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.Overlay;
import overlay.codemybrainsout.com.overlay.utility.SharedPreferencesHelper;
import overlay.codemybrainsout.com.overlay.utility.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreListActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.store_list_title) TextView storeListTitle;
    @BindView(R.id.buy_single) TextView buySingle;
    @BindView(R.id.store_list_recyclerview) RecyclerView storeListRecyclerview;
    @BindView(R.id.activity_store) RelativeLayout activityStore;

    /**
     * Created in onCreate and released in onDestroy; purchase, result handling and the onResume
     * ownership check all go through it.
     */
    private BillingProcessor bp;
    /**
     * Used only for the fonts category; the other three categories fill packageList instead.
     */
    private List<Font> fontsList;
    /**
     * Tells StoreAdapter how to render the list, and must be set before initFont or initOverlay
     * runs.
     */
    private StoreAdapter.TYPE sType;
    private List<Options> packageList;
    /**
     * The purchase id for the whole category, such as "all_stickers"; it is both passed to the
     * billing processor and used as the preference key read by updateViews.
     */
    private String productId;
    /**
     * Inserted into the thank-you message, for example "All Masks are now unlocked."
     */
    private String title;
    private String TAG = StoreListActivity.class.getSimpleName();

    /**
     * Both init methods build the same adapter class and differ only in which list they pass, so
     * fontsList must already be filled.
     */
    private void initFont() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        StoreAdapter storeAdapter = new StoreAdapter(this, fontsList, sType);
        storeListRecyclerview.setLayoutManager(linearLayoutManager);
        storeListRecyclerview.setAdapter(storeAdapter);
    }

    private void initOverlay() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        StoreAdapter storeAdapter = new StoreAdapter(this, packageList, sType);
        storeListRecyclerview.setLayoutManager(linearLayoutManager);
        storeListRecyclerview.setAdapter(storeAdapter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply custom fonts to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * A purchase is attempted only with a network connection; a false return from purchase is
     * routed to onBillingError so the user sees the same error message as for other billing
     * failures.
     */
    @OnClick(R.id.buy_single) public void buySinglePackage() {
        if (Utils.isNetworkConnected(StoreListActivity.this)) {
            if (!bp.purchase(StoreListActivity.this, productId))
                onBillingError(com.anjlab.android.iab.v3.Constants.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null);
        } else {
            Snackbar.make(activityStore, "Please connect to the Internet.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the result first, and only results it does not handle reach
        // the default activity handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // errorCode and error are not examined, so every billing error shows the same snackbar.
        Snackbar.make(activityStore,"Error! Couldn't complete purchase.", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);

        // Binding has to follow setContentView, otherwise the annotated views could not be found.
        ButterKnife.bind(StoreListActivity.this);

        try {
            setSupportActionBar(toolbar);
        } catch (Throwable e) {
        }
        // The action bar title is blanked because the title text is shown in toolbarTitle with the
        // Pacifico typeface.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        Typeface type = Typeface.createFromAsset(getApplicationContext().getAssets(), "Pacifico.ttf");
        toolbarTitle.setTypeface(type);
        toolbarTitle.setText(R.string.title_activity_store);

        // The shared image loader is initialised only once; if another screen already did it, this
        // step is skipped.
        if (!ImageLoader.getInstance().isInited()) {
            Overlay.initImageLoader(StoreListActivity.this);
        }

        bp = new BillingProcessor(this, Constants.license_key, this);

        // The extra is compared ignoring case, so "Stickers" and "stickers" both match; a value
        // matching none of the four branches leaves the list, sType and productId unset and
        // attaches no adapter.
        if (getIntent().hasExtra(StoreActivity.TYPE)) {
            String clicked = getIntent().getStringExtra(StoreActivity.TYPE);
            if (clicked.equalsIgnoreCase("stickers")) {
                storeListTitle.setText(getResources().getString(R.string.unlock_stickers));
                // Each branch sets the heading, list, adapter type, product id and title together,
                // and calls the init method last because it reads sType and the list.
                packageList = StickerHelper.getPaidCategories();
                sType = StoreAdapter.TYPE.STICKER;
                productId = "all_stickers";
                title = "Stickers";
                initOverlay();
            } else if (clicked.equalsIgnoreCase("overlays")) {
                storeListTitle.setText(getResources().getString(R.string.unlock_overlays));
                packageList = OverlayHelper.getPaidCategories();
                sType = StoreAdapter.TYPE.OVERLAY;
                productId = "all_overlays";
                title = "Overlays";
                initOverlay();
            } else if (clicked.equalsIgnoreCase("masks")) {
                storeListTitle.setText(getResources().getString(R.string.unlock_masks));
                packageList = MasksHelper.getPaidCategories();
                sType = StoreAdapter.TYPE.MASK;
                productId = "all_masks";
                title = "Masks";
                initOverlay();
            } else if (clicked.equalsIgnoreCase("fonts")) {
                storeListTitle.setText(getResources().getString(R.string.unlock_fonts));
                // Unlike the other categories, the fonts list is built from this context.
                fontsList = FontsHelper.getPaidFontsList(this);
                sType = StoreAdapter.TYPE.FONT;
                productId = "all_fonts";
                title = "Fonts";
                initFont();
            }
        } else {
            // With no category there is nothing to show, so the screen closes.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onCreate ended before bp was created.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The productId parameter shadows the field, so the id reported by billing is the key that
        // gets marked as owned.
        Snackbar.make(activityStore,"Thanks for making a purchase.All "
                +title+" are now unlocked.", Snackbar.LENGTH_LONG).show();
        SharedPreferencesHelper.putString(StoreListActivity.this, productId, "owned");
        updateViews();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Every owned product is written as "owned", so restoring history can also mark other
        // categories or "all_packages"; updateViews runs after each entry.
        List<String> listOwnedProducts = bp.listOwnedProducts();
        for (String ID : listOwnedProducts) {
            Log.d("Purchase List", "Owned Managed Product: " + ID);
            SharedPreferencesHelper.putString(StoreListActivity.this, ID, "owned");
            updateViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A purchase the billing processor already reports is copied into preferences before the
        // button is refreshed.
        if (bp.isPurchased(productId))
            SharedPreferencesHelper.putString(StoreListActivity.this, productId, "owned");

        updateViews();
    }

    /**
     * An "all_packages" entry of "owned" wins for every category; otherwise the category's own id
     * decides, and the default "buy" means not owned. For example, "all_fonts" = "owned" with no
     * "all_packages" entry shows the owned text and disables the button.
     */
    public void updateViews() {
        if (SharedPreferencesHelper.getString(StoreListActivity.this, "all_packages", "buy").equals("owned")){
            buySingle.setText(getResources().getString(R.string.owned));
            buySingle.setEnabled(false);
        } else {
            if (SharedPreferencesHelper.getString(StoreListActivity.this, productId, "buy").equals("owned")){
                buySingle.setText(getResources().getString(R.string.owned));
                buySingle.setEnabled(false);
            } else {
                buySingle.setText(getResources().getString(R.string.unlock));
                buySingle.setEnabled(true);
            }
        }
    }
}
