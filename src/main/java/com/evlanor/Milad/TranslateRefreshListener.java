package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateRefreshListener implements OnClickListener {
	final ViewTranslate translate;

	TranslateRefreshListener(ViewTranslate translate) {
		this.translate = translate;
	}

	@Override
	public void onClick(View arg0) {
		// On click this calls G.slidingMenu.e() and does nothing else.
		G.slidingMenu.toggle();
	}
}
