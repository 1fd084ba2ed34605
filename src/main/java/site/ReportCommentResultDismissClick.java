/*
 * OK-button handler for the reply to a comment report. One click dismisses both dialogs, leaving
 * the user on the screen beneath them. The owner reference is stored, but the click uses only the
 * two dialogs.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the reply dialog (dialog1) first, then the comment report dialog (dialog2) under it.
 */
class ReportCommentResultDismissClick implements OnClickListener
{
	final ReportCommentResponseCallback owner;
	private final Dialog dialog1, dialog2;

	ReportCommentResultDismissClick(ReportCommentResponseCallback owner, Dialog dialog1, Dialog dialog2)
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
