/*
 * Click handler that closes the translation screen by finishing whichever activity
 * G.currentActivity holds.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateCloseListener implements OnClickListener {
	final ViewTranslate translate;

	TranslateCloseListener(ViewTranslate translate) {
		this.translate = translate;
	}

	@Override
	public void onClick(View arg0) {
		G.currentActivity.finish();
	}
}
