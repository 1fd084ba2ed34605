/*
 * Sends the contact form to the server. Each click builds a fresh ContactUsResponseHandler over
 * the same four fields and packs the field text, fixed values and app and device values from G
 * into POST pairs. It then sets the static request state of ServerRequestThread and starts a new
 * thread, whose reply goes to that handler.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

final class ContactUsSubmitListener implements View.OnClickListener {
	final ContactUs contactUs;
	private final EditText emailField;
	private final EditText nameField;
	private final EditText subjectField;
	private final EditText messageField;

	ContactUsSubmitListener(ContactUs contactus, EditText edtEmail,
			EditText edtName, EditText edtSubject, EditText edtMessage) {

		this.contactUs = contactus;
		this.emailField = edtEmail;
		this.nameField = edtName;
		this.subjectField = edtSubject;
		this.messageField = edtMessage;
	}

	public void onClick(View view) {

		// A new handler per click; on a success reply it clears these same fields.
		ResponseCallback onResponseCallback = new ContactUsResponseHandler(this,
				emailField, nameField, subjectField, messageField);
		// This new Dialog is passed to ServerRequestThread as its loading dialog.
		Dialog loadingDialog = new Dialog(contactUs);
		ArrayList postParameters = new ArrayList();

		postParameters.add(new BasicNameValuePair("action", "app_contact_us"));
		postParameters.add(new BasicNameValuePair("email", emailField.getText()
				.toString()));
		postParameters.add(new BasicNameValuePair("name", nameField.getText()
				.toString()));
		postParameters.add(new BasicNameValuePair("subject", subjectField
				.getText().toString()));
		postParameters.add(new BasicNameValuePair("message", messageField
				.getText().toString()));
		postParameters.add(new BasicNameValuePair("from", "1"));
		postParameters.add(new BasicNameValuePair("app_version",
				G.versionName));
		postParameters.add(new BasicNameValuePair("IMEI", G.deviceId));
		ServerRequestThread post = new ServerRequestThread();

		// configure and setFlags write static fields that run() reads, so both must come before
		// post.start(). A later request configured before this thread reads them would replace
		// these values.
		ServerRequestThread.configure(contactUs, loadingDialog,
				onResponseCallback,
				G.serverUrl + "contact_us", postParameters);
		// Both flags are off: no dismiss button, and the dialog can't be cancelled.
		ServerRequestThread.setFlags(false, false);
		post.start();
	}
}
