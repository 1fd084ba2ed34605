/*
 * Opens the abuse report form for the question. It shows a dialog_type_1 dialog, with the third
 * argument true, that carries a fixed instruction text. It sets a hint on the edit field and
 * relabels OK. It then wires OK to ReportSubmitClick, which sends the report, and Cancel to
 * ReportCancelClick.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class ReportAbuseClick implements OnClickListener
{
	final QuestionPostLoadRunnable owner;
	
	ReportAbuseClick(QuestionPostLoadRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		Dialog dialog = MessageDialogs.showMessageDialog(G.currentActivity, "dialog_type_1", true, "\u062e\u0648\u0627\u0647\u0634\u0645\u0646\u062f \u0627\u0633\u062a \u062c\u0647\u062a \u062b\u0628\u062a \u06af\u0632\u0627\u0631\u0634 \u062a\u062e\u0644\u0641\u060c \u0627\u0639\u0645 \u0627\u0632 "
															+ "\u0645\u062d\u062a\u0648\u0627\u06cc \u062a\u0648\u0647\u06cc\u0646 \u0622\u0645\u06cc\u0632 \u0648 \u06cc\u0627 \u062e\u0644\u0627\u0641 \u0645\u0642\u0631\u0631\u0627\u062a \u0639\u0645\u0648\u0645\u06cc \u06a9\u0634\u0648\u0631\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0646\u06cc\u0627\u0632\u060c \u062a\u0648\u0636\u06cc\u062d \u06a9\u0648\u062a\u0627\u0647\u06cc "
															+ "\u0630\u06a9\u0631 \u06a9\u0631\u062f\u0647 \u0648 \u0633\u067e\u0633 \u062b\u0628\u062a \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f. \u00ab\u0628\u0627 \u0633\u0640\u0640\u067e\u0627\u0633\u00bb");
		
		// The dialog must contain views with ids edt, btn_ok and btn_cancel, of types EditText and
		// Button; otherwise the casts or the setter calls fail.
		EditText edtDescription = (EditText) dialog.findViewById(R.id.edt);
		edtDescription.setHint("\u062a\u0648\u0636\u06cc\u062d \u06a9\u0648\u062a\u0627\u0647 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)");
		
		Button btnOK = (Button)dialog.findViewById(R.id.btn_ok);
		btnOK.setText("\u062b\u0628\u062a");
		btnOK.setTextSize(G.fontSize);
		// Nothing is sent here. ReportSubmitClick gets the edit field and this dialog, so it reads
		// the typed text only when OK is pressed, and its reply handler can refer back to this
		// form.
		btnOK.setOnClickListener(new ReportSubmitClick(this, edtDescription, dialog));
	
		Button btnCancel = (Button)dialog.findViewById(R.id.btn_cancel);
		// Cancel only closes the form; no request is made.
		btnCancel.setOnClickListener(new ReportCancelClick(this, dialog));
	}
}
