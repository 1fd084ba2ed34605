/*
 * Replaces the listen screen's text field with the clipboard's text on click, using the text
 * ClipboardManager obtained through the Listen activity.
 */
package com.evlanor.Milad;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.EditText;

final class PasteClickListener implements View.OnClickListener {
	final Listen listen;
	private final EditText edtListen;

	PasteClickListener(Listen listen, EditText edtListen) {
		this.listen = listen;
		this.edtListen = edtListen;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) listen.getSystemService(Context.CLIPBOARD_SERVICE);
		// the clipboard may be empty
		CharSequence clipText = clipboard.getText();
		if (clipText != null) {
			// Existing text is overwritten, not appended to.
			edtListen.setText(clipText.toString());
		}
	}
}
