/*
 * Click handler that returns from the settings screen by starting MiladDictionaryActivity from
 * G.currentActivity and then finishing the current activity.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class BackToDictionaryListener implements OnClickListener {
	final Setting settings;

	BackToDictionaryListener(Setting setting) {
		this.settings = setting;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		// Finishing after starting means Back from the dictionary will not reopen this screen.
		G.currentActivity.finish();
	}
}
