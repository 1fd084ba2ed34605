package com.evlanor.Milad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class WordAdapter extends ArrayAdapter {
	public WordAdapter(ArrayList words) {
		super(G.appContext, R.layout.item, words);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WordItem word = (WordItem) getItem(position);

		WordViewHolder wordViewholder;

		// Each row is inflated once and its holder is kept in the tag. Reused rows skip
		// findViewById.
		if (convertView == null) {
			convertView = G.layoutInflater.inflate(R.layout.item, parent, false);
			wordViewholder = new WordViewHolder(convertView);
			convertView.setTag(wordViewholder);
		} else {
			wordViewholder = (WordViewHolder) convertView.getTag();
		}

		// reaching the last loaded row loads the next page of results
		if (position == (DB_Dictionary.offset_bigApp - 1)) {
			// With offset_bigApp at 20, drawing row 19 appends the next page to G.bigAppWords and
			// refreshes the list.
			DB_Dictionary.searchPage(G.searchText, G.bigAppWords, "BigApp");
			G.bigAppAdapter.notifyDataSetChanged();
		}

		wordViewholder.bind(this, word, position);

		return convertView;
	}
}
