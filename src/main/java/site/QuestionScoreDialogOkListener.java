/*
 * Held by a QuestionLikeCallback. Tapping only dismisses the given dialog and leaves the scores
 * and activity as they are.
 */
package site;

import android.app.Dialog;
import android.view.View;

class QuestionScoreDialogOkListener implements View.OnClickListener {
	final QuestionLikeCallback owner;
	private final Dialog dialog;

	QuestionScoreDialogOkListener(QuestionLikeCallback owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
