/*
 * Opens the abuse report form for one comment. It shows a dialog_type_1 dialog, with the third
 * argument true, that carries a fixed instruction text, then sets a hint on its edit field and
 * relabels OK. OK goes to ReportCommentSubmitClick with this comment's id, and Cancel goes to
 * ReportCommentCancelClick. The flow matches the question report, except that the comment id
 * travels with the submit listener.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class ReportCommentClick implements OnClickListener
{
	final QuestionPostLoadRunnable owner;
	private final String commentId;
	
	ReportCommentClick(QuestionPostLoadRunnable owner, String commentId)
	{
		this.owner = owner;
		this.commentId = commentId;
	}
	
	@Override
	public void onClick(View v) {
		Dialog dialog = MessageDialogs.showMessageDialog(G.currentActivity, "dialog_type_1", true, "\u062e\u0648\u0627\u0647\u0634\u0645\u0646\u062f \u0627\u0633\u062a \u062c\u0647\u062a \u062b\u0628\u062a \u06af\u0632\u0627\u0631\u0634 \u062a\u062e\u0644\u0641\u060c \u0627\u0639\u0645 \u0627\u0632 "
															+ "\u0645\u062d\u062a\u0648\u0627\u06cc \u062a\u0648\u0647\u06cc\u0646 \u0622\u0645\u06cc\u0632 \u0648 \u06cc\u0627 \u062e\u0644\u0627\u0641 \u0645\u0642\u0631\u0631\u0627\u062a \u0639\u0645\u0648\u0645\u06cc \u06a9\u0634\u0648\u0631\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u06cc\u0627\u0632\u060c \u062a\u0648\u0636\u06cc\u062d \u06a9\u0648\u062a\u0627\u0647\u06cc "
															+ "\u0630\u06a9\u0631 \u06a9\u0631\u062f\u0647 \u0648 \u0633\u067e\u0633 \u062b\u0628\u062a \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f. \u00ab\u0628\u0627 \u0633\u0640\u0640\u067e\u0627\u0633\u00bb");
		
		// The dialog must provide an EditText with id edt and Buttons with ids btn_ok and
		// btn_cancel, or the casts and the calls on them fail.
		EditText edtDescription = (EditText) dialog.findViewById(R.id.edt);
		edtDescription.setHint("\u062a\u0648\u0636\u06cc\u062d \u06a9\u0648\u062a\u0627\u0647 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)");
		
		Button btnOK = (Button)dialog.findViewById(R.id.btn_ok);
		btnOK.setText("\u062b\u0628\u062a");
		btnOK.setTextSize(G.fontSize);
		// The commentId is passed on because the report request sends it as IC. The description is
		// read only when OK is pressed, so text typed after this line is included.
		btnOK.setOnClickListener(new ReportCommentSubmitClick(this, commentId, edtDescription, dialog));
	
		Button btnCancel = (Button)dialog.findViewById(R.id.btn_cancel);
		// Cancelling closes the form without contacting the server.
		btnCancel.setOnClickListener(new ReportCommentCancelClick(this, dialog));
	}
}
