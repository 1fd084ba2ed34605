package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class OpenRecoveryListener implements android.view.View.OnClickListener {
	final Login login;

	OpenRecoveryListener(Login log) {
		login = log;
	}

	@Override
	public void onClick(View v) {
		// Login stays underneath, so a finished Recovery returns to it.
		Intent intent2 = new Intent(G.currentActivity, Recovery.class);
		G.currentActivity.startActivity(intent2);
	}
}
