/*
 * OK-button handler for the purchase-success dialog: it closes the dialog, opens the dictionary
 * screen from whatever G.currentActivity holds, and finishes that activity so back does not return
 * to it.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class OpenDictionaryOnClick implements View.OnClickListener {
	final PurchaseCallback purchaseCallback;
	private final Dialog dialog;

	OpenDictionaryOnClick(PurchaseCallback purchaseCallback, Dialog dialog) {
		this.purchaseCallback = purchaseCallback;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}
}
