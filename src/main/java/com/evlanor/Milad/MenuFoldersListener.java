package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import wei.mark.floatingfolders.FloatingFoldersLauncher;

class MenuFoldersListener implements OnClickListener {
	private final SlidingMenu slidingMenu;
	
	MenuFoldersListener(SlidingMenu sm) {
		slidingMenu = sm;
	}

	@Override
	public void onClick(View arg0) {
		// Opens FloatingFoldersLauncher and finishes the current activity so Back does not return
		// to it. slidingMenu.toggle() runs last.
		Intent intent = new Intent(G.currentActivity, FloatingFoldersLauncher.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
		slidingMenu.toggle();
	}
}
