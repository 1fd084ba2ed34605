/*
 * Menu-button click handler of the translation screen; it keeps the ViewTranslate reference it is
 * given, while the click itself works only through the shared G.slidingMenu.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateMenuClickListener implements OnClickListener {
	final ViewTranslate translate;

	TranslateMenuClickListener(ViewTranslate translate) {
		this.translate = translate;
	}

	@Override
	public void onClick(View arg0) {
		// On click this calls G.slidingMenu.toggle() and does nothing else.
		G.slidingMenu.toggle();
	}
}
