package com.evlanor.Milad;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

/*
 * This Activity shows user what's new in this version
 */

public class WhatsNew extends Activity {

	// Our viewpager, this is the view where the slides will be
	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whats_new);

		// Get the viewpager from the xml
		viewPager = (ViewPager) findViewById(R.id.view_pager);

		// Telling viewpager to use our custom page viewer adapter
		viewPager.setAdapter(new WhatsNewPagerAdapter(this));

		viewPager.setOnPageChangeListener(new WhatsNewPageChangeListener(this));
		
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setTextSize(G.fontSize + 4);
	}
}
