/*
 * Caches the views of one main word-list row. It sets the font and sizes once per inflated row.
 * bind fills in the word and translation, shows the star state, and wires the speak and open
 * listeners for the word being shown.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class WordViewHolder {
	public TextView wordText;
	public TextView translateText;
	public ImageView listenButton;
	public ImageView favoriteButton;
	public LinearLayout wordLayout;

	public WordViewHolder(View root) {
		wordText = (TextView) root.findViewById(R.id.txtWord);
		translateText = (TextView) root.findViewById(R.id.txtTranslate);
		listenButton = (ImageView) root.findViewById(R.id.imgListen);
		favoriteButton = (ImageView) root.findViewById(R.id.imgFavorite);
		wordLayout = (LinearLayout) root.findViewById(R.id.layoutWord);

		wordText.setTypeface(G.fontTypeface);
		translateText.setTypeface(G.fontTypeface);
		// Sizes come from G.fontSize at creation. For example, 16 gives a word size of 18 and a
		// translation size of 16, and a reused row keeps them.
		wordText.setTextSize(G.fontSize + 2);
		translateText.setTextSize(G.fontSize);
	}

	public void bind(ArrayAdapter adapter, WordItem word, int position) {
		String wordName = word.word;
		wordText.setText(wordName);
		translateText.setText(word.translate);
		// The listen button is hidden whenever FarsiTextUtil.isLatin returns false for the word.
		if (!FarsiTextUtil.isLatin(wordName))
			listenButton.setVisibility(View.GONE);
		else
			listenButton.setVisibility(View.VISIBLE);
		if (word.favorite == 1) {
			favoriteButton.setImageResource(R.drawable.favorite_on);
		} else {
			favoriteButton.setImageResource(R.drawable.favorite_off);
		}

		// New listeners on each bind keep a recycled row speaking and opening its current word and
		// position.
		listenButton.setOnClickListener(new WordSpeakListener(this, wordName));
		wordLayout.setOnClickListener(new WordOpenListener(this, word, position));
	}

}
