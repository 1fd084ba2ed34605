/*
 * Decides from a server reply where the login screen leads. If MessageDialogs.handleLoginResponse
 * accepts the result, MyAccount opens; otherwise the stored e, h and nickname preferences are
 * blanked and Login opens again. Both paths use FLAG_ACTIVITY_CLEAR_TOP and finish the current
 * activity.
 */
package site;

import android.content.Intent;

import com.evlanor.Milad.G;

class SessionCheckCallback implements ResponseCallback {
	final Login login;

	SessionCheckCallback(Login login) {
		this.login = login;
	}

	@Override
	public void onResponse(boolean success, String result) {
		if (success) {

			if (MessageDialogs.handleLoginResponse(result)) {
				Intent intent = new Intent(G.currentActivity,
						MyAccount.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				G.currentActivity.startActivity(intent);
				G.currentActivity.finish();

			} else {

				// Session is no longer valid: clear stored credentials
				G.preferencesEditor.putString("e", "");
				G.preferencesEditor.putString("h", "");
				G.preferencesEditor.putString("nickname", "");
				G.preferencesEditor.commit();

				Intent i = new Intent(G.currentActivity, Login.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				G.currentActivity.startActivity(i);
				G.currentActivity.finish();

			}
		}
	}

}
