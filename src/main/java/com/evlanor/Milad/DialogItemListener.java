/*
 * Click handler for one entry in a copy dialog: it copies the captured text to the clipboard and
 * closes the dialog.
 */
package com.evlanor.Milad;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogItemListener implements OnClickListener {
	private final String text;
	private final Dialog dialog;

	DialogItemListener(String str, Dialog dialog) {
		this.text = str;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		// Uses the clipboard manager held statically on ViewTranslate.
		ViewTranslate.clipboardManager.setText(text.toString());
		dialog.dismiss();
	}
}
