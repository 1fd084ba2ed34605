/*
 * Toggles the shared sliding menu when the settings screen's menu icon is tapped.
 */
package com.evlanor.Milad;

import android.view.View;

class SettingMenuClickListener implements View.OnClickListener {

	final Setting setting;

	SettingMenuClickListener(Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}

}
