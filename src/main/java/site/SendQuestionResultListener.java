/*
 * OK-button handler for the send-question result dialog. On success it opens the question list and
 * finishes the current screen, so back does not return to the form. On error_retry_login it opens
 * Login without finishing, and any other status only closes the dialog.
 */
package site;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class SendQuestionResultListener implements View.OnClickListener {
	final ShowSendQuestionResult resultRunnable;
	private final Dialog dialog;
	private final String resultType;

	SendQuestionResultListener(ShowSendQuestionResult resultRunnable, Dialog dialog, String resultType) {
		this.resultRunnable = resultRunnable;
		this.dialog = dialog;
		this.resultType = resultType;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (resultType.matches("success")) {
			Intent i = new Intent(G.currentActivity,
					ForumQuestions.class);
			G.currentActivity.startActivity(i);
			G.currentActivity.finish();
		} else if (resultType.matches("error_retry_login")) {
			Intent i = new Intent(G.currentActivity,
					Login.class);
			G.currentActivity.startActivity(i);
		}

	}
}
