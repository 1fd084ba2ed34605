/*
 * Menu-button click handler of the donate screen; each click opens or closes the shared
 * G.slidingMenu.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class DonateMenuListener implements View.OnClickListener {
	final BazaarDonate donate;

	DonateMenuListener(BazaarDonate donate) {
		this.donate = donate;
	}

	@Override
	public void onClick(View v) {
		// Does not use donate; it only calls through to slidingMenu.
		G.slidingMenu.toggle();
	}
}
