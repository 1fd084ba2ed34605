/*
 * Click handler for the splash dialog's login button. It closes the dialog, records the splash
 * class in G.lastClass, then starts Login from G.currentActivity and finishes that activity.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

/**
 * Opens Login from the splash's dialog; after login the user comes back to the splash.
 */
class LoginRedirectListener implements View.OnClickListener {
	private final Dialog dialog;

	LoginRedirectListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Set before Login starts, so the value is already in place when Login runs.
		G.lastClass = BazaarRemoveAdsSplash.class;
		Intent intent = new Intent(G.currentActivity, Login.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}
}
