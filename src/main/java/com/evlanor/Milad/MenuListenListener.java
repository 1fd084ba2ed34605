/*
 * Sliding-menu item that opens the Listen activity and finishes the current one. It then toggles
 * the sliding menu.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuListenListener implements OnClickListener {
	private final SlidingMenu slidingMenu;
	
	MenuListenListener(SlidingMenu sm) {
		slidingMenu = sm;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, Listen.class);
		G.currentActivity.startActivity(intent);
		// The finished activity is not kept on the back stack.
		G.currentActivity.finish();
		slidingMenu.toggle();
	}
}
