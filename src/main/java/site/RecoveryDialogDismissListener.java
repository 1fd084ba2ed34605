/*
 * Closes the recovery message dialog. When the message type was exactly success, it also finishes
 * the current activity, returning to the screen that opened recovery.
 */
package site;

import android.app.Dialog;
import android.view.View;

import com.evlanor.Milad.G;

class RecoveryDialogDismissListener implements android.view.View.OnClickListener {
	final RecoveryResponseHandler parent;
	private final Dialog dialog;
	private final String messageType;

	RecoveryDialogDismissListener(RecoveryResponseHandler parent,
			Dialog dialog, String messageType) {
		this.parent = parent;
		this.dialog = dialog;
		this.messageType = messageType;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (messageType.matches("success")) {
			G.currentActivity.finish();
		}
	}

}
