/*
 * Switches from registration to the Login screen. Calling finish() on G.currentActivity means the
 * register form is not kept behind it.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class RegisterLoginListener implements View.OnClickListener {
	final Register register;

	RegisterLoginListener(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity, Login.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}
}
