/*
 * Builds and shows the loading dialog for a comment task on the UI thread and stores it on the
 * task, where ShowCommentResult later dismisses it. Its button closes the dialog early, and the
 * post keeps running.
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

class ShowSendingCommentDialog implements Runnable {
	final SendCommentTask commentTask;

	ShowSendingCommentDialog(SendCommentTask commentTask) {
		this.commentTask = commentTask;
	}

	@Override
	public void run() {
		// Created here rather than in the worker thread because Android dialogs need a thread with
		// a Looper; the field is read later by ShowCommentResult and DismissProgressOnClick.
		commentTask.loadingDialog = new Dialog(
				G.currentActivity);
		commentTask.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		commentTask.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		commentTask.loadingDialog.setContentView(R.layout.dialog_loading);
		
		TextView text = (TextView)commentTask.loadingDialog.findViewById(R.id.txt_result);
		
		Button ok_button_dialog = (Button) commentTask.loadingDialog.findViewById(R.id.btn);
	
		text.setTextSize(G.fontSize-2);
		ok_button_dialog.setTextSize(G.fontSize-2);
		
		ok_button_dialog.setOnClickListener(new DismissProgressOnClick(this));
		
		commentTask.loadingDialog.show();
	}
}
