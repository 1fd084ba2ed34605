package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class StarsRefreshListener implements OnClickListener {
	final ViewStars stars;

	StarsRefreshListener(ViewStars stars) {
		this.stars = stars;
	}

	@Override
	public void onClick(View arg0) {
		// On click this calls G.slidingMenu.e() and does nothing else.
		G.slidingMenu.toggle();
	}
}
