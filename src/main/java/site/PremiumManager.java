/*
 * Holds the app-store helper and the premium flag as static state shared by the purchase screens.
 * initBilling must run before any purchase flow is launched, because billingHelper stays null
 * until it does. setPremium sets the flag, persists it, and then rebuilds the current sliding
 * menu.
 */
package site;

import billing.BillingHelper;

import com.evlanor.Milad.G;

/**
 * App-store state shared by the purchase screens. A user who owns the remove-ads product is
 * premium; IS_PREMIUM keeps that for the next start, when G disables the ads.
 */
public class PremiumManager {

	public static final String SKU_REMOVE_ADS = "mdic_remove_ads";

	public static boolean premium = false;
	public static BillingHelper billingHelper;

	/**
	 * Connects to the app store and asks whether the remove-ads product is owned. onReady, when
	 * given, runs after that.
	 */
	public static void initBilling(boolean debugLogging, Runnable onReady) {
		billingHelper = new BillingHelper(G.appContext, debugLogging);
		if (billingHelper.isOwned(SKU_REMOVE_ADS)) {
			setPremium();
		}
		if (onReady != null) {
			onReady.run();
		}
	}

	// Stores the premium state; the menu then hides remove-ads and turns the ads off.
	static void setPremium() {
		premium = true;
		G.preferencesEditor.putBoolean("IS_PREMIUM", true);
		// commit writes synchronously, so the flag is stored before the menu is rebuilt.
		G.preferencesEditor.commit();
		G.setupSlidingMenu(G.slidingMenu);
	}
}
