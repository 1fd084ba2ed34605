package site;

import android.view.View;

import com.evlanor.Milad.G;

final class ContactUsMenuListener implements android.view.View.OnClickListener {
	final ContactUs contactUs;

	ContactUsMenuListener(ContactUs contactus) {
		super();
		this.contactUs = contactus;
	}

	/**
	 * Toggles the sliding menu kept in G.
	 */
	public void onClick(View view) {
		G.slidingMenu.toggle();
	}
}
