/*
 * Base for the app's screens. On each resume it records itself as G.currentActivity, refreshes any
 * shared list adapters, replaces the shared speech engine and rewires the sliding menu. On destroy
 * it runs ActivityCleaner and only logs a failure.
 */
package com.evlanor.Milad;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import extra.ActivityCleaner;

import java.util.Locale;

public class ActivityEnhanced extends Activity {

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			ActivityCleaner.clean(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {

		// Set first, so listeners and G code reached afterwards see this screen.
		G.currentActivity = this;
		super.onResume();

		if (G.bigAppAdapter != null) {
			G.bigAppAdapter.notifyDataSetChanged();
		}

		if (G.floutAppAdapter != null) {
			G.floutAppAdapter.notifyDataSetChanged();
		}
		
		if (G.starAdapter != null) {
			G.starAdapter.notifyDataSetChanged();
		}
		
		try {
			// A new engine replaces G.tts on every resume, the old one shut down; failures are
			// only logged.
			if (G.tts != null) {
				G.tts.shutdown();
			}
			G.tts = new TextToSpeech(this, null);
			G.tts.setLanguage(Locale.US);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// G.slidingMenu must already exist at this point, so subclasses create it in onCreate.
		G.setupSlidingMenu(G.slidingMenu);

	}

}
