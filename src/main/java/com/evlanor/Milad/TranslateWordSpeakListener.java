/*
 * Click handler that speaks the translation screen's current word through ViewTranslate.speak.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateWordSpeakListener implements OnClickListener {
	final ViewTranslate translate;

	TranslateWordSpeakListener(ViewTranslate translate) {
		this.translate = translate;
	}

	@Override
	public void onClick(View arg0) {
		// The word is read when the click happens, not when the listener is built.
		translate.speak(translate.word);
	}
}
