/*
 * Handles the exit dialog's negative button by cancelling the dialog, so the dictionary activity
 * keeps running.
 */
package com.evlanor.Milad;

import android.content.DialogInterface;

class CancelExitClickListener implements DialogInterface.OnClickListener {
	final MiladDictionaryActivity activity;

	CancelExitClickListener(MiladDictionaryActivity miladDictionaryActivity) {
		this.activity = miladDictionaryActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
