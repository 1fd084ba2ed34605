/*
 * Shows the about screen: it inflates its layout, builds the shared sliding menu, sizes the texts
 * from the saved font size and wires the site row and back button to listeners. Back, by key or
 * button, returns to the main dictionary screen.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutUs extends ActivityEnhanced {

	@Override
	public void onBackPressed() {
		// G.currentActivity is this screen once ActivityEnhanced.onResume has run, so the main
		// screen starts and this one closes.
		Intent intBack = new Intent(G.currentActivity, MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intBack);
		G.currentActivity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);

		ImageView imgMenu = (ImageView) findViewById(R.id.img_slide_menu);
		// This has to be set here in onCreate, before onResume, because ActivityEnhanced.onResume
		// rewires G.slidingMenu.
		G.slidingMenu = G.createSlidingMenu(this);
		imgMenu.setOnClickListener(new SlideMenuClickListener(this));

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txt1 = (TextView) findViewById(R.id.txt1);
		TextView txt2 = (TextView) findViewById(R.id.txt2);
		TextView txt3 = (TextView) findViewById(R.id.txt3);
		TextView txt4 = (TextView) findViewById(R.id.txt4);
		

		// Sizes follow G.fontSize. With the default of 16, the title is 20 and the body lines are
		// 17 or 18.
		txtTitle.setTextSize(G.fontSize + 4);
		txt1.setTextSize(G.fontSize + 1);
		txt2.setTextSize(G.fontSize + 2);
		txt3.setTextSize(G.fontSize + 2);
		txt4.setTextSize(G.fontSize + 2);
			
		LinearLayout llOpenSite = (LinearLayout) findViewById(R.id.ll_open_site);
		llOpenSite.setOnClickListener(new OpenSiteClickListener(this));
		
		ImageView imgBtnBack = (ImageView) findViewById(R.id.btnBack);
		imgBtnBack.setOnClickListener(new AboutUsBackListener(this));

	}

}
