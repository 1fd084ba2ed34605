package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.AppGlobals;
import com.evlanor.Milad.MiladDictionaryActivity;

final class ContactUsHomeListener implements android.view.View.OnClickListener {
	final ContactUs contactUs;

	ContactUsHomeListener(ContactUs contactus) {
		super();
		this.contactUs = contactus;
	}

	/**
	 * Returns to the dictionary screen and finishes whichever activity AppGlobals holds as
	 * current.
	 */
	public void onClick(View view) {

		Intent ii = new Intent(AppGlobals.currentActivity,
				MiladDictionaryActivity.class);
		AppGlobals.currentActivity.startActivity(ii);
		AppGlobals.currentActivity.finish();

	}

}
