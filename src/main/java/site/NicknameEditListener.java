/*
 * Sends a nickname change for the signed-in account on a new ServerRequestThread and routes the
 * reply to NicknameResponseHandler. The email and hash id come from the MyAccount fields as they
 * are at tap time. The typed nickname is sent without any local check, so an empty field goes out
 * as an empty value.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class NicknameEditListener implements android.view.View.OnClickListener {
	final MyAccountLoadCallback parent;
	private final EditText edtNickname;

	NicknameEditListener(MyAccountLoadCallback parent, EditText edtNickname) {
		this.parent = parent;
		this.edtNickname = edtNickname;
	}

	@Override
	public void onClick(View v) {
		ResponseCallback callback = new NicknameResponseHandler(this);

		Dialog loading = new Dialog(parent.account);

		ArrayList<NameValuePair> vars = new ArrayList<NameValuePair>();

		vars.add(new BasicNameValuePair("action", "change_nickname"));
		vars.add(new BasicNameValuePair("email", parent.account.email));
		vars.add(new BasicNameValuePair("hash_id", parent.account.hashId));
		vars.add(new BasicNameValuePair("nickname", edtNickname.getText()
				.toString()));
		vars.add(new BasicNameValuePair("app_version",
				G.versionName));
		vars.add(new BasicNameValuePair("IMEI", G.deviceId));
		ServerRequestThread thread = new ServerRequestThread();
		ServerRequestThread.configure(parent.account, loading, callback,
				G.serverUrl + "action", vars);
		ServerRequestThread.setFlags(false, false);
		thread.start();

	}

}
