/*
 * Handles OK on the install-success dialog. It closes the dialog, marks the database as ready in G
 * and switches from the InstallDB activity to MiladDictionaryActivity.
 */
package downloader;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class OpenDictionaryListener implements View.OnClickListener
{
	//=============================================================================
	//	Class Initializations
	//=============================================================================
	final InstallDB activity;
	private final Dialog dialog;
	
	//=============================================================================
	//	Class Constructor
	//=============================================================================
	OpenDictionaryListener(final InstallDB activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	//=============================================================================
	//	Class Dismiss/Open Methods
	//=============================================================================
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
		// This sets the flag to true no matter what DB_Dictionary.openDatabase returned in
		// ProgressListener just before.
		G.databaseReady = true;
		Intent intent = new Intent(activity, MiladDictionaryActivity.class);
		activity.startActivity(intent);
		// Finishing InstallDB removes it from the back stack, so Back from the dictionary does not
		// return to the install screen.
		activity.finish();
	}
}
