/*
 * Clears the text field given at construction when the bound view is clicked, and leaves speech
 * state untouched.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.EditText;

final class CleanClickListener implements View.OnClickListener {
	final Listen listen;
	private final EditText edtListen;

	CleanClickListener(Listen listen, EditText edtListen) {
		this.listen = listen;
		this.edtListen = edtListen;
	}

	@Override
	public void onClick(View v) {
		edtListen.setText("");
	}
}
