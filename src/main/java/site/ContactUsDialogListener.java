/*
 * Handles the OK button of the dialog shown after a contact-us reply. Each click closes the
 * dialog; a success reply also opens the dictionary screen and finishes the current activity.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

final class ContactUsDialogListener implements View.OnClickListener {
	final ContactUsResponseHandler parent;
	private final Dialog messageDialog;
	private final String msgType;

	ContactUsDialogListener(ContactUsResponseHandler parent,
			Dialog messageDialog, String msgType) {
		this.parent = parent;
		this.messageDialog = messageDialog;
		this.msgType = msgType;

	}

	public void onClick(View view) {
		messageDialog.dismiss();
		// matches tests the whole string as a regex, so only a type exactly equal to success
		// leaves the screen; any other type only closes the dialog.
		if (msgType.matches("success")) {
			Intent intent = new Intent(G.currentActivity,
					MiladDictionaryActivity.class);
			G.currentActivity.startActivity(intent);
			G.currentActivity.finish();
		}
	}

}
