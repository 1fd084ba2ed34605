/*
 * OK handler for the register result dialog. Any result dismisses the dialog, but only an exact
 * "success" moves on. It goes to G.lastClass if one was set, otherwise to MiladDictionaryActivity,
 * and finishes the current activity either way.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class RegisterDialogOkListener implements View.OnClickListener {
	final RegisterResponseHandler responseHandler;
	private final Dialog dialog;
	private final String messageType;

	RegisterDialogOkListener(RegisterResponseHandler responseHandler, Dialog dialog, String messageType) {
		this.responseHandler = responseHandler;
		this.dialog = dialog;
		this.messageType = messageType;
	}

	@Override
	public void onClick(android.view.View v) {
		this.dialog.dismiss();
		if (this.messageType.matches("success")) {
			if(G.lastClass != null){
				Intent intent = new Intent(G.currentActivity, G.lastClass);
				// Cleared before starting, so a saved destination is used only once.
				G.lastClass = null;
				G.currentActivity.startActivity(intent);
				G.currentActivity.finish();
			} else {
				Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
				G.currentActivity.startActivity(intent);
				G.currentActivity.finish();
			}
		}
	}
}
