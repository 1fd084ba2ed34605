/*
 * Opens or closes the shared G.slidingMenu from the register screen.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class RegisterMenuListener implements android.view.View.OnClickListener {
	final Register register;

	RegisterMenuListener(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}

}
