/*
 * Builds the settings screen. Each open rebuilds the shared sliding menu for this window, sizes
 * the texts from G.fontSize, preselects the saved font-size title, and wires the save, menu and
 * back buttons. Back, whether by the hardware key or the on-screen arrow, goes to the main
 * dictionary screen rather than to the previous screen.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Settings screen: the font size is chosen from font_size_titles and stored by FontSizeListener.
 */
public class Setting extends ActivityEnhanced {

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour: the main screen is started anew and this one
		// finishes.
		Intent intBack = new Intent(G.currentActivity, MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intBack);
		G.currentActivity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		ImageView imgMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(this);
		imgMenu.setOnClickListener(new SettingMenuClickListener(this));

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		// The title is four points larger than the body text; with the default font size 16 the
		// title gets 20 and txt1 gets 16.
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize);

		// The stored title, "3 (پیشفرض)" by default, is the selected entry.
		Spinner spinnerFontSize = (Spinner) findViewById(R.id.spinner_font_size);
		ArrayAdapter titles = (ArrayAdapter) spinnerFontSize.getAdapter();
		// getPosition looks up the stored title among the adapter's entries, so the saved string
		// has to equal one of those entries exactly for it to be selected.
		spinnerFontSize.setSelection(titles.getPosition(G.preferences.getString(
				"font_size_title", "3 (پیشفرض)")));

		Button btnSave = (Button) findViewById(R.id.btn_save);
		btnSave.setTextSize(G.fontSize);
		btnSave.setOnClickListener(new FontSizeListener(this, spinnerFontSize));

		ImageView imgBtnBack = (ImageView) findViewById(R.id.btnBack);
		imgBtnBack.setOnClickListener(new BackToDictionaryListener(this));
	}

}
