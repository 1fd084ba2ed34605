/*
 * Closes the request's loading dialog when the dialog's own button is tapped, reaching the dialog
 * through the runnable's owner thread.
 */
package site;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
	final LoadingDialogRunnable parent;

	DismissClickListener(LoadingDialogRunnable runnable) {
		this.parent = runnable;
	}

	@Override
	public void onClick(View v) {
		parent.owner.dialog.dismiss();
	}
}
