/*
 * Opens the contact screen from the sliding menu: starts ContactUs over the current activity,
 * finishes that activity so back does not return to it, then toggles the menu.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import site.ContactUs;

class ContactUsClickListener implements View.OnClickListener {
	private final SlidingMenu slidingMenu;

	ContactUsClickListener(SlidingMenu slidingMenu) {
		this.slidingMenu = slidingMenu;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity,
				ContactUs.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
		slidingMenu.toggle();
	}
}
