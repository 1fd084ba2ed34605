/*
 * Billing listener for donations: after a successful purchase it reports the token to the server,
 * then shows a non-cancelable thanks dialog whose OK button leads to the dictionary screen. A
 * failed result produces no feedback here.
 */
package site;

import android.app.Dialog;
import android.widget.Button;

import billing.PurchaseListener;
import billing.PurchaseInfo;
import billing.PurchaseResult;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class PurchaseCallback implements PurchaseListener {
	final BazaarDonate donate;

	PurchaseCallback(BazaarDonate donate) {
		this.donate = donate;
	}

	@Override
	public void onPurchaseFinished(PurchaseInfo purchase, PurchaseResult result) {
		if (result.isSuccess()) {

			Dialog dialog;

			// Concatenating with an empty string turns a null payload or token into the text null
			// instead of throwing; the returned success flag is ignored.
			MessageDialogs.sendPurchaseToken(
					"" + purchase.getDeveloperPayload(), "" + purchase.getToken());

			dialog = MessageDialogs
					.showMessageDialog(
							donate,
							"success",
							false,
							"پرداخت با موفقیت انجام شد.\n"
									+ "حمایت شما باعث دلگرمی ماست.\n"
									+ "با سپاس\n\n");

			Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);

			btn_ok.setTextSize(G.fontSize);

			btn_ok.setOnClickListener(new OpenDictionaryOnClick(this, dialog));
		}
	}
}
