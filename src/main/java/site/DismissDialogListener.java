/*
 * Click listener that only dismisses the dialog passed to its constructor; tapping the view starts
 * nothing else.
 */
package site;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final DonateResultCallback host;
	private final Dialog dialog;

	DismissDialogListener(DonateResultCallback host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
