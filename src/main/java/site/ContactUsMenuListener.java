package site;

import android.view.View;

import com.evlanor.Milad.G;

final class ContactUsMenuListener implements android.view.View.OnClickListener {
	final ContactUs contactUs;

	ContactUsMenuListener(ContactUs contactUs) {
		this.contactUs = contactUs;
	}

	/**
	 * Toggles the sliding menu kept in G.
	 */
	public void onClick(View view) {
		G.slidingMenu.toggle();
	}
}
