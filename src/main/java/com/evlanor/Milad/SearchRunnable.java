/*
 * Runs one live search on the UI thread: resets the results and paging offset, fetches the first
 * page for the field's current text, then toggles between the word list and the message panel.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

final class SearchRunnable implements Runnable {
	final SearchTextWatcher watcher;
	private final EditText edtSearch;
	private final TextView txtMessage;
	private final ImageView btnClear;
	private final ListView listEnglish;
	private final ScrollView sv_hidden;

	SearchRunnable(SearchTextWatcher watcher, EditText edtSearch,
			TextView txtMessage, ImageView btnClear, ListView listEnglish,
			ScrollView sv_hidden) {
		this.watcher = watcher;
		this.edtSearch = edtSearch;
		this.txtMessage = txtMessage;
		this.btnClear = btnClear;
		this.listEnglish = listEnglish;
		this.sv_hidden = sv_hidden;
	}

	@Override
	public void run() {
		boolean hasResult;
		// Clearing the list and zeroing the offset make every keystroke restart from the first
		// page instead of appending to older results.
		G.bigAppWords.clear();
		DB_Dictionary.offset_bigApp = 0;
		G.searchText = edtSearch.getText().toString();

		hasResult = DB_Dictionary.searchPage(G.searchText,
				G.bigAppWords, "BigApp");
		// No rows with an empty field means nothing was typed, so the welcome text returns and the
		// clear button hides; non-empty text with no rows shows the not-found message.
		if (!hasResult) {
			if ((G.searchText == null)
					|| (G.searchText.equalsIgnoreCase(""))) {
				txtMessage.setText(watcher.activity.getWelcomeMessage());
				btnClear.setVisibility(View.GONE);
			} else {
				txtMessage.setText("موردی یافت نشد!");
				btnClear.setVisibility(View.VISIBLE);
			}
			// hide the word list
			listEnglish.setVisibility(View.GONE);
			// show scroll view
			sv_hidden.setVisibility(View.VISIBLE);
		} else {
			btnClear.setVisibility(View.VISIBLE);
			sv_hidden.setVisibility(View.GONE);
			listEnglish.setVisibility(View.VISIBLE);
		}
		watcher.activity.animateListView(listEnglish);
		FarsiTextUtil.setWordListAdapter(listEnglish, G.bigAppWords);
	}
}
