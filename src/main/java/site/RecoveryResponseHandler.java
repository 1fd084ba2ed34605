/*
 * Handles the reply to a password restore request and does nothing unless success is true. A null
 * result, or JSON without message_type or message, shows a failure toast on the recovery screen.
 * Otherwise the server message is shown, and the message type is passed on so the OK button can
 * decide whether to leave the screen. No preferences are touched here.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class RecoveryResponseHandler implements ResponseCallback {
	final RecoveryClickListener parent;

	RecoveryResponseHandler(RecoveryClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResponse(boolean success, String result) {
		if (success) 
		{
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					String messageType = jsonObject.getString("message_type");

					String message = jsonObject.getString("message");

					Dialog dialog = MessageDialogs.showMessageDialog(
							G.currentActivity, messageType,
							false, message);
					Button btn = (Button) dialog.findViewById(R.id.btn_ok);
					btn.setTextSize(G.fontSize);

					btn.setOnClickListener(new RecoveryDialogDismissListener(
							this, dialog, messageType));

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(parent.recovery,
							"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(parent.recovery,
						"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

}
