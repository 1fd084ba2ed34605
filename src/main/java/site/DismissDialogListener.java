package site;

import android.app.Dialog;
import android.view.View;

/**
 * Closes only its own dialog; host is kept but not read.
 */
class DismissDialogListener implements View.OnClickListener {
	final DialogHost host;
	private final Dialog dialog;

	DismissDialogListener(DialogHost host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
