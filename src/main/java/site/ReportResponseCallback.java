/*
 * Handles the server reply to a question abuse report. It parses the JSON body and shows its
 * message in a new dialog. That dialog's OK button gets a ReportResultDismissClick holding both
 * the reply dialog and the report entry dialog.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class ReportResponseCallback implements ResponseCallback {
	
	final ReportSubmitClick owner;
	private final Dialog dialog;

	ReportResponseCallback(ReportSubmitClick owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onResponse(boolean answered, String response) {
		// An unanswered request does nothing, and the entry dialog remains as it was.
		if(answered)
		{
			// A null body on an answered request shows a fixed long toast rather than the reply
			// dialog.
			if(response != null)
			{
				try
				{
					JSONObject jObject = new JSONObject(response);
					
					String messageType = jObject.getString("message_type");
					
					// resultDialog holds the reply; dialog is the report entry dialog, which stays open
					// until the reply is acknowledged.
					Dialog resultDialog = MessageDialogs.showMessageDialog(G.currentActivity, messageType, false, jObject.getString("message"));
					
					Button btnOK = (Button)resultDialog.findViewById(R.id.btn_ok);
					btnOK.setTextSize(G.fontSize);
					btnOK.setOnClickListener(new ReportResultDismissClick(this, resultDialog, dialog));
					
				}
				catch (JSONException e) {
					// Bad JSON, or a missing message_type or message key, is only printed. No
					// reply dialog opens, so nothing on the entry dialog changes.
					e.printStackTrace();
				}
			}
			else
				Toast.makeText(G.currentActivity, "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0645\u06a9\u0627\u0646\u067e\u0630\u06cc\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
		}	
	}
}
