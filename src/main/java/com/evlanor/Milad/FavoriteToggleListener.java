/*
 * Toggles a word's favorite flag from the translation screen. It saves the new flag through
 * DB_Dictionary.updateStar, swaps the star icon, and writes an updated WordItem back into the
 * shared list the screen was opened from. That list is chosen by translate.from, so its adapter
 * can redraw the row.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

class FavoriteToggleListener implements OnClickListener {
	final ViewTranslate translate;
	private final ImageView favoriteView;

	FavoriteToggleListener(ViewTranslate translate, ImageView iv) {
		this.translate = translate;
		this.favoriteView = iv;
	}

	@Override
	public void onClick(View arg0) {
		// A flag of 1 becomes 0, and any other value becomes 1. Each branch sets the flag before
		// it saves it, so the database gets the new value.
		if (translate.favorite == 1) {
			favoriteView.setImageResource(R.drawable.favorite_off);
			translate.favorite = 0;
			DB_Dictionary.updateStar(translate.word, translate.favorite);
		} else {
			favoriteView.setImageResource(R.drawable.favorite_on);
			translate.favorite = 1;
			DB_Dictionary.updateStar(translate.word, translate.favorite);
		}

		// A fresh WordItem replaces the list entry, so it is built from the screen's current word,
		// translation and flag.
		WordItem word = new WordItem();

		word.word = translate.word;
		word.translate = translate.translate;
		word.favorite = translate.favorite;

		// translate.from names the list. For example, from "StarList" with index 3 replaces
		// G.starWords entry 3 and refreshes G.starAdapter. A from value that matches none of the
		// three lists leaves every list untouched.
		if (translate.from.contains("BigApp")) {
			G.bigAppWords.set(translate.index, word);
			G.bigAppAdapter.notifyDataSetChanged();
		} else if (translate.from.contains("FloutApp")) {
			G.floutAppWords.set(translate.index, word);
			G.floutAppAdapter.notifyDataSetChanged();
		} else if (translate.from.contains("StarList")) {
			G.starWords.set(translate.index, word);
			G.starAdapter.notifyDataSetChanged();
		}
	}
}
