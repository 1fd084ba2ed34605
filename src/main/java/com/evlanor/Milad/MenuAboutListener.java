package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Sliding-menu item that opens the AboutUs screen and finishes the current activity. It then
 * closes the menu with toggle.
 */
class MenuAboutListener implements OnClickListener {
	private final SlidingMenu slidingMenu;
	
	MenuAboutListener(SlidingMenu sm) {
		slidingMenu = sm;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, AboutUs.class);
		G.currentActivity.startActivity(intent);
		// Finishing keeps the previous screen off the back stack.
		G.currentActivity.finish();
		slidingMenu.toggle();
	}
}
