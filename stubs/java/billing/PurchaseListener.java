/*
 * In this stub, consume calls it with the purchase it was given.
 */
package billing;

/**
 * Stand-in for the app-store billing library: told when a purchase has been consumed.
 */
public interface PurchaseListener {
	public void onPurchaseFinished(PurchaseInfo purchase, PurchaseResult result);
}
