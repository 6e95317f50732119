/*
 * A base for store screens that sell one product through the anjlab BillingProcessor. A subclass
 * calls startBilling in onCreate, because onResume reads the processor and runs after onCreate. It
 * supplies productId, messageView and updateViews, and calls buy from its button. The purchase
 * result comes back through onActivityResult to the processor, which calls the handler methods
 * here. A purchase, a restored history or a purchased check on resume stores "owned" under the
 * product id in SharedPreferencesHelper, then asks the subclass to redraw.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import overlay.codemybrainsout.com.overlay.utility.Constants;
import overlay.codemybrainsout.com.overlay.utility.SharedPreferencesHelper;
import overlay.codemybrainsout.com.overlay.utility.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * A store screen that sells one product: the billing client, Buy, the owned state kept through
 * SharedPreferencesHelper, and the toolbar's back arrow.
 */
public abstract class BillingActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private BillingProcessor bp;

    /** The product that Buy asks for. */
    protected abstract String productId();

    /** The view that messages show over. */
    protected abstract View messageView();

    /** Shows the product as owned or not. */
    protected abstract void updateViews();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so the custom fonts reach the views this screen
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void startBilling() {
        // This activity is both the context and the handler, so the processor reports back through
        // the IBillingHandler methods below.
        bp = new BillingProcessor(this, Constants.license_key, this);
    }

    protected void buy() {
        // Offline, no purchase is tried and only a snackbar is shown.
        if (Utils.isNetworkConnected(this)) {
            // purchase returns false when the flow could not start, and that case goes through
            // onBillingError so the user sees the same message.
            if (!bp.purchase(this, productId()))
                onBillingError(com.anjlab.android.iab.v3.Constants.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null);
        } else {
            Snackbar.make(messageView(), "Please connect to the Internet.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor takes results from its own purchase flow; any other result goes to the
        // default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // The code and cause are not used, so every billing error shows this one message.
        Snackbar.make(messageView(), "Error! Couldn't complete purchase.", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The value "owned" under the product id is the flag that StoreActivity.updateViews
        // compares against.
        SharedPreferencesHelper.putString(this, productId, "owned");
        updateViews();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Every product in the restored history is marked, not only the one this screen sells.
        for (String id : bp.listOwnedProducts()) {
            SharedPreferencesHelper.putString(this, id, "owned");
        }
        updateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only ever sets the flag; a product not reported as purchased keeps whatever value
        // was stored before.
        if (bp.isPurchased(productId()))
            SharedPreferencesHelper.putString(this, productId(), "owned");
        updateViews();
    }

    @Override
    public void onDestroy() {
        // startBilling may not have run, so the processor can be null here.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, set up by the subclasses, and it acts as
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
