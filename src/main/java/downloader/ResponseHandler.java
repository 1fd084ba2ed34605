/*
 * Handles the server's answer to the GETDATA request. A reply whose JSON message_type is "error"
 * opens a message dialog. A reply whose message_type is "success" hides the download button and
 * starts downloading download_link to mdic.zip in the app data directory, with a ProgressListener
 * reporting to the screen. An unparsable reply or a null reply shows a failure toast.
 */
package downloader;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

import site.MessageDialogs;
import site.ResponseCallback;

class ResponseHandler implements ResponseCallback
{
	//=============================================================================
	//	Class Initializations
	//=============================================================================
	final DownloadClickListener owner;
	/**
	 * Shared with ProgressListener, which shows the button again when a download fails.
	 */
	final Button button;
	private final TextView view;
	
	//=============================================================================
	//	Class Constructor
	//=============================================================================
	ResponseHandler(final DownloadClickListener owner, final Button button, final TextView view)
	{
		this.owner = owner;
		this.button = button;
		this.view = view;
	}

	//=============================================================================
	//	Server's Response Handler Section
	//=============================================================================
	@Override
	public void onResponse(boolean successful, String response)
	{
		// An unsuccessful request does nothing here; any user-facing handling is left to
		// ServerRequestThread.
		if (successful)
		{
			if (response != null)
			{
				JSONObject jsonObject;
				
				try
				{
					jsonObject = new JSONObject(response);
					
					// matches tests the whole string as a regex, so only exactly "error" or
					// "success" is handled. Any other type does nothing.
					if (jsonObject.getString("message_type").matches("error"))
					{
						final String messageType = jsonObject.getString("message_type");
						final String message = jsonObject.getString("message");
						final Dialog customDialog = MessageDialogs.showMessageDialog(owner.activity, messageType, false, message);
		    			Button activateButton = (Button)customDialog.findViewById(R.id.btn_ok);
		    			// The dialog's OK only dismisses it, and the button stays visible for a
		    			// retry.
		    			activateButton.setOnClickListener(new DismissListener(this, customDialog));
					}
					else if (jsonObject.getString("message_type").matches("success"))
					{
    	    			button.setVisibility(View.GONE);
						final String fileUrl = jsonObject.getString("download_link");
						final ProgressCallback downloadProgressListener = new ProgressListener(this, this.view);
						// The download starts on its own thread, so onResponse returns right away.
						FileDownloader.startDownload(fileUrl, G.appDataDirectory+"mdic.zip", downloadProgressListener);
    	    		}
				}
				catch (JSONException e)
				{
					// A missing key also throws JSONException and lands here.
					e.printStackTrace();
					
					//Unusable reply: say so and let the user try again
					Toast.makeText(owner.activity, "اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG).show();
					button.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				Toast.makeText(owner.activity, "اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG).show();
			}
		}
	}
}
