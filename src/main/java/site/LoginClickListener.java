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

	LoginClickListener(Login log, EditText emailField,
			EditText passwordField) {
		login = log;
		this.emailField = emailField;
		this.passwordField = passwordField;
	}

	@Override
	public void onClick(View v) {
		String str_e = emailField.getText().toString();
		String str_password = passwordField.getText().toString();
		// validateInput sets login.hasError, and the request is sent only while it stays false.
		login.validateInput(str_e, str_password);

		if (!login.hasError) {
			ResponseCallback callback = new LoginResponseHandler(this, str_e);
			// The loading dialog is owned by the Login activity.
			Dialog loading = new Dialog(login);

			ServerRequestThread thread = new ServerRequestThread();

			// Sent as form pairs: action, email, password, app version, and G.deviceId under the
			// name IMEI.
			ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();
			vars.add(new BasicNameValuePair("action", "login"));
			vars.add(new BasicNameValuePair("email", str_e));
			vars.add(new BasicNameValuePair("password", str_password));
			vars.add(new BasicNameValuePair("app_version",
					G.versionName.toString()));
			vars.add(new BasicNameValuePair("IMEI", G.deviceId));

			thread.configure(login, loading, callback, G.serverUrl
					+ "action", vars);
			thread.setFlags(false, false);
			thread.start();
		}
	}

}
