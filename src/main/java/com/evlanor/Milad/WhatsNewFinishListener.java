/*
 * Click handler for the last What's New page. It records the current version code in preferences
 * and then replaces the What's New activity with MiladDictionaryActivity.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WhatsNewFinishListener implements OnClickListener {
	final WhatsNewPagerAdapter adapter;
	
	WhatsNewFinishListener(WhatsNewPagerAdapter wnpa) {
		this.adapter = wnpa;
	}

	@Override
	public void onClick(View arg0) {
		// The version code is stored under this key and committed before the screen changes.
		G.preferencesEditor.putInt("last_version_code_visit_quide",
				G.versionCode);
		G.preferencesEditor.commit();

		// The adapter's WhatsNew activity serves as the context and is the activity that gets
		// finished.
		Intent intent = new Intent(adapter.whatsNew, MiladDictionaryActivity.class);
		adapter.whatsNew.startActivity(intent);
		adapter.whatsNew.finish();
	}
}
