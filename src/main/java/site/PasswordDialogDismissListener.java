/*
 * Only closes the password result dialog; the account screen stays open with its fields as they
 * are.
 */
package site;

import android.app.Dialog;
import android.view.View;

class PasswordDialogDismissListener implements android.view.View.OnClickListener {
	final PasswordResponseHandler parent;
	private final Dialog dialog;

	PasswordDialogDismissListener(PasswordResponseHandler parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
