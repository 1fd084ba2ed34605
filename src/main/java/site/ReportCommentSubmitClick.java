/*
 * Sends a comment abuse report when the form's OK is clicked. It posts report_abuse with the
 * question id three owners up, this comment's id, the stored credentials and the typed
 * description. The reply goes to a ReportCommentResponseCallback that also holds the form dialog,
 * so the reply handling can refer to the form.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ReportCommentSubmitClick implements OnClickListener
{
	final ReportCommentClick owner;
	private final String commentId;
	private final EditText edtDescription;
	private final Dialog dialog;
	
	ReportCommentSubmitClick(ReportCommentClick owner, String commentId, EditText edtDescription, Dialog dialog)
	{
		this.owner = owner;
		this.commentId = commentId;
		this.edtDescription = edtDescription;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		ResponseCallback callback = new ReportCommentResponseCallback(this, dialog);
		
		// The progress dialog comes from the same object as the question id, reached through
		// ReportCommentClick and QuestionPostLoadRunnable.
		Dialog progressDialog = owner.owner.owner.progressDialog;
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "report_abuse"));
		params.add(new BasicNameValuePair("I", owner.owner.owner.questionId));
		params.add(new BasicNameValuePair("IC", commentId));
		// The credential keys e and h fall back to empty when unset.
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		// The description is read at click time and sent as typed, including when the field is
		// empty.
		params.add(new BasicNameValuePair("desc", edtDescription.getText().toString()));
		
		ServerRequestThread requestThread = new ServerRequestThread();
		// The settings are passed through static calls on ServerRequestThread before the thread is
		// started.
		ServerRequestThread.configure(G.currentActivity,
										progressDialog,
										callback,
										G.serverUrl + "mdic_forum",
										params);
		ServerRequestThread.setFlags(false, false);
		requestThread.start();
		
	}
}
