/*
 * Shows the password-recovery screen to users who are not logged in; a logged-in user is sent
 * straight to MyAccount. The screen builds the sliding menu and sets text sizes from G, then wires
 * the menu, send and home buttons to their listeners. hasError holds the result of the last
 * validateEmail call.
 */
package site;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.FarsiTextUtil;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

public class Recovery extends ActivityEnhanced {

	boolean hasError = false;

	/**
	 * Sets hasError on every path: true, with a toast, when the email is empty or fails
	 * isValidEmail, and false otherwise. Emptiness is checked first, so an empty email gets its
	 * own toast rather than the invalid-email one.
	 */
	final void validateEmail(String email) {

		if (email.matches("")) {
			Toast.makeText(this, "ایمیل را وارد نکرده اید", Toast.LENGTH_SHORT)
					.show();
			hasError = true;
		} else if (!FarsiTextUtil.isValidEmail(email)) {
			Toast.makeText(this, "ایمیل نامعتبر است", Toast.LENGTH_SHORT).show();
			hasError = true;
		} else {
			hasError = false;
		}

	}

	/**
	 * Back goes to the dictionary screen instead of returning to the previous activity.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When logged in, the else branch is skipped, so this activity never sets a layout or any
		// listener.
		if (G.loggedIn) {
			Intent intent = new Intent(G.currentActivity,
					MyAccount.class);
			G.currentActivity.startActivity(intent);
			G.currentActivity.finish();
		} else {
			setContentView(R.layout.site_recovery);
			ImageView btnMenu = (ImageView) findViewById(R.id.img_slide_menu);
			
			// The sliding menu is built for this activity and stored in G before the menu button's
			// listener is attached.
			G.slidingMenu = G.createSlidingMenu(this);
			btnMenu.setOnClickListener(new RecoveryMenuListener(this));

			TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
			TextView txt1 = (TextView) findViewById(R.id.txt1);
			TextView txt2 = (TextView) findViewById(R.id.txt2);
			
			// The title is drawn 4 units larger than the body text size taken from G.
			txtTitle.setTextSize(G.fontSize + 4);
			txt1.setTextSize(G.fontSize);
			txt2.setTextSize(G.fontSize);

			final EditText edtEmail = (EditText) findViewById(R.id.edt_email);

			Button btnSend = (Button) findViewById(R.id.btn_send);
			btnSend.setTextSize(G.fontSize);
			btnSend.setOnClickListener(new RecoveryClickListener(this, edtEmail));

			ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
			btnHome.setOnClickListener(new OpenDictionaryFromRecoveryListener(
					this));
		}
	}
}
