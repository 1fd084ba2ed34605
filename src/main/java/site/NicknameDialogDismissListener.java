/*
 * Only closes the nickname result dialog; the account screen stays open whether the change
 * succeeded or not.
 */
package site;

import android.app.Dialog;
import android.view.View;

class NicknameDialogDismissListener implements android.view.View.OnClickListener {
	final NicknameResponseHandler parent;
	private final Dialog dialog;

	NicknameDialogDismissListener(NicknameResponseHandler parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
