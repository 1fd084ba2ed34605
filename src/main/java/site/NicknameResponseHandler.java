/*
 * Handles the reply to a nickname change and does nothing unless success is true. A null result or
 * unparsable JSON shows a failure toast on the account screen, which it reaches through
 * parent.parent.account. When message_type is exactly success, it writes and commits only the
 * nickname preference and leaves the MyAccount fields as they are. In each parsed case the server
 * message is shown with an OK button that just closes it.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameResponseHandler implements ResponseCallback {
	final NicknameEditListener parent;

	NicknameResponseHandler(NicknameEditListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(boolean success, String result) {
		if (success) {
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					if (jsonObject.getString("message_type").matches("success")) {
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

					btn.setOnClickListener(new NicknameDialogDismissListener(
							this, dialog));

				} catch (JSONException e) {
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
