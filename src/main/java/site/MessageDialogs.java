/*
 * Shared helpers for result dialogs and for talking to the server about login and purchases.
 * showMessageDialog picks a layout from a status string and returns the dialog already shown, so
 * callers can wire its OK button themselves. handleLoginResponse turns a server reply into the
 * global G.loggedIn flag and stores profile fields, while sendPurchaseToken posts a purchase token
 * and reports whether the server answered success. Credentials come from preference keys e and h,
 * read fresh on each call.
 */
package site;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDialogs {
	public static Dialog showMessageDialog(Activity currentActivity,
			String status, boolean isCancelable, String text) {
		Dialog dialog = new Dialog(currentActivity);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		// String.matches tests the whole string against a pattern, so with these plain words it
		// acts as exact equality; error, error_retry_login and simple all share the error layout.
		if (status.matches("success")) {
			dialog.setContentView(R.layout.dialog_success);
		} else if (status.matches("error")) {
			dialog.setContentView(R.layout.dialog_error);
		} else if (status.matches("error_retry_login")) {
			dialog.setContentView(R.layout.dialog_error);
		} else if (status.matches("simple")) {
			dialog.setContentView(R.layout.dialog_error);
		} else if (status.matches("dialog_type_1")) {
			dialog.setContentView(R.layout.dialog_type_1);
		}

		// When true, the Dialog default is kept; false stops the back key from closing it, so only
		// a button the caller wires can close it.
		if (!isCancelable) {
			dialog.setCancelable(false);
		}

		TextView textView = (TextView) dialog.findViewById(R.id.txt_result);
		// Message text is two units below the app-wide font size, so a fontSize of 16 gives 14.
		textView.setTextSize(G.fontSize - 2);

		textView.setText(text.toString());
		textView.setGravity(Gravity.CENTER);

		// Shown before returning, so callers attach click listeners to a dialog that is already
		// visible.
		dialog.show();
		return dialog;
	}

	/**
	 * Builds the check_login form but does not send it; stored email or hash that is missing goes
	 * out as an empty string.
	 */
	public static ArrayList<NameValuePair> buildLoginParams() {
		String email = G.preferences.getString("e", "");
		String hash_id = G.preferences.getString("h", "");
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("action", "check_login"));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("hash_id", hash_id));
		params.add(new BasicNameValuePair("app_version", G.versionName));
		params.add(new BasicNameValuePair("IMEI", G.deviceId));

		return params;
	}

	/**
	 * Returns and stores the login state, which is true only when the reply parses and
	 * message_type is exactly success. A null reply, malformed JSON or any other message_type
	 * leaves G.loggedIn false. A missing time or nickname throws after the flag was set true, and
	 * the catch resets it to false.
	 */
	public static boolean handleLoginResponse(String response) {
		if (response != null) {
			try {
				JSONObject resObject = new JSONObject(response);
				if (resObject.getString("message_type").matches("success")) {
					G.loggedIn = true;

					G.preferencesEditor.putString("first_visit_app",
							resObject.getString("time"));
					G.preferencesEditor.putString("nickname",
							resObject.getString("nickname"));
					G.preferencesEditor.commit();
				} else {
					G.loggedIn = false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				G.loggedIn = false;
			}
		} else {
			G.loggedIn = false;
		}
		return G.loggedIn;
	}

	/**
	 * Posts the purchase payload and token to the action endpoint and blocks until the reply
	 * arrives. Returns true only for a success message_type; a null reply or one that does not
	 * parse returns false.
	 */
	public static boolean sendPurchaseToken(String payload, String token) {
		boolean success = false;

		String email = G.preferences.getString("e", "");
		String hash_id = G.preferences.getString("h", "");
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		params.add(new BasicNameValuePair("action", "purchase_send_token"));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("hash_id", hash_id));
		params.add(new BasicNameValuePair("payload", payload.toString()));
		params.add(new BasicNameValuePair("token", token.toString()));

		String response = HttpClientHelper.postForm(G.serverUrl
				+ "action", params);

		if (response != null) {
			try {
				JSONObject resObject = new JSONObject(response);
				if (resObject.getString("message_type").matches("success")) {
					success = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return success;
	}
}
