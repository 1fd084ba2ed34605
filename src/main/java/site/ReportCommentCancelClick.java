/*
 * Dismisses the comment report form when Cancel is pressed; the ReportCommentClick owner is only
 * kept as a field.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ReportCommentCancelClick implements OnClickListener
{
	final ReportCommentClick owner;
	private final Dialog dialog;

	ReportCommentCancelClick(ReportCommentClick owner, Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View btnView)
	{
		dialog.dismiss();
	}
}
