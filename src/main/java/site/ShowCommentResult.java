/*
 * UI-thread step after a comment post: it shows the server's message in a result dialog styled by
 * message_type, or a no-connection toast when the post returned null. The loading dialog is closed
 * in every case, and a reply that does not parse is only logged.
 */
package site;

import android.widget.Toast;

import com.evlanor.Milad.G;

import org.json.JSONException;
import org.json.JSONObject;

class ShowCommentResult implements Runnable {
	final SendCommentTask commentTask;

	ShowCommentResult(SendCommentTask commentTask) {
		this.commentTask = commentTask;
	}

	@Override
	public void run() {

		JSONObject jsonObject;
		if (commentTask.response != null) {
			try {
				jsonObject = new JSONObject(commentTask.response);
			
				SendCommentTask.showResultDialog(G.currentActivity, jsonObject.getString("message"), jsonObject.getString("message_type"));
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(G.currentActivity, "اتصال به اینترنت امکانپذیر نمی باشد",
					Toast.LENGTH_LONG).show();
		}

		commentTask.loadingDialog.dismiss();
	}

}
