/*
 * Handles the button on the server "error" dialog. It dismisses that non-cancelable dialog and
 * then calls finish() on G.currentActivity, closing the current screen.
 */
package site;

import android.app.Dialog;
import android.view.View;

import com.evlanor.Milad.G;

class CheckUpdateExitListener implements View.OnClickListener {
	final CheckUpdateResultRunnable owner;
	private final Dialog dialog;

	CheckUpdateExitListener(CheckUpdateResultRunnable owner, Dialog dialog) {

		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
		G.currentActivity.finish();
	}
}
