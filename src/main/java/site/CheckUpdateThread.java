/*
 * Background thread that POSTs action=check_update and this build's version code to
 * G.serverUrl+"action". It then posts a CheckUpdateResultRunnable carrying the reply, possibly
 * null, through G.handler. Call setCheckMode before start() so the runnable sees the chosen mode.
 */
package site;

import com.evlanor.Milad.G;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CheckUpdateThread extends Thread {

	/**
	 * Read by CheckUpdateResultRunnable through its owner field. Only the value 1 changes what it
	 * does.
	 */
	int checkMode = 0;

	public void setCheckMode(int mode) {
		checkMode = mode;
	}

	@Override
	public void run() {
		super.run();

		/* POST */
		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("action", "check_update"));
		nameValuePairs.add(new BasicNameValuePair("app_version_code",""+ G.versionCode));

		final String result = HttpClientHelper.postForm(G.serverUrl
				+ "action", nameValuePairs);
		/* POST */

		G.handler.post(new CheckUpdateResultRunnable(this, result));
	}
}
