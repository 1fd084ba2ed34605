/*
 * Starts the app-store purchase of the remove-ads product from the BazaarRemoveAds screen and
 * reports the outcome to that screen's purchaseListener. PremiumManager.initBilling must have set
 * billingHelper beforehand.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class PurchaseRequestClickListener implements View.OnClickListener {
	final BazaarRemoveAds removeAds;

	PurchaseRequestClickListener(BazaarRemoveAds removeAds) {
		this.removeAds = removeAds;
	}

	@Override
	public void onClick(View v) {
		// The user's email is the payload of the purchase.
		PremiumManager.billingHelper.launchPurchaseFlow(removeAds,
				PremiumManager.SKU_REMOVE_ADS, removeAds.purchaseListener,
				G.preferences.getString("e", ""));
	}
}
