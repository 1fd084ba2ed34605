package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

final class ContactUsHomeListener implements android.view.View.OnClickListener {
	final ContactUs contactUs;

	ContactUsHomeListener(ContactUs contactus) {
		super();
		this.contactUs = contactus;
	}

	/**
	 * Returns to the dictionary screen and finishes whichever activity G holds as
	 * current.
	 */
	public void onClick(View view) {

		Intent ii = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(ii);
		G.currentActivity.finish();

	}

}
