/*
 * Lists starred words from the star_words table in alphabetical pages. onCreate clears G.starWords
 * and resets offset before loading the first page, then binds the list through
 * FarsiTextUtil.setStarListAdapter. loadWords fetches the page that starts at offset, and
 * fillWords appends its rows and advances offset by one per row, so the next call continues where
 * the last stopped. The not-found panel appears only when the very first page is empty.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ViewStars extends ActivityEnhanced {

	/**
	 * Static, so the paging position is shared by every ViewStars instance and must be reset
	 * before a new listing.
	 */
	public static int offset = 0;
	public static int pageSize = 5;
	public static LinearLayout ll_notfound;

	public static void fillWords(Cursor cursor, ArrayList<WordItem> wordsArray) {
		while (cursor.moveToNext()) {
			WordItem wordItem = new WordItem();
			wordItem.word = cursor.getString(cursor.getColumnIndex("word"));
			wordItem.translate = "";
			// Every row in this table is starred, so favorite is fixed at 1 and no translation is
			// loaded.
			wordItem.favorite = 1;
			wordsArray.add(wordItem);
			offset++;
		}
		// close cursor, as we are done with this
		cursor.close();
	}

	public static void loadWords(ArrayList<WordItem> wordsArray) {
		// With offset 10 and pageSize 5 the query ends in LIMIT 10,5, which returns rows 11 to 15
		// in word order.
		String query = "SELECT * FROM `star_words` ORDER BY `word` ASC LIMIT "
				+ offset + "," + pageSize;
		Cursor cursor = DB_Dictionary.db.rawQuery(query, null);
		if (cursor != null && cursor.getCount() != 0) {
			fillWords(cursor, wordsArray);
		} else if (offset == 0) {
			ll_notfound.setVisibility(View.VISIBLE);
		}
		// fillWords has closed a filled cursor already; an empty one is closed here
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public void onBackPressed() {

		Intent intBack = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intBack);
		G.currentActivity.finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_stars);
		ImageView btnMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(ViewStars.this);
		btnMenu.setOnClickListener(new StarsMenuClickListener(this));
		G.starWords.clear();
		offset = 0;
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize + 4);
		ListView listFav = (ListView) findViewById(R.id.listStarWords);
		ll_notfound = (LinearLayout) findViewById(R.id.ll_notfound);
		loadWords(G.starWords);
		FarsiTextUtil.setStarListAdapter(listFav, G.starWords);
		final ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new StarsBackListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		G.slidingMenu = G.createSlidingMenu(ViewStars.this);
	}

}
