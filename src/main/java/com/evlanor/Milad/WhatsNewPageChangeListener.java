/*
 * Page-change listener for the What's New pager. All three callbacks are empty, so it does nothing
 * when pages change.
 */
package com.evlanor.Milad;

import android.support.v4.view.ViewPager;

class WhatsNewPageChangeListener implements ViewPager.OnPageChangeListener {
	final WhatsNew whatsNew;
	
	WhatsNewPageChangeListener(WhatsNew wn) {
		this.whatsNew = wn;
	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
