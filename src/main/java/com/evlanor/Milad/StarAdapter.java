package com.evlanor.Milad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class StarAdapter extends ArrayAdapter {
	public StarAdapter(ArrayList words) {
		// Uses the item_star layout. Unlike the other adapters, it never triggers loading of
		// further pages.
		super(G.appContext, R.layout.item_star, words);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WordItem word = (WordItem) getItem(position);

		StarViewHolder starViewholder;

		// Each row is inflated once and its holder is kept in the tag.
		if (convertView == null) {
			convertView = G.layoutInflater.inflate(R.layout.item_star, parent, false);
			starViewholder = new StarViewHolder(convertView);
			convertView.setTag(starViewholder);
		} else {
			starViewholder = (StarViewHolder) convertView.getTag();
		}

		starViewholder.bind(this, word, position);

		return convertView;
	}
}
