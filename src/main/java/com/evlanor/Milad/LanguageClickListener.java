package com.evlanor.Milad;

import android.view.View;
import android.widget.ImageView;

final class LanguageClickListener implements View.OnClickListener {
	final Listen listen;
	private final ImageView imgLanguage;

	LanguageClickListener(Listen listen, ImageView imgLanguage) {
		this.listen = listen;
		this.imgLanguage = imgLanguage;
	}

	@Override
	public void onClick(View v) {
		listen.tts.stop();
		if (listen.language == "") {
			imgLanguage.setImageResource(R.drawable.uk);
			listen.language = "";
			listen.initTts(listen.speechRate, listen.language);
		} else if (listen.language == "") {
			imgLanguage.setImageResource(R.drawable.us);
			listen.language = "";
			listen.initTts(listen.speechRate, listen.language);
		}
	}
}
