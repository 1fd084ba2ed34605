package com.evlanor.Milad;

import android.content.Intent;
import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final Listen listen;

	BackClickListener2(Listen listen) {
		this.listen = listen;
	}

	@Override
	public void onClick(View v) {
		Intent backBtnClick = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(backBtnClick);
		G.currentActivity.finish();
	}
}
