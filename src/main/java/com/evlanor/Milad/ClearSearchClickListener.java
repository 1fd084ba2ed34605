/*
 * Empties the search field on click; the main activity attaches a SearchTextWatcher to that field,
 * so this also posts a new search run.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.EditText;

final class ClearSearchClickListener implements View.OnClickListener {
	final MiladDictionaryActivity activity;
	private final EditText edtSearch;

	ClearSearchClickListener(MiladDictionaryActivity miladDictionaryActivity,
			EditText edtSearch) {
		this.activity = miladDictionaryActivity;
		this.edtSearch = edtSearch;
	}

	@Override
	public void onClick(View arg0) {
		edtSearch.setText("");
	}
}
