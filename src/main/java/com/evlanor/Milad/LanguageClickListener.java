/*
 * Switches the speaking accent between US and UK on each click, swaps the flag icon to match, and
 * re-initialises speech at the current rate.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.ImageView;

final class LanguageClickListener implements View.OnClickListener {
	final Listen listen;
	private final ImageView imgLanguage;

	LanguageClickListener(Listen listen, ImageView imgLanguage) {
		this.listen = listen;
		this.imgLanguage = imgLanguage;
	}

	@Override
	public void onClick(View v) {
		// Speech halts first; a language value other than US or UK changes nothing else.
		listen.tts.stop();
		if (listen.language.equals("US")) {
			imgLanguage.setImageResource(R.drawable.uk);
			listen.language = "UK";
			listen.initTts(listen.speechRate, listen.language);
		} else if (listen.language.equals("UK")) {
			imgLanguage.setImageResource(R.drawable.us);
			listen.language = "US";
			listen.initTts(listen.speechRate, listen.language);
		}
	}
}
