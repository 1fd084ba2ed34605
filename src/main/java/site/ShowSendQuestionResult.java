/*
 * UI-thread step after posting a question: it shows the server's message in a non-cancelable
 * dialog whose layout is chosen by message_type. It hands the OK button to
 * SendQuestionResultListener with the same type, so the button can route to the list or to Login.
 * A null reply shows a no-connection toast, and the loading dialog is dismissed in every case.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class ShowSendQuestionResult implements Runnable {
	final SendQuestionTask sendTask;

	ShowSendQuestionResult(SendQuestionTask sendTask) {
		this.sendTask = sendTask;
	}

	@Override
	public void run() {

		JSONObject jsonObject;
		if (sendTask.response != null) {
			try {
				jsonObject = new JSONObject(sendTask.response);

				String messageType = jsonObject.getString("message_type");
				Dialog dialog = MessageDialogs.showMessageDialog(
						G.currentActivity, messageType, false,
						jsonObject.getString("message"));

				Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
				btnOk.setTextSize(G.fontSize);
				btnOk.setOnClickListener(new SendQuestionResultListener(this,
						dialog, messageType));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(G.currentActivity,
					"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG).show();
		}

		
		sendTask.loadingDialog.dismiss();
	}

}
