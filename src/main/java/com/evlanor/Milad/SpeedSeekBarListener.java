/*
 * Maps the five seek-bar steps to speech rates and a 1 to 5 label, stopping speech and
 * re-initialising it with the new rate and the current language.
 */
package com.evlanor.Milad;

import android.widget.SeekBar;
import android.widget.TextView;

final class SpeedSeekBarListener implements
		SeekBar.OnSeekBarChangeListener {
	final Listen listen;
	private final TextView txtSpeed;

	SpeedSeekBarListener(Listen listen, TextView txtSpeed) {
		this.listen = listen;
		this.txtSpeed = txtSpeed;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		listen.tts.stop();
		// Step 2 gives the normal rate 1.0, step 0 gives 0.1 and step 4 gives 2.0; any progress
		// outside 0 to 4 only stops speech and leaves rate and label unchanged.
		switch (progress) {
		case 0:
			txtSpeed.setText("(1)");
			listen.speechRate = 0.1f;
			listen.initTts(listen.speechRate, listen.language);
			break;
		case 1:
			txtSpeed.setText("(2)");
			listen.speechRate = 0.5f;
			listen.initTts(listen.speechRate, listen.language);
			break;
		case 2:
			txtSpeed.setText("(3)");
			listen.speechRate = 1.0f;
			listen.initTts(listen.speechRate, listen.language);
			break;
		case 3:
			txtSpeed.setText("(4)");
			listen.speechRate = 1.5f;
			listen.initTts(listen.speechRate, listen.language);
			break;
		case 4:
			txtSpeed.setText("(5)");
			listen.speechRate = 2.0f;
			listen.initTts(listen.speechRate, listen.language);
			break;
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
	}
}
