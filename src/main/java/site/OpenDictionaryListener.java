/*
 * Leaves the login screen for the dictionary activity and finishes the current activity, so back
 * does not return to login.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class OpenDictionaryListener implements android.view.View.OnClickListener {
	final Login login;

	OpenDictionaryListener(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}
}
