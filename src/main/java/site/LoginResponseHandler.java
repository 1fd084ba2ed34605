/*
 * Handles the server's reply to a login request and does nothing unless success is true. A null
 * result shows a failure toast. Otherwise the JSON is parsed, and when message_type is exactly
 * success the session values are written to preferences and committed. In every parsed case the
 * server's message appears in a message dialog, and its OK button passes control to
 * LoginSuccessDialogListener along with the message type.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements ResponseCallback {
	final LoginClickListener parent;
	private final String email;

	LoginResponseHandler(LoginClickListener parent, String email) {
		this.parent = parent;
		this.email = email;
	}

	@Override
	public void onResponse(boolean success, String result) {
		if (success) {
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					// Store the session returned by the server
					if (jsonObject.getString("message_type").matches("success")) {

						G.loggedIn=true;
						G.preferencesEditor.putString("first_visit_app",
								jsonObject.getString("time"));
						G.preferencesEditor.putString("e", email);
						G.preferencesEditor.putString("h",
								jsonObject.getString("hash_id"));
						G.preferencesEditor.putString("nickname",
								jsonObject.getString("nickname"));
						G.preferencesEditor.commit();

					}

					String messageType = jsonObject.getString("message_type");

					String message = jsonObject.getString("message");

					Dialog dialog = MessageDialogs.showMessageDialog(
							G.currentActivity, messageType,
							false, message);
					Button btn = (Button) dialog.findViewById(R.id.btn_ok);
					btn.setTextSize(G.fontSize);

					btn.setOnClickListener(new LoginSuccessDialogListener(
							this, dialog, messageType));

				} catch (JSONException e) {
					// A missing key or malformed JSON shows no dialog, only the failure toast.
					e.printStackTrace();
					Toast.makeText(G.currentActivity,
							"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(G.currentActivity,
						"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

}
