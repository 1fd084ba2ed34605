/*
 * Sliding-menu item that starts the Logout activity, finishes the current activity, and then
 * toggles the sliding menu closed.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import site.Logout;

class MenuLogoutListener implements OnClickListener {
	private final SlidingMenu slidingMenu;
	
	MenuLogoutListener(SlidingMenu sm) {
		slidingMenu = sm;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, Logout.class);
		G.currentActivity.startActivity(intent);
		// Finishing keeps the previous screen from reappearing on Back.
		G.currentActivity.finish();
		slidingMenu.toggle();
	}
}
