/*
 * Starts a new live search on every edit of the search field by posting a SearchRunnable; the
 * before and after callbacks do nothing.
 */
package com.evlanor.Milad;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

final class SearchTextWatcher implements TextWatcher {
	final MiladDictionaryActivity activity;
	private final EditText edtSearch;
	private final TextView txtMessage;
	private final ImageView btnClear;
	private final ListView listEnglish;
	private final ScrollView sv_hidden;

	SearchTextWatcher(MiladDictionaryActivity activity, EditText edtSearch,
			TextView txtMessage, ImageView btnClear, ListView listEnglish,
			ScrollView sv_hidden) {
		this.activity = activity;
		this.edtSearch = edtSearch;
		this.txtMessage = txtMessage;
		this.btnClear = btnClear;
		this.listEnglish = listEnglish;
		this.sv_hidden = sv_hidden;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A Handler built without arguments binds to the calling thread's looper, here the UI
		// thread, so the search runs after the current edit completes rather than inside the
		// callback; each keystroke posts its own run, and each run reads the field's latest text.
		Handler h = new Handler();
		h.post(new SearchRunnable(this, edtSearch, txtMessage, btnClear,
				listEnglish, sv_hidden));
	}
}
