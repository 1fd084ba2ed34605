/*
 * Click handler that speaks the first string of the array it was built with, through
 * ViewTranslate.speak.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateFirstSpeakListener implements OnClickListener {
	final ViewTranslate translate;
	private final String[] texts;

	TranslateFirstSpeakListener(ViewTranslate translate, String[] texts) {
		this.translate = translate;
		this.texts = texts;
	}

	@Override
	public void onClick(View arg0) {
		// Only element 0 is spoken. An empty array makes this throw
		// ArrayIndexOutOfBoundsException.
		translate.speak(texts[0]);
	}
}
