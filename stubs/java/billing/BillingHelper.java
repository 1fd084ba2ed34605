/*
 * Purchase state is static and shared by all instances: payForTest marks one flow paid,
 * launchPurchaseFlow spends the mark and records ownership, and consume removes it.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app-store billing helper. There is no app store here, so every purchase flow
 * ends unpaid and nothing is owned, unless a test has paid for the product with payForTest.
 */
public class BillingHelper {

	private static final Set<String> paid = new HashSet<String>();
	private static final Map<String, PurchaseInfo> owned = new HashMap<String, PurchaseInfo>();

	private final boolean debugLogging;

	// For tests only: the next purchase flow of this product is paid.
	public static void payForTest(String sku) {
		paid.add(sku);
	}

	public BillingHelper(Context context, boolean debugLogging) {
		this.debugLogging = debugLogging;
	}

	public void launchPurchaseFlow(Activity activity, String sku, PurchaseFinishedListener listener,
			String developerPayload) {
		if (!paid.remove(sku)) {
			log("purchase of " + sku + " not paid");
			listener.onPurchaseFinished(new PurchaseResult(false), null);
			return;
		}
		PurchaseInfo purchase = new PurchaseInfo(sku, developerPayload, UUID.randomUUID().toString());
		owned.put(sku, purchase);
		log("purchased " + sku);
		listener.onPurchaseFinished(new PurchaseResult(true), purchase);
	}

	public void consume(PurchaseInfo purchase, PurchaseListener listener) {
		boolean consumed = owned.remove(purchase.getSku()) != null;
		log("consume " + purchase.getSku() + ": " + consumed);
		listener.onPurchaseFinished(purchase, new PurchaseResult(consumed));
	}

	public boolean isOwned(String sku) {
		return owned.containsKey(sku);
	}

	// The purchase flow answers at once, so no activity result belongs to it.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}

	private void log(String message) {
		if (debugLogging) {
			Log.d("BillingHelper", message);
		}
	}
}
