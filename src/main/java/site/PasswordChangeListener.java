/*
 * Sends a password change for the signed-in account when validatePasswords leaves
 * MyAccount.hasError false. Only the new password and its repeat are checked locally; the current
 * password is sent as typed. The request carries the email and hash id from the MyAccount fields.
 * The reply goes to a PasswordResponseHandler, which also gets the nickname field so it can show
 * the nickname the server returns.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PasswordChangeListener implements android.view.View.OnClickListener {
	final MyAccountLoadCallback parent;
	private final EditText newPasswordField;
	private final EditText newPasswordReField;
	private final EditText currentPasswordField;
	private final EditText nicknameField;

	PasswordChangeListener(MyAccountLoadCallback parent,
			EditText newPasswordField, EditText newPasswordReField,
			EditText currentPasswordField, EditText nicknameField) {
		this.parent = parent;
		this.newPasswordField = newPasswordField;
		this.newPasswordReField = newPasswordReField;
		this.currentPasswordField = currentPasswordField;
		this.nicknameField = nicknameField;
	}

	@Override
	public void onClick(View v) {
		parent.account.validatePasswords(newPasswordField.getText()
				.toString(), newPasswordReField.getText().toString());

		if (!parent.account.hasError) {

			ResponseCallback callback = new PasswordResponseHandler(this,
					nicknameField);

			Dialog loading = new Dialog(parent.account);

			ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();

			vars.add(new BasicNameValuePair("action", "change_password"));
			vars.add(new BasicNameValuePair("email", parent.account.email));
			vars.add(new BasicNameValuePair("hash_id", parent.account.hashId));

			vars.add(new BasicNameValuePair("currentpassword",
					currentPasswordField.getText().toString()));

			// Only the first new-password field is sent; the repeat field serves only the local
			// check above.
			vars.add(new BasicNameValuePair("password", newPasswordField
					.getText().toString()));
			vars.add(new BasicNameValuePair("app_version",
					G.versionName));
			vars.add(new BasicNameValuePair("IMEI", G.deviceId));

			ServerRequestThread thread = new ServerRequestThread();
			ServerRequestThread.configure(parent.account, loading, callback,
					G.serverUrl + "action", vars);
			ServerRequestThread.setFlags(false, false);
			thread.start();

		}
	}

}
