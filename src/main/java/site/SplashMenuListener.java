/*
 * Menu-button click handler of the remove-ads splash; each click opens or closes the shared
 * G.slidingMenu.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class SplashMenuListener implements View.OnClickListener {
	final BazaarRemoveAdsSplash splash;

	SplashMenuListener(BazaarRemoveAdsSplash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
