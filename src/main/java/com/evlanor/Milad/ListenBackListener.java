/*
 * Returns from the listen screen to the main dictionary: a click starts MiladDictionaryActivity
 * from G.currentActivity, then finishes that activity so it is not left on the back stack.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;

class ListenBackListener implements View.OnClickListener {

	final Listen listen;

	ListenBackListener(Listen listen) {
		this.listen = listen;
	}

	@Override
	public void onClick(View v) {
		Intent backBtnClick = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(backBtnClick);
		G.currentActivity.finish();
	}
}
