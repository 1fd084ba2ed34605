/*
 * Sends an abuse report for the question when the report form's OK is clicked. It posts
 * report_abuse with the question id three owners up, IC set to 0, the stored credentials and the
 * typed description. The reply goes to a ReportResponseCallback that also keeps the form dialog.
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

class ReportSubmitClick implements OnClickListener
{
	final ReportAbuseClick owner;
	private final EditText edtDescription;
	private final Dialog dialog;
	
	ReportSubmitClick(ReportAbuseClick owner, EditText edtDescription, Dialog dialog)
	{
		this.owner = owner;
		this.edtDescription = edtDescription;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		ResponseCallback callback = new ReportResponseCallback(this, dialog);
		
		// The progress dialog and question id come through ReportAbuseClick, then
		// QuestionPostLoadRunnable, then its owner, so that whole chain must be non-null.
		Dialog progressDialog = owner.owner.owner.progressDialog;
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "report_abuse"));
		params.add(new BasicNameValuePair("I", owner.owner.owner.questionId));
		// IC is 0 here, where the comment report sends the comment's id; the other parameters
		// match that request.
		params.add(new BasicNameValuePair("IC", "0"));
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		// The text is taken when OK is pressed and sent even when empty.
		params.add(new BasicNameValuePair("desc", edtDescription.getText().toString()));
		
		ServerRequestThread requestThread = new ServerRequestThread();
		// configure and setFlags are static and are applied before start is called on the new
		// thread.
		ServerRequestThread.configure(G.currentActivity,
										progressDialog,
										callback,
										G.serverUrl + "mdic_forum",
										params);
		ServerRequestThread.setFlags(false, false);
		requestThread.start();
		
	}
}
