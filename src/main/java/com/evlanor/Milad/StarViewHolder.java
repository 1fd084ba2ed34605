/*
 * Caches the views of one starred-word row. It sets the font once per inflated row, and on each
 * bind it shows the word, its star state and an open listener.
 */
package com.evlanor.Milad;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class StarViewHolder {
	public TextView wordText;
	public ImageView favoriteButton;
	public LinearLayout wordLayout;

	public StarViewHolder(View root) {
		wordText = (TextView) root.findViewById(R.id.txtWord);
		favoriteButton = (ImageView) root.findViewById(R.id.imgFavorite);
		wordLayout = (LinearLayout) root.findViewById(R.id.layoutWord);

		wordText.setTypeface(G.fontTypeface);
		// The word is sized 2 above G.fontSize at creation, so 16 gives 18.
		wordText.setTextSize(G.fontSize + 2);
	}

	public void bind(ArrayAdapter adapter, WordItem word, int position) {
		String wordName = word.word;
		wordText.setText(wordName);
		// Only a flag of exactly 1 shows the filled star.
		if (word.favorite == 1) {
			favoriteButton.setImageResource(R.drawable.favorite_on);
		} else {
			favoriteButton.setImageResource(R.drawable.favorite_off);
		}

		// A new listener on each bind keeps a recycled row pointing at its current word and
		// position.
		wordLayout.setOnClickListener(new StarOpenListener(this, word, position));
	}

}
