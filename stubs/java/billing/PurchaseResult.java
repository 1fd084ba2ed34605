/*
 * A single flag; isFailure is its negation.
 */
package billing;

/**
 * Stand-in for the app-store billing library: how a purchase or a consume ended.
 */
public class PurchaseResult {

	private final boolean success;

	public PurchaseResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}
}
