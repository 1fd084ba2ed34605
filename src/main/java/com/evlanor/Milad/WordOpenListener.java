/*
 * Click handler for a main word-list row: it opens ViewTranslate with the word, its translation
 * and the row's list position.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WordOpenListener implements OnClickListener {
	final WordViewHolder holder;
	private final WordItem word;
	private final int index;

	WordOpenListener(WordViewHolder holder, WordItem word, int index) {
		this.holder = holder;
		this.word = word;
		this.index = index;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(G.currentActivity, ViewTranslate.class);
		// The "BigApp" tag makes FavoriteToggleListener write changes back into G.bigAppWords.
		intent.putExtra("from", "BigApp");
		intent.putExtra("word", word.word);
		intent.putExtra("translate", word.translate);
		// This is the index that gets replaced in that list.
		intent.putExtra("indexArrayList", index);
		G.currentActivity.startActivity(intent);
	}
}
