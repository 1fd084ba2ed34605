/*
 * Background thread that posts one comment on a forum question. The caller sets the question id
 * and text with setCommentData, then starts the thread. run posts ShowSendingCommentDialog, which
 * creates loadingDialog on the UI thread, then posts the form and finally posts ShowCommentResult,
 * which shows the reply through showResultDialog and dismisses the loading dialog.
 */
package site;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class SendCommentTask extends Thread {

	private String questionId;
	private String comment;
	String response;
	/**
	 * Assigned on the UI thread by ShowSendingCommentDialog and dismissed by ShowCommentResult; it
	 * stays null until the first runnable has run.
	 */
	Dialog loadingDialog;
	/**
	 * Unlike MessageDialogs.showMessageDialog, this wires its own OK button, handles only the
	 * success, error and error_retry_login statuses, and leaves the dialog cancelable.
	 */
	public static void showResultDialog(Activity currentActivity, String text, String status) {
		Dialog dialog = new Dialog(currentActivity);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		if (status.matches("success")) {
			dialog.setContentView(R.layout.dialog_success);
		} else if (status.matches("error")) {
			dialog.setContentView(R.layout.dialog_error);
		} else if (status.matches("error_retry_login")) {
			dialog.setContentView(R.layout.dialog_error);
		}
		
		TextView textView = (TextView) dialog.findViewById(R.id.txt_result);
		textView.setTextSize(G.fontSize - 2);
		
		textView.setText(text.toString());

		Button ok_button_dialog = (Button) dialog.findViewById(R.id.btn_ok);
		ok_button_dialog.setTextSize(G.fontSize - 2);
		ok_button_dialog.setOnClickListener(new ResultDialogButtonListener(dialog, status));
		
		dialog.show();
	}
	
	
	public String postComment() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "send_comment"));
		// The empty-string prefix sends an unset id or comment as the text null instead of
		// failing.
		params.add(new BasicNameValuePair("I", ""+questionId));
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		params.add(new BasicNameValuePair("comment", ""+comment));

		return HttpClientHelper.postForm(G.serverUrl + "mdic_forum", params);
	}
	
	public void setCommentData(String qId, String comment) {
		this.questionId = qId;
		this.comment = comment;
	}
	
	@Override
	public void run() {
		super.run();
		
		G.handler.post(new ShowSendingCommentDialog(this));
		
		this.response = postComment();
		
		G.handler.post(new ShowCommentResult(this));
	}

}
