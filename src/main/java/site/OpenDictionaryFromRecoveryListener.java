/*
 * Leaves the recovery screen for the dictionary activity, finishing the current activity so back
 * does not lead to recovery again.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class OpenDictionaryFromRecoveryListener implements android.view.View.OnClickListener {
	final Recovery recovery;

	OpenDictionaryFromRecoveryListener(Recovery recovery) {
		this.recovery = recovery;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}

}
