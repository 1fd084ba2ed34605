/*
 * Turns download reports into screen updates and, on completion, runs the install. It writes to
 * InstallDB's static progress bar and text views, unzips mdic.zip through the activity reached via
 * ResponseHandler and DownloadClickListener, opens the database and shows the success dialog.
 * Completion is detected by bytes read equal to total size, not by percent.
 */
package downloader;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.DB_Dictionary;
import com.evlanor.Milad.G;

import java.io.File;

class ProgressListener implements ProgressCallback
{
	//=============================================================================
	//	Class Initializations
	//=============================================================================
	final ResponseHandler owner;
	private final TextView view;
	
	//=============================================================================
	//	Class Constructor
	//=============================================================================
	ProgressListener(final ResponseHandler owner, final TextView view)
	{
		this.owner = owner;
		this.view = view;
	}
		
	//=============================================================================
	//	formatMegabytes
	//=============================================================================
	public String formatMegabytes(int totalSize)
	{
		String result;
		float bytesPerMegabyte = 1048576; //1024 X 1024 Bytes
		
		// For example, 1572864 bytes gives "1.50 MB".
		result = String.format("%4.2f", totalSize/bytesPerMegabyte);
		result = result + " MB";

		return result;
	}
	
	//=============================================================================
	//	onProgress
	//=============================================================================
	public void onProgress(int currentProgress, int totalSize, int readSize)
	{
		//Download failed (negative progress): tell the user and show the download button again
		if (currentProgress < 0)
		{
			// A failure toast is shown and the button comes back. The partly written zip is not
			// deleted on this path.
			Toast.makeText(this.owner.owner.activity, "نصب فایل دیتا موفقیت آمیز نبود", Toast.LENGTH_LONG).show();
			this.view.setText("");
			this.owner.button.setVisibility(View.VISIBLE);
			return;
		}
		
		//Update progress bar
    	InstallDB.progressBar.setProgress(currentProgress);
    	InstallDB.percentText.setText(currentProgress+"%");
    	this.view.setText("در حال دانلود فایل دیتا. لطفا صبر کنید ...");
    	
    	//Update size indicator
    	if (readSize == totalSize)
    	{
    		//Unzip the downloaded file
    		if (this.owner.owner.activity.extractZip(G.appDataDirectory, "mdic.zip"))
    		{
    			G.databaseReady = DB_Dictionary.openDatabase();
    			this.owner.owner.activity.showSuccessDialog();
    		}
    		else
    			Toast.makeText(this.owner.owner.activity, "نصب فایل دیتا موفقیت آمیز نبود", Toast.LENGTH_LONG).show();
    		
    		//Remove mdic.zip file from device
    		new File(G.appDataDirectory + "mdic.zip").delete();
    		
    		//Hide Description Text
    		this.view.setText("");
    	}
    	else
    	{    		
    		//Update progress text
    		InstallDB.sizeText.setText(formatMegabytes(readSize)+" / "+formatMegabytes(totalSize));
    	}
    	
    	//Change the status text when downloading is nearly complete, before the install
    	if (currentProgress > 95 && readSize != totalSize)
    	{
    		this.view.setText("در حال نصب فایل دیتا ...");
    		InstallDB.sizeText.setText("");
    		InstallDB.percentText.setText("لطفا چند دقیقه صبر کنید");
    	}
	}
}
