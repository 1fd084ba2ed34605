/*
 * Speaks the listen screen's text aloud on click: the selected part if there is one, otherwise the
 * whole field, and a spoken prompt when the field is empty.
 */
package com.evlanor.Milad;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

final class ListenClickListener implements View.OnClickListener {
	final Listen listen;
	private final EditText edtListen;

	ListenClickListener(Listen listen, EditText edtListen) {
		this.listen = listen;
		this.edtListen = edtListen;
	}

	@Override
	public void onClick(View v) {
		if (!edtListen.getText().toString().matches("")) {
			// a selection made backwards starts after its end, and none is -1
			int startSelection = Math.max(0, Math.min(edtListen.getSelectionStart(),
					edtListen.getSelectionEnd()));
			int endSelection = Math.max(0, Math.max(edtListen.getSelectionStart(),
					edtListen.getSelectionEnd()));
			// With the text hello world, the cursor at 5 and nothing selected, start and end are
			// both 5, so the substring is empty and the whole text is spoken instead.
			String finalWords = edtListen.getText().toString()
					.substring(startSelection, endSelection);
			if (!finalWords.matches("")) {
				listen.tts.speak(finalWords,
						TextToSpeech.QUEUE_FLUSH, null);
			} else {
				listen.tts.speak(edtListen.getText().toString(),
						TextToSpeech.QUEUE_FLUSH, null);
			}
		} else {
			listen.tts.speak("Please enter the text!",
					TextToSpeech.QUEUE_FLUSH, null);
		}

	}
}
