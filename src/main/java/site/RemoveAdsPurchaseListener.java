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
					"متاسفانه پرداخت انجام نشد.\nلطفا مجددا سعی فرمایید");
			Button btnOk = (Button) errorDialog.findViewById(R.id.btn_ok);
			btnOk.setTextSize(G.fontSize);
			btnOk.setOnClickListener(new ResultDialogButtonListener(errorDialog, "error"));
			return;
		}
		PremiumManager.setPremium();
		activity.removeAdsButton.setText("شما کاربر ویژه هستید");
		activity.removeAdsButton.setEnabled(false);
	}
}
