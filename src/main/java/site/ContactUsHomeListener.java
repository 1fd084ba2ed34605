package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

final class ContactUsHomeListener implements android.view.View.OnClickListener {
	final ContactUs contactUs;

	ContactUsHomeListener(ContactUs contactUs) {
		this.contactUs = contactUs;
	}

	/**
	 * Returns to the dictionary screen and finishes whichever activity G holds as
	 * current.
	 */
	public void onClick(View view) {

		Intent intent = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();

	}

}
