/*
 * Holds three fixed values; BillingHelper sets the token to a random UUID.
 */
package billing;

/**
 * Stand-in for the app-store billing library: one purchase of a product.
 */
public class PurchaseInfo {

	private final String sku;
	private final String developerPayload;
	private final String token;

	PurchaseInfo(String sku, String developerPayload, String token) {
		this.sku = sku;
		this.developerPayload = developerPayload;
		this.token = token;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}
}
