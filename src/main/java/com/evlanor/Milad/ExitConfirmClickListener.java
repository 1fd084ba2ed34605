/*
 * Handles the exit dialog's positive button by finishing the dictionary activity passed in at
 * construction, which closes the main screen.
 */
package com.evlanor.Milad;

import android.content.DialogInterface;

final class ExitConfirmClickListener implements DialogInterface.OnClickListener {
	final MiladDictionaryActivity activity;

	ExitConfirmClickListener(MiladDictionaryActivity miladDictionaryActivity) {
		this.activity = miladDictionaryActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}
