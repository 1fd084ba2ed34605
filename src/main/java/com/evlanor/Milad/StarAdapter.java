/*
 * Feeds the starred-words list from G.starWords. Each row is a StarViewHolder, and rows are
 * recycled. Drawing the last loaded row asks ViewStars to load more words into the same list.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class StarAdapter extends ArrayAdapter {
	public StarAdapter(ArrayList words) {
		// Uses the item_star layout.
		super(G.appContext, R.layout.item_star, words);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The raw ArrayAdapter returns Object, so each item is cast to WordItem.
		WordItem word = (WordItem) getItem(position);

		StarViewHolder starViewholder;

		// A new row and holder are made only when no recycled view is given. The holder is stored
		// as the view's tag so later calls can reuse it.
		if (convertView == null) {
			convertView = G.layoutInflater.inflate(R.layout.item_star, parent, false);
			starViewholder = new StarViewHolder(convertView);
			convertView.setTag(starViewholder);
		} else {
			starViewholder = (StarViewHolder) convertView.getTag();
		}

		// reaching the last loaded row loads the next page of starred words
		if (position == (ViewStars.offset - 1)) {
			// With ViewStars.offset at 20, drawing row 19 appends the next batch to G.starWords
			// and refreshes G.starAdapter.
			ViewStars.loadWords(G.starWords);
			G.starAdapter.notifyDataSetChanged();
		}

		starViewholder.bind(this, word, position);

		return convertView;
	}
}
