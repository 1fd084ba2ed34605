/*
 * Click handler that only dismisses the dialog it was built with.
 */
package com.evlanor.Milad;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener {
	private final Dialog dialog;

	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
