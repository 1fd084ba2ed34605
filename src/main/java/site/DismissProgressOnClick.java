/*
 * Click listener for the loading dialog's button: it dismisses the comment task's loading dialog,
 * reached through the runnable that built it.
 */
package site;

import android.view.View;

class DismissProgressOnClick implements View.OnClickListener {
	final ShowSendingCommentDialog showDialogTask;

	DismissProgressOnClick(ShowSendingCommentDialog showDialogTask) {
		this.showDialogTask = showDialogTask;
	}

	@Override
	public void onClick(View v) {
		showDialogTask.commentTask.loadingDialog.dismiss();
	}
}
