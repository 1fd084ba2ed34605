package com.evlanor.Milad;

import android.view.View;

class SlideMenuClickListener2 implements View.OnClickListener {

	final Listen listen;

	SlideMenuClickListener2(Listen listen) {
		this.listen = listen;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}
}
