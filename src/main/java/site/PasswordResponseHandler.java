/*
 * Handles the reply to a password change and does nothing unless success is true. A null result or
 * bad JSON shows a failure toast on the account screen. When the type is exactly success, it saves
 * the new hash id and nickname to preferences, copies them into the MyAccount fields and shows the
 * nickname in its field. Then it displays the server message with an OK button that only closes
 * it.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordResponseHandler implements ResponseCallback {
	final PasswordChangeListener parent;
	private final EditText nicknameField;

	PasswordResponseHandler(PasswordChangeListener parent,
			EditText nicknameField) {
		this.parent = parent;
		this.nicknameField = nicknameField;
	}

	@Override
	public void onResponse(boolean success, String result) {
		if (success) {
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					// The server issues a new hash id after a password change
					if (jsonObject.getString("message_type").matches("success")) {
						G.preferencesEditor.putString("h",
								jsonObject.getString("hash_id"));
						G.preferencesEditor.putString("nickname",
								jsonObject.getString("nickname"));
						G.preferencesEditor.commit();

						// The in-memory hashId must be updated because NicknameEditListener and
						// PasswordChangeListener read account.hashId on each click; without it the
						// next request from this screen would send the old value.
						parent.parent.account.hashId = jsonObject
								.getString("hash_id");
						parent.parent.account.nickname = jsonObject
								.getString("nickname");
						nicknameField
								.setText(parent.parent.account.nickname);
					}

					String messageType = jsonObject.getString("message_type");

					String message = jsonObject.getString("message");

					Dialog dialog = MessageDialogs.showMessageDialog(
							G.currentActivity, messageType,
							false, message);
					Button btn = (Button) dialog.findViewById(R.id.btn_ok);
					btn.setTextSize(G.fontSize);

					btn.setOnClickListener(new PasswordDialogDismissListener(
							this, dialog));

				} catch (JSONException e) {
					// A missing key or bad JSON shows no dialog, only the failure toast.
					e.printStackTrace();
					Toast.makeText(parent.parent.account,
							"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(parent.parent.account,
						"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

}
