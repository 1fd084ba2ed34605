/*
 * Receives the outcome of a donation purchase for a BazaarDonate activity. A failed result shows
 * an error dialog. A purchase whose developer payload differs from activity.message is left as is.
 * Any other purchase is consumed through PremiumManager.billingHelper, with errors sent to
 * activity.errorHandler.
 */
package site;

import android.app.Dialog;
import android.widget.Button;

import billing.PurchaseFinishedListener;
import billing.PurchaseInfo;
import billing.PurchaseResult;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class DonateResultCallback implements PurchaseFinishedListener {
	
	final BazaarDonate activity;
	
	DonateResultCallback(BazaarDonate activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPurchaseFinished(PurchaseResult result, PurchaseInfo info) {
		// There was a problem.
    	if (result.isFailure()) {
    		Dialog errorDialog = MessageDialogs.showMessageDialog(activity, "error", false, "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.\n\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0633\u0639\u06cc \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f");
        	// The error dialog's OK button gets the shared font size and a DismissDialogListener
        	// built with this callback and the dialog.
        	Button btnOK = (Button)errorDialog.findViewById(R.id.btn_ok);
			btnOK.setTextSize(G.fontSize);
			btnOK.setOnClickListener(new DismissDialogListener(this, errorDialog));
            return;
        }

        // Correct payload?
        if (!info.getDeveloperPayload().equals(activity.message)) {
            // Nothing to consume
            return;
        }

        // Consume the purchase.
        PremiumManager.billingHelper.consume(info, activity.errorHandler);
	}
}
