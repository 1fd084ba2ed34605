/*
 * Opens or closes the shared G.slidingMenu from the recovery screen.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class RecoveryMenuListener implements android.view.View.OnClickListener {
	final Recovery recovery;

	RecoveryMenuListener(Recovery recovery) {
		this.recovery = recovery;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}

}
