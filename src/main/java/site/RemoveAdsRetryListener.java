package site;

import android.view.View;

import com.evlanor.Milad.G;

class RemoveAdsRetryListener implements View.OnClickListener {
	final BazaarRemoveAds removeAds;

	RemoveAdsRetryListener(BazaarRemoveAds removeAds) {
		this.removeAds = removeAds;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
