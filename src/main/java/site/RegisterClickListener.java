/*
 * Submit handler for the Register screen. It reads the four fields and asks
 * Register.validateFields to check them. Only if hasError is then false does it send a register
 * POST to G.serverUrl+"action" on a ServerRequestThread, carrying email, password, nickname, app
 * version and G.deviceId. The reply goes to a RegisterResponseHandler, which keeps the typed email
 * and nickname so they can be saved on success.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class RegisterClickListener implements View.OnClickListener {
	final Register register;
	private final EditText emailInput;
	private final EditText passwordInput;
	private final EditText confirmInput;
	private final EditText nicknameInput;

	RegisterClickListener(final Register register, final EditText emailInput,
			final EditText passwordInput, final EditText confirmInput, final EditText nicknameInput) {
		this.register = register;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
		this.confirmInput = confirmInput;
		this.nicknameInput = nicknameInput;
	}

	@Override
	public void onClick(final android.view.View v) {

		final String email = this.emailInput.getText().toString();
		final String password = this.passwordInput.getText().toString();
		final String confirm = this.confirmInput.getText().toString();
		final String nickname = this.nicknameInput.getText().toString();

		// The hasError check below depends on this call having set register.hasError for exactly
		// these values.
		this.register.validateFields(email, password, confirm, nickname);

		if (!this.register.hasError) {

			// The handler saves these two typed values on success, because the reply supplies only
			// time and hash_id.
			final RegisterResponseHandler handler = new RegisterResponseHandler(
					this, email, nickname);

			final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("action", "register"));
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("password", password));
			nameValuePairs.add(new BasicNameValuePair("nickname", nickname));
			nameValuePairs.add(new BasicNameValuePair("app_version",G.versionName));
			nameValuePairs.add(new BasicNameValuePair("IMEI",G.deviceId));

			// A new Dialog bound to the Register activity is passed to the request thread along
			// with the handler.
			final Dialog dialog = new Dialog(this.register);
			final ServerRequestThread serverRequestThread = new ServerRequestThread();
			ServerRequestThread.configure(this.register, dialog, handler, G.serverUrl
					+ "action", nameValuePairs);
			ServerRequestThread.setFlags(false, false);
			serverRequestThread.start();
		}
	}
}
