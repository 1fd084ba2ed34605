/*
 * Halts any speech in progress on the listen screen when clicked.
 */
package com.evlanor.Milad;

import android.view.View;

final class StopClickListener implements View.OnClickListener {
	final Listen listen;

	StopClickListener(Listen listen) {
		this.listen = listen;
	}

	@Override
	public void onClick(View v) {
		listen.tts.stop();
	}
}
