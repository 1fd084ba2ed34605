/*
 * Leaves the Register screen for MiladDictionaryActivity. Calling finish() on G.currentActivity
 * removes it, so back does not return to the form.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class RegisterHomeListener implements View.OnClickListener {
	final Register register;

	RegisterHomeListener(Register register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
		G.currentActivity.startActivity(intent);
		G.currentActivity.finish();
	}
}
