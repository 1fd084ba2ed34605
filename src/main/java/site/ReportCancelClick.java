/*
 * Closes the question report form when its Cancel button is pressed; the owner is stored but never
 * read.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ReportCancelClick implements OnClickListener
{
	final ReportAbuseClick owner;
	private final Dialog dialog;

	ReportCancelClick(ReportAbuseClick owner, Dialog dialog)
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
