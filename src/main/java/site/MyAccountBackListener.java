/*
 * Opens the dictionary activity from the account screen and finishes the current activity, so back
 * does not return to the account screen.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class MyAccountBackListener implements android.view.View.OnClickListener {
	final MyAccountLoadCallback parent;

	MyAccountBackListener(MyAccountLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity,
				MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);

		G.currentActivity.finish();
	}

}
