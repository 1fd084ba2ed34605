/*
 * Text-to-speech screen with its own TextToSpeech engine, separate from G.tts, built by initTts
 * from the current rate and language and handed to TtsInitListener for startup. The speed bar and
 * the play, paste, stop, clear and language buttons each get a listener holding this screen and,
 * where needed, the text box or label. The engine is shut down when the screen is destroyed.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class Listen extends ActivityEnhanced {

	/**
	 * Defaults used for the first engine in onCreate: rate 1.0 and US language.
	 */
	boolean autoSpeak = true;
	float speechRate = 1.0f;
	String language = "US";

	TextToSpeech tts;

	/**
	 * Builds a fresh engine each call, shutting the previous one down; the rate and language are
	 * handed to TtsInitListener for when the engine finishes starting.
	 */
	public void initTts(float speechRate, String language) {

		if (tts != null) {
			tts.shutdown();
		}
		tts = new TextToSpeech(this, new TtsInitListener(this, language,
				speechRate));

	}

	@Override
	public void onBackPressed() {
		Intent intBack = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intBack);
		G.currentActivity.finish();
	}

	@Override
	public void onDestroy() {
		// The engine is released before super, so ActivityEnhanced's cleanup runs afterwards.
		// onCreate sets tts before wiring any listener.
		tts.shutdown();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.listen);

		ImageView imgSlideMenu = (ImageView) findViewById(R.id.img_slide_menu);

		// This has to be set in onCreate, before ActivityEnhanced.onResume rewires G.slidingMenu.
		G.slidingMenu = G.createSlidingMenu(this);

		imgSlideMenu.setOnClickListener(new ListenMenuClickListener(this));

		ImageView imgUslanguage = (ImageView) findViewById(R.id.img_uslanguage);
		ImageView imgListen = (ImageView) findViewById(R.id.img_listen);
		ImageView imgPaste = (ImageView) findViewById(R.id.img_paste);
		ImageView imgStop = (ImageView) findViewById(R.id.img_stop);
		ImageView imgClean = (ImageView) findViewById(R.id.img_clean);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtSpeed = (TextView) findViewById(R.id.txt_speed);

		SeekBar sbSpeed = (SeekBar) findViewById(R.id.seekbar_speed);
		EditText edtText = (EditText) findViewById(R.id.edt_text);

		txtTitle.setTextSize(G.fontSize + 4);
		txtSpeed.setTextSize(G.fontSize - 2);

		initTts(speechRate, language);

		// The bar has five positions, 0 to 4, and starts in the middle at 2.
		sbSpeed.setMax(4);
		sbSpeed.setProgress(2);
		sbSpeed.setOnSeekBarChangeListener(new SpeedSeekBarListener(this,
				txtSpeed));

		imgListen.setOnClickListener(new ListenClickListener(this, edtText));
		imgPaste.setOnClickListener(new PasteClickListener(this, edtText));
		imgClean.setOnClickListener(new CleanClickListener(this, edtText));

		imgStop.setOnClickListener(new StopClickListener(this));

		imgUslanguage.setOnClickListener(new LanguageClickListener(this,
				imgUslanguage));

		ImageView img_btnBack = (ImageView) findViewById(R.id.btnBack);
		img_btnBack.setOnClickListener(new ListenBackListener(this));

	}

}
