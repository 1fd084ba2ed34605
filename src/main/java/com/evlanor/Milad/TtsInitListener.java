/*
 * Configures a freshly started speech engine once it reports back: picks the US or UK locale and
 * applies the rate captured when the listener was built.
 */
package com.evlanor.Milad;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

final class TtsInitListener implements TextToSpeech.OnInitListener {
	final Listen listen;
	private final String language;
	private final float speechRate;

	TtsInitListener(Listen listen, String language, float speechRate) {
		this.listen = listen;
		this.language = language;
		this.speechRate = speechRate;
	}

	@Override
	public void onInit(int status) {
		// On an error status neither locale nor rate is set.
		if (status != TextToSpeech.ERROR) {
			if (language.equals("US")) {
				listen.tts.setLanguage(Locale.US);
			} else if (language.equals("UK")) {
				listen.tts.setLanguage(Locale.UK);
			}
			listen.tts.setSpeechRate(speechRate);
		}
	}
}
