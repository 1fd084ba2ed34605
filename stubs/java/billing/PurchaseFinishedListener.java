/*
 * In this stub, info is null when a flow ends unpaid.
 */
package billing;

/**
 * Stand-in for the app-store billing library: told when a purchase flow ends.
 */
public interface PurchaseFinishedListener {
	public void onPurchaseFinished(PurchaseResult result, PurchaseInfo info);
}
