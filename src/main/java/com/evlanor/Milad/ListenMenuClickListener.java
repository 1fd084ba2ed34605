/*
 * Menu-button click handler of the listen screen; each click opens or closes the shared
 * G.slidingMenu.
 */
package com.evlanor.Milad;

import android.view.View;

class ListenMenuClickListener implements View.OnClickListener {

	final Listen listen;

	ListenMenuClickListener(Listen listen) {
		this.listen = listen;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
