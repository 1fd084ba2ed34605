/*
 * On a tap, reads the email and password fields, lets Login check them and, when login.hasError
 * stays false, sends a login request on a new ServerRequestThread. The reply goes to a
 * LoginResponseHandler, which keeps the typed email so it can be stored on success. configure and
 * setFlags are static calls made before start(), so the request settings are handed to the class
 * rather than to this thread object.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class LoginClickListener implements android.view.View.OnClickListener {
	final Login login;
	private final EditText emailField;
	private final EditText passwordField;

	LoginClickListener(Login login, EditText emailField,
			EditText passwordField) {
		this.login = login;
		this.emailField = emailField;
		this.passwordField = passwordField;
	}

	@Override
	public void onClick(View v) {
		String email = emailField.getText().toString();
		String password = passwordField.getText().toString();
		// validateInput sets login.hasError, which is read right after; on invalid input no
		// request is built.
		login.validateInput(email, password);

		if (!login.hasError) {
			ResponseCallback callback = new LoginResponseHandler(this, email);
			Dialog loading = new Dialog(login);

			ServerRequestThread thread = new ServerRequestThread();

			// Sent as form pairs: action, email, password, app version, and G.deviceId under the
			// name IMEI.
			ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();
			vars.add(new BasicNameValuePair("action", "login"));
			vars.add(new BasicNameValuePair("email", email));
			vars.add(new BasicNameValuePair("password", password));
			vars.add(new BasicNameValuePair("app_version",
					G.versionName));
			vars.add(new BasicNameValuePair("IMEI", G.deviceId));

			ServerRequestThread.configure(login, loading, callback, G.serverUrl
					+ "action", vars);
			ServerRequestThread.setFlags(false, false);
			thread.start();
		}
	}

}
