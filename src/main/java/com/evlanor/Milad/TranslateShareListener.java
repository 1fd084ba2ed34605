package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;

class TranslateShareListener implements OnClickListener {
	final ViewTranslate translate;
	private final String text;

	TranslateShareListener(ViewTranslate translate, String str) {
		this.translate = translate;
		text = str;
	}

	@Override
	public void onClick(View arg0) {
		// Passes G.currentActivity and the text captured at construction to the static showCopyDialog.
		ViewTranslate.showCopyDialog(G.currentActivity, text);
	}
}
