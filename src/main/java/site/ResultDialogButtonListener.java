/*
 * OK-button handler for the comment result dialog. On success it restarts the current activity
 * with its own intent so the screen reloads. On error_retry_login it opens Login on top of the
 * current screen, and any other status only closes the dialog.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class ResultDialogButtonListener implements View.OnClickListener {
	private final Dialog dialog;
	private final String resultType;

	ResultDialogButtonListener(Dialog dialog, String resultType) {
		this.dialog = dialog;
		this.resultType = resultType;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (resultType.matches("success")) {
			Intent i = G.currentActivity.getIntent();
			G.currentActivity.startActivity(i);
			G.currentActivity.finish();
		} else if (resultType.matches("error_retry_login")) {
			Intent i = new Intent(G.currentActivity,
					Login.class);
			G.currentActivity.startActivity(i);
		}

	}
}
