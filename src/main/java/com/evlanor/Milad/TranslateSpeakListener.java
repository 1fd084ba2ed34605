/*
 * Click handler that passes the string captured at construction to ViewTranslate.speak.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateSpeakListener implements OnClickListener {
	final ViewTranslate translate;
	private final String text;

	TranslateSpeakListener(ViewTranslate translate, String str) {
		this.translate = translate;
		text = str;
	}

	@Override
	public void onClick(View arg0) {
		translate.speak(text);
	}
}
