/*
 * Opens or closes the sliding menu that MyAccountLoadCallback stored in G.slidingMenu.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class MyAccountMenuListener implements android.view.View.OnClickListener {
	final MyAccountLoadCallback parent;

	MyAccountMenuListener(MyAccountLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		G.slidingMenu.toggle();
	}

}
