/*
 * Sliding-menu item that opens the Setting activity, finishes the current one, and then toggles
 * the sliding menu.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuSettingsListener implements OnClickListener {
	private final SlidingMenu slidingMenu;
	
	MenuSettingsListener(SlidingMenu sm) {
		slidingMenu = sm;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, Setting.class);
		G.currentActivity.startActivity(intent);
		// The finished screen is not kept on the back stack.
		G.currentActivity.finish();
		slidingMenu.toggle();
	}
}
