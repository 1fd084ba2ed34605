/*
 * Click handler for the about screen's site row: it builds a view intent for G.serverUrl and
 * starts it from the stored AboutUs activity, so whichever app handles that address opens it.
 */
package com.evlanor.Milad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class OpenSiteClickListener implements OnClickListener {
	final AboutUs aboutUs;

	OpenSiteClickListener(AboutUs aboutUs) {
		this.aboutUs = aboutUs;
	}

	@Override
	public void onClick(View arg0) {
		// Opens the app's site in the browser.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(G.serverUrl));
		aboutUs.startActivity(intent);
	}
}
