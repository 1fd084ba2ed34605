/*
 * Runs a full dictionary search for the typed text on click and opens ViewTranslate when at least
 * one entry matches; otherwise it shows a not-found toast.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

final class SearchButtonClickListener implements View.OnClickListener {
	final MiladDictionaryActivity activity;
	private final EditText edtSearch;

	SearchButtonClickListener(MiladDictionaryActivity miladDictionaryActivity,
			EditText edtSearch) {
		this.activity = miladDictionaryActivity;
		this.edtSearch = edtSearch;
	}

	@Override
	public void onClick(View arg0) {

		ArrayList<WordItem> allArray = DB_Dictionary.search(edtSearch
				.getText().toString());
		if (allArray.size() > 0) {
			Intent viewTranslateActivity = new Intent(G.currentActivity,
					ViewTranslate.class);
			// Only the raw query is passed; ViewTranslate repeats the search itself from the word
			// extra, so the list here serves only as an existence check.
			viewTranslateActivity.putExtra("word", edtSearch
					.getText().toString());
			G.currentActivity
					.startActivity(viewTranslateActivity);
		} else {
			Toast.makeText(G.currentActivity, "موردی یافت نشد",
					Toast.LENGTH_LONG).show();
		}

	}
}
