/*
 * Caches the views of one floating-window list row and fills them for a WordItem. The constructor
 * sets the font and sizes once per inflated row. bind runs each time the adapter shows a word in
 * that row, and it wires the speak and open listeners for that word.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class FloatWordViewHolder {
	public TextView wordText;
	public TextView translateText;
	public ImageView listenButton;
	public ImageView favoriteButton;
	public LinearLayout wordLayout;

	public FloatWordViewHolder(View root) {
		wordText = (TextView) root.findViewById(R.id.txtWord);
		translateText = (TextView) root.findViewById(R.id.txtTranslate);
		listenButton = (ImageView) root.findViewById(R.id.imgListen);
		favoriteButton = (ImageView) root.findViewById(R.id.imgFavorite);
		wordLayout = (LinearLayout) root.findViewById(R.id.layoutWord);

		// Sizes come from G.fontSize when the holder is built. For example, 16 gives a word size
		// of 13 and a translation size of 12. A reused row keeps those sizes even after G.fontSize
		// changes.
		wordText.setTypeface(G.fontTypeface);
		translateText.setTypeface(G.fontTypeface);
		wordText.setTextSize(G.fontSize - 3);
		translateText.setTextSize(G.fontSize - 4);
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

		// New listeners are made on each bind, so a recycled row always speaks and opens the word
		// it now shows, at its current position.
		listenButton.setOnClickListener(new FloatSpeakListener(this, wordName));
		wordLayout.setOnClickListener(new FloatOpenListener(this, word, position));
	}

}
