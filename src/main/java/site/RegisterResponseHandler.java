/*
 * Receives the register request's outcome. When success is true and the body parses, a
 * message_type of "success" sets G.loggedIn and saves the server time and hash_id together with
 * the typed email and nickname. Every parsed reply then gets a MessageDialogs dialog whose OK
 * button uses RegisterDialogOkListener. A null body or a JSON error shows a fixed toast. When
 * success is false, nothing happens at all.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler implements ResponseCallback {
	final RegisterClickListener submitListener;
	private final String email;
	private final String nickname;
	
	RegisterResponseHandler(
			RegisterClickListener submitListener,
			String email, String nickname) {
		this.submitListener = submitListener;
		this.email = email;
		this.nickname = nickname;
	}

	@Override
	public void onResponse(boolean success, String result) {


		if (success) {

			if (result != null) {
				try {
					JSONObject jObject = new JSONObject(result);
					if (jObject.getString("message_type").matches("success")) {
						
						// Set in memory first, then persisted. The "e" and "h" values saved here
						// are the ones later forum requests send.
						G.loggedIn = true;
						
						G.preferencesEditor.putString("first_visit_app", jObject.getString("time"));
						G.preferencesEditor.putString("e", this.email);
				    	G.preferencesEditor.putString("h", jObject.getString("hash_id"));
				    	G.preferencesEditor.putString("nickname", this.nickname);
						G.preferencesEditor.commit();

					}

					
					// Read outside the success branch, so failure messages also get a dialog. The
					// OK listener uses this value to decide whether to navigate.
					String messageType = jObject
							.getString("message_type");
					
					Dialog dialog = MessageDialogs.showMessageDialog(this.submitListener.register, messageType, false,
							jObject.getString("message"));

					Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
					btnOk.setTextSize(G.fontSize);
					btnOk.setOnClickListener(new RegisterDialogOkListener(this, dialog, messageType));
				} catch (JSONException e) {
					// Also reached when any read key is missing. If only message is absent, the
					// login data has already been committed.
					e.printStackTrace();
					Toast.makeText(
							this.submitListener.register,
							"\u0627\u062A\u0635\u0627\u0644 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0627\u0645\u06A9\u0627\u0646\u067E\u0630\u06CC\u0631 \u0646\u0645\u06CC \u0628\u0627\u0634\u062F", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(
						this.submitListener.register,
						"\u0627\u062A\u0635\u0627\u0644 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0627\u0645\u06A9\u0627\u0646\u067E\u0630\u06CC\u0631 \u0646\u0645\u06CC \u0628\u0627\u0634\u062F", Toast.LENGTH_LONG)
						.show();
			}
		}
	}
}
