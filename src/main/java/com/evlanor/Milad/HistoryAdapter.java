package com.evlanor.Milad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class HistoryAdapter extends ArrayAdapter {
	public HistoryAdapter(ArrayList words) {
		super(G.appContext, R.layout.item, words);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WordItem word = (WordItem) getItem(position);

		FloatWordViewHolder floatWordViewholder;

		// Each row is inflated once and its holder is kept in the tag. Reused rows skip
		// findViewById.
		if (convertView == null) {
			convertView = G.layoutInflater.inflate(R.layout.item, parent, false);
			floatWordViewholder = new FloatWordViewHolder(convertView);
			convertView.setTag(floatWordViewholder);
		} else {
			floatWordViewholder = (FloatWordViewHolder) convertView.getTag();
		}

		// reaching the last loaded row loads the next page of results
		if (position == (DB_Dictionary.offset_floutApp - 1)) {
			// With offset_floutApp at 20, drawing row 19 loads the next page into G.floutAppWords
			// and refreshes G.floutAppAdapter.
			DB_Dictionary.searchPage(G.floutAppQuery, G.floutAppWords, "FloutApp");
			G.floutAppAdapter.notifyDataSetChanged();
		}

		floatWordViewholder.bind(this, word, position);

		return convertView;
	}
}
