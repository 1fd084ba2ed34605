/*
 * Click handler that opens MiladDictionaryActivity from whatever activity G.currentActivity holds,
 * then finishes that activity.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AboutUsBackListener implements OnClickListener {
	final AboutUs aboutUs;

	AboutUsBackListener(AboutUs aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		// Finishing the current activity keeps it off the back stack, so Back from the dictionary
		// does not return here.
		G.currentActivity.finish();
	}
}
