/*
 * Closes the login message dialog. Only when the message type was success does it leave the login
 * screen, going to G.lastClass if one is set and to the dictionary activity otherwise.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class LoginSuccessDialogListener implements android.view.View.OnClickListener {
	final LoginResponseHandler parent;
	private final Dialog dialog;
	private final String messageType;

	LoginSuccessDialogListener(LoginResponseHandler parent, Dialog dialog,
			String messageType) {
		this.parent = parent;
		this.dialog = dialog;
		this.messageType = messageType;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (messageType.matches("success")) {
			// Return to the screen that asked for login, if any
			if (G.lastClass != null) {
				Intent i = new Intent(G.currentActivity,
						G.lastClass);
				// Cleared before starting, so the stored target is used once; a later login
				// without a new target goes to the dictionary.
				G.lastClass = null;
				G.currentActivity.startActivity(i);
				G.currentActivity.finish();
			} else {
				Intent i = new Intent(G.currentActivity,
						MiladDictionaryActivity.class);
				G.currentActivity.startActivity(i);
				G.currentActivity.finish();
			}

		}
	}

}
