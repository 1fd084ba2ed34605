/*
 * Closes the message dialog that ResponseHandler shows when the server answers with an error. The
 * dialog's OK button gets this listener, so the download button and status text stay as they were
 * and the user can tap install again.
 */
package downloader;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener
{
	//=============================================================================
	//	Class Initializations
	//=============================================================================
	final ResponseHandler owner;
	private final Dialog dialog;
	
	//=============================================================================
	//	Class Constructor
	//=============================================================================
	DismissListener(final ResponseHandler owner, final Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	//=============================================================================
	//	Class Dismiss Methods
	//=============================================================================
	@Override
	public void onClick(View v)
	{
		// Dismissing is the click's only effect; the ResponseHandler kept in owner is not used
		// here.
		dialog.dismiss();
	}
}
