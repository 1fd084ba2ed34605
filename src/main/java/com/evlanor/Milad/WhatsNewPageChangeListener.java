package com.evlanor.Milad;

class WhatsNewPageChangeListener implements android.support.v4.view.bk {
	final WhatsNew whatsNew;
	
	WhatsNewPageChangeListener(WhatsNew wn) {
		this.whatsNew = wn;
	}

	/**
	 * All three overrides are empty, so these callbacks trigger nothing.
	 */
	@Override
	public void a(int arg0) {

	}

	@Override
	public void a(int arg0, float arg1, int arg2) {

	}

	@Override
	public void b(int arg0) {

	}
}
