/*
 * Starts the register screen without finishing the current one, so back or finish returns to the
 * screen underneath.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class OpenRegisterListener implements android.view.View.OnClickListener {
	final Login login;

	OpenRegisterListener(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity, Register.class);
		G.currentActivity.startActivity(intent);
	}
}
