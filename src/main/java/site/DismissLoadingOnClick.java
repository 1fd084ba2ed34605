/*
 * Click listener for the loading dialog's button: it dismisses the send-question task's loading
 * dialog, reached through the runnable that built it.
 */
package site;

import android.view.View;

class DismissLoadingOnClick implements View.OnClickListener {
	final ShowSendQuestionDialog showDialogTask;

	DismissLoadingOnClick(ShowSendQuestionDialog showDialogTask) {
		this.showDialogTask = showDialogTask;
	}

	@Override
	public void onClick(View v) {
		showDialogTask.sendTask.loadingDialog.dismiss();
	}
}
