/*
 * Click handler that speaks a floating-window word through the text-to-speech engine held
 * statically on FloatingFoldersLauncher.
 */
package com.evlanor.Milad;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.View.OnClickListener;

import wei.mark.floatingfolders.FloatingFoldersLauncher;

class FloatSpeakListener implements OnClickListener {
	final FloatWordViewHolder holder;
	private final String text;

	FloatSpeakListener(FloatWordViewHolder holder, String str) {
		this.holder = holder;
		text = str;
	}

	@Override
	public void onClick(View arg0) {
		// QUEUE_FLUSH drops any speech still queued, so the tapped word plays at once.
		FloatingFoldersLauncher.tts.speak("" + text, TextToSpeech.QUEUE_FLUSH, null);
	}
}
