/*
 * Starts the recovery screen without finishing the current one, so when Recovery finishes, the
 * screen underneath shows again.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class OpenRecoveryListener implements android.view.View.OnClickListener {
	final Login login;

	OpenRecoveryListener(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity, Recovery.class);
		G.currentActivity.startActivity(intent);
	}
}
