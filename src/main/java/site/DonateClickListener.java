package site;

import android.view.View;

import com.evlanor.Milad.G;

class DonateClickListener implements View.OnClickListener {
	final BazaarDonate donate;

	DonateClickListener(BazaarDonate donate) {
		this.donate = donate;
	}

	@Override
	public void onClick(View v) {
		// Does not use donate; it only calls through to slidingMenu.
		G.slidingMenu.toggle();
	}
}
