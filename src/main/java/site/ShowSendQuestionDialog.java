/*
 * Builds and shows the loading dialog for a send-question task on the UI thread and stores it on
 * the task, where the result runnables later dismiss it. Its button lets the user close the dialog
 * early, and the request keeps running either way.
 */
package site;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class ShowSendQuestionDialog implements Runnable {
	final SendQuestionTask sendTask;

	ShowSendQuestionDialog(SendQuestionTask sendTask) {
		this.sendTask = sendTask;
	}

	@Override
	public void run() {
		// Built here rather than in the worker thread because Android dialogs need a thread with a
		// Looper, which the UI thread has.
		sendTask.loadingDialog = new Dialog(G.currentActivity);
		sendTask.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sendTask.loadingDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		sendTask.loadingDialog.setContentView(R.layout.dialog_loading);

		TextView text = (TextView) sendTask.loadingDialog
				.findViewById(R.id.txt_result);

		Button ok_button_dialog = (Button) sendTask.loadingDialog
				.findViewById(R.id.btn);

		text.setTextSize(G.fontSize - 2);
		ok_button_dialog.setTextSize(G.fontSize - 2);

		ok_button_dialog
				.setOnClickListener(new DismissLoadingOnClick(this));

		sendTask.loadingDialog.show();
	}
}
