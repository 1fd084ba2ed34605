/*
 * Opens or closes the shared sliding menu when the main screen's menu icon is tapped.
 */
package com.evlanor.Milad;

import android.view.View;

final class MiladMenuClickListener implements View.OnClickListener {
	final MiladDictionaryActivity activity;

	MiladMenuClickListener(MiladDictionaryActivity miladDictionaryActivity) {
		this.activity = miladDictionaryActivity;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
