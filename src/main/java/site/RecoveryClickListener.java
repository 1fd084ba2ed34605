/*
 * Checks the typed email through Recovery.validateEmail and, when recovery.hasError stays false,
 * sends a password restore request on a new ServerRequestThread. Only the action and the email are
 * sent, without the app_version and IMEI pairs that the other requests carry. The reply goes to
 * RecoveryResponseHandler.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class RecoveryClickListener implements android.view.View.OnClickListener {
	final Recovery recovery;
	private final EditText emailField;
	RecoveryClickListener(Recovery recovery, EditText emailField) {
		this.recovery = recovery;
		this.emailField=emailField;
	}

	@Override
	public void onClick(View v) {

		String email = emailField.getText().toString();

		recovery.validateEmail(email);

		if (!recovery.hasError) {
			ResponseCallback callback = new RecoveryResponseHandler(this);
			Dialog loading = new Dialog(recovery);
			ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();
			vars.add(new BasicNameValuePair("action", "restore_password"));
			vars.add(new BasicNameValuePair("email", email));
			ServerRequestThread thread = new ServerRequestThread();
			ServerRequestThread.configure(recovery, loading, callback, G.serverUrl
					+ "action", vars);
			ServerRequestThread.setFlags(false, false);
			thread.start();
		}
	}

}
