/*
 * Builds the account screen from a server reply. When success is true and
 * MessageDialogs.handleLoginResponse accepts the result, it inflates the layout, sets text sizes
 * and copies the stored email, hash id and nickname into the MyAccount fields. It then attaches
 * click listeners for the menu, the nickname edit, the password change and back. When
 * handleLoginResponse rejects the result, it opens the dictionary activity instead and finishes
 * this one.
 */
package site;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

class MyAccountLoadCallback implements ResponseCallback {
	final MyAccount account;

	MyAccountLoadCallback(MyAccount account) {
		this.account = account;
	}

	@Override
	public void onResponse(boolean success, String result) {
		if (success) {

			if (MessageDialogs.handleLoginResponse(result)) {
				// The layout must be set first; the findViewById calls below search it and would
				// return null before.
				account.setContentView(R.layout.site_my_account);

				ImageView img_slide_menu = (ImageView) account
						.findViewById(R.id.img_slide_menu);
				// Stored in G.slidingMenu because MyAccountMenuListener toggles that shared menu
				// at click time.
				G.slidingMenu = G
						.createSlidingMenu(account);
				img_slide_menu
						.setOnClickListener(new MyAccountMenuListener(this));

				TextView txtTitle = (TextView) account
						.findViewById(R.id.txtTitle);
				TextView txt1 = (TextView) account.findViewById(R.id.txt1);
				TextView txt2 = (TextView) account.findViewById(R.id.txt2);
				TextView txt3 = (TextView) account.findViewById(R.id.txt3);
				TextView txt4 = (TextView) account.findViewById(R.id.txt4);

				txtTitle.setTextSize(G.fontSize + 4);

				txt1.setTextSize(G.fontSize);
				txt2.setTextSize(G.fontSize);
				txt3.setTextSize(G.fontSize);
				txt4.setTextSize(G.fontSize);

				final EditText edtNickname = (EditText) account
						.findViewById(R.id.edt_nickname);
				EditText edtCurrentPassword = (EditText) account
						.findViewById(R.id.edtCurrentPassword);
				final EditText edtNewPassword = (EditText) account
						.findViewById(R.id.edtNewPassword);
				final EditText edtNewPasswordRe = (EditText) account
						.findViewById(R.id.edtNewPasswordRe);
				TextView txt_email = (TextView) account
						.findViewById(R.id.txt_email);
				txt_email.setTextSize(G.fontSize);
				// Missing keys become empty strings. The edit listeners send hashId as hash_id.
				account.email = G.preferences.getString("e", "");
				account.hashId = G.preferences.getString("h", "");
				account.nickname = G.preferences.getString(
						"nickname", "");
				txt_email.setText(account.email);
				edtNickname.setText(account.nickname);
				Button btn_edit_nickname = (Button) account
						.findViewById(R.id.btn_edit_nickname);
				btn_edit_nickname.setTextSize(G.fontSize);
				btn_edit_nickname.setOnClickListener(new NicknameEditListener(
						this, edtNickname));

				Button btnChangePassword = (Button) account
						.findViewById(R.id.btnChangePassword);
				btnChangePassword.setTextSize(G.fontSize);
				btnChangePassword
						.setOnClickListener(new PasswordChangeListener(this,
								edtNewPassword, edtNewPasswordRe,
								edtCurrentPassword, edtNickname));

				ImageView btnBack = (ImageView) account
						.findViewById(R.id.btnBack);
				btnBack.setOnClickListener(new MyAccountBackListener(this));

			} else {

				Intent intent = new Intent(G.currentActivity,
						MiladDictionaryActivity.class);
				G.currentActivity.startActivity(intent);
				G.currentActivity.finish();

			}
		}
	}

}
