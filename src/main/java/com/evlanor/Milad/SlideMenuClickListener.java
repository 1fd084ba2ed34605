/*
 * Toggles the shared sliding menu open or closed for the about screen's menu icon.
 */
package com.evlanor.Milad;

import android.view.View;

class SlideMenuClickListener implements View.OnClickListener {

	final AboutUs aboutUs;

	SlideMenuClickListener(AboutUs aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
