/*
 * Handles the server's answer to a donation request. Only a reply whose message_type is exactly
 * success leads to the app-store purchase of productId with the given callback. Any other type
 * shows the server's own message in a dialog.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import billing.PurchaseFinishedListener;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to purchase_request_payload: the server's payload goes into the purchase flow and is
 * checked again by DonateResultCallback when the purchase comes back.
 */
class DonateResultHandler implements ResponseCallback {
	final BazaarDonate activity;
	private final String productId;
	private final PurchaseFinishedListener callback;

	DonateResultHandler(BazaarDonate activity, String productId,
			PurchaseFinishedListener callback) {
		this.activity = activity;
		this.productId = productId;
		this.callback = callback;
	}

	@Override
	public void onResponse(boolean success, String result) {
		// When the request failed (success is false), nothing is shown and nothing is stored.
		if (success) {
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String messageType = jsonObject.getString("message_type");
					// matches needs the whole string to match, so "success" passes and "success_x"
					// does not.
					if (messageType.matches("success")) {
						activity.message = jsonObject.getString("payload");
						PremiumManager.billingHelper.launchPurchaseFlow(activity, productId,
								callback, activity.message);
					} else {
						Dialog dialog = MessageDialogs.showMessageDialog(activity,
								messageType, false, jsonObject.getString("message"));
						// The OK button is sized to G.fontSize, and its listener receives both the
						// dialog and the message type.
						Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
						btnOk.setTextSize(G.fontSize);
						btnOk.setOnClickListener(new ResultDialogButtonListener(dialog,
								messageType));
					}
				} catch (JSONException e) {
					// Malformed JSON or a missing key only prints the stack trace; the user sees
					// no message.
					e.printStackTrace();
				}
			} else {
				// A null result on a successful call gets a long toast instead of a dialog.
				Toast.makeText(activity, "اتصال به اینترنت امکانپذیر نمی باشد",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
