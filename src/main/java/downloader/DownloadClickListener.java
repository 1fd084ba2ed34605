/*
 * Starts the install when the download button is tapped. It sends the app version and device id to
 * the server's GETDATA address and asks where the database file is. The reply goes to a new
 * ResponseHandler, which starts the file download on success. ServerRequestThread is configured
 * through static calls before the thread object is started, so the request uses whatever
 * configuration was set last.
 */
package downloader;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlanor.Milad.G;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import site.ResponseCallback;
import site.ServerRequestThread;

class DownloadClickListener implements View.OnClickListener
{
	//=============================================================================
	//	Class Initializations
	//=============================================================================
	final InstallDB activity;
	private final Button button;
	private final TextView statusView;
	
	//=============================================================================
	//	Class Constructor
	//=============================================================================
	DownloadClickListener(final InstallDB activity, final Button button, final TextView statusView)
	{
		this.activity = activity;
		this.button = button;
		this.statusView = statusView;
	}
	
	//=============================================================================
	//	OnClick Listener - Server Request Section
	//=============================================================================
	@Override
	public void onClick(View v)
	{
		// A new handler is made for every tap, tied to this listener so that later steps can reach
		// the InstallDB activity through owner.activity.
		final ResponseCallback responseHandler = new ResponseHandler(this, this.button, this.statusView);
    	Dialog progressDialog = new Dialog(this.activity);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    	
		//Generate data to request database file path from server
		parameters.add(new BasicNameValuePair("app_version", G.versionName));
		// G.deviceId is filled in InstallDB.onCreate; if reading it failed there, whatever value G
		// already held is sent.
		parameters.add(new BasicNameValuePair("IMEICODE", G.deviceId));
		
		//Send a request to server to find out where the database can be located
		ServerRequestThread thread = new ServerRequestThread();
		// configure and setFlags must both run before start, because the thread reads the static
		// settings they store.
		ServerRequestThread.configure(G.currentActivity, progressDialog, responseHandler, G.serverUrl+"GETDATA", parameters);
		ServerRequestThread.setFlags(false, false);
		thread.start();
	}
}
