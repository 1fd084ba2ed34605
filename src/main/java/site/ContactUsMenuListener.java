package site;

import android.view.View;

import com.evlanor.Milad.AppGlobals;

final class ContactUsMenuListener implements android.view.View.OnClickListener {
	final ContactUs contactUs;

	ContactUsMenuListener(ContactUs contactus) {
		super();
		this.contactUs = contactus;
	}

	/**
	 * Toggles the sliding menu kept in AppGlobals.
	 */
	public void onClick(View view) {
		AppGlobals.slidingMenu.toggle();
	}
}
