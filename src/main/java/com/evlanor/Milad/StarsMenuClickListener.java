/*
 * Menu-button click handler of the starred-words screen; it keeps the ViewStars reference it is
 * given, while the click itself works only through the shared G.slidingMenu.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class StarsMenuClickListener implements OnClickListener {
	final ViewStars stars;

	StarsMenuClickListener(ViewStars stars) {
		this.stars = stars;
	}

	@Override
	public void onClick(View arg0) {
		// On click this calls G.slidingMenu.toggle() and does nothing else.
		G.slidingMenu.toggle();
	}
}
