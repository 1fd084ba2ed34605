/*
 * Click handler that speaks a main-list word through the app-wide G.tts engine.
 */
package com.evlanor.Milad;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.View.OnClickListener;

class WordSpeakListener implements OnClickListener {
	final WordViewHolder holder;
	private final String text;

	WordSpeakListener(WordViewHolder holder, String str) {
		this.holder = holder;
		text = str;
	}

	@Override
	public void onClick(View arg0) {
		// QUEUE_FLUSH drops any speech still queued, so the tapped word plays at once.
		G.tts.speak("" + text, TextToSpeech.QUEUE_FLUSH, null);
	}
}
