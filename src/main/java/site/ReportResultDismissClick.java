/*
 * OK-button handler for the reply to a report. One click dismisses both dialogs, leaving the user
 * on the screen beneath them. The owner reference is stored, but the click uses only the two
 * dialogs.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the reply dialog (dialog1) first, then the report entry dialog (dialog2) beneath it.
 */
class ReportResultDismissClick implements OnClickListener
{
	final ReportResponseCallback owner;
	private final Dialog dialog1, dialog2;

	ReportResultDismissClick(ReportResponseCallback owner, Dialog dialog1, Dialog dialog2)
	{
		this.owner = owner;
		this.dialog1 = dialog1;
		this.dialog2 = dialog2;
	}
	
	@Override
	public void onClick(View btnView)
	{
		dialog1.dismiss();
		dialog2.dismiss();
	}
}
