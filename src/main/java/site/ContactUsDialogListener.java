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

	ContactUsDialogListener(ContactUsResponseHandler contacttRespo,
			Dialog messageDialog2, String msgType2) {
		super();
		parent = contacttRespo;
		messageDialog = messageDialog2;
		msgType = msgType2;

	}

	/**
	 * The dialog is dismissed for every type, but only "success" leaves for the dictionary screen.
	 * Otherwise the form stays open.
	 */
	public void onClick(View view) {
		messageDialog.dismiss();
		if (msgType.matches("success")) {
			Intent ii = new Intent(G.currentActivity,
					MiladDictionaryActivity.class);
			G.currentActivity.startActivity(ii);
			G.currentActivity.finish();
		}
	}

}
