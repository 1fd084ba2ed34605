/*
 * Receives the app store's result for the remove-ads purchase started by BazaarRemoveAds. A
 * failure shows an error dialog and stops there. Any other result marks the user premium through
 * PremiumManager and updates that screen's button.
 */
package site;

import android.app.Dialog;
import android.widget.Button;

import billing.PurchaseFinishedListener;
import billing.PurchaseInfo;
import billing.PurchaseResult;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

/**
 * End of the remove-ads purchase: a paid purchase makes the user premium.
 */
class RemoveAdsPurchaseListener implements PurchaseFinishedListener {
	final BazaarRemoveAds activity;

	RemoveAdsPurchaseListener(BazaarRemoveAds activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(PurchaseResult result, PurchaseInfo info) {
		if (result.isFailure()) {
			Dialog errorDialog = MessageDialogs.showMessageDialog(activity, "error", false,
					"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.\n\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f");
			Button btnOk = (Button) errorDialog.findViewById(R.id.btn_ok);
			btnOk.setTextSize(G.fontSize);
			btnOk.setOnClickListener(new ResultDialogButtonListener(errorDialog, "error"));
			// Returning here keeps a failed purchase from granting premium.
			return;
		}
		PremiumManager.setPremium();
		activity.removeAdsButton.setText("شما کاربر ویژه هستید");
		// Disabling the button keeps a user who is already premium from starting another purchase.
		activity.removeAdsButton.setEnabled(false);
	}
}
