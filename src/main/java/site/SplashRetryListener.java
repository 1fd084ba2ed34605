package site;

import android.view.View;

import com.evlanor.Milad.G;

class SplashRetryListener implements View.OnClickListener {
	final BazaarRemoveAdsSplash splash;

	SplashRetryListener(BazaarRemoveAdsSplash splash) {
		this.splash = splash;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
