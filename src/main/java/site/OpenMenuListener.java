/*
 * Opens or closes the shared G.slidingMenu from the login screen.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class OpenMenuListener implements android.view.View.OnClickListener {
	final Login login;

	OpenMenuListener(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}

}
