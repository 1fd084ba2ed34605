/*
 * Menu-button click handler of the remove-ads screen; each click opens or closes the shared
 * G.slidingMenu.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class RemoveAdsMenuListener implements View.OnClickListener {
	final BazaarRemoveAds removeAds;

	RemoveAdsMenuListener(BazaarRemoveAds removeAds) {
		this.removeAds = removeAds;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
