/*
 * Closes the update-check dialog when its button is tapped. It is used on the success path, where
 * the app keeps running.
 */
package site;

import android.app.Dialog;
import android.view.View;

class CheckUpdateDismissListener implements View.OnClickListener {
	final CheckUpdateResultRunnable owner;
	private final Dialog dialog;

	CheckUpdateDismissListener(CheckUpdateResultRunnable owner,
			Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
