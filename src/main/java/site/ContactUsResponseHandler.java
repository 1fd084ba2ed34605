/*
 * Turns the server reply to a contact-us POST into on-screen feedback. ContactUsSubmitListener
 * builds one with the four form fields for each request. onResponse parses the JSON reply, clears
 * the fields on a success type and shows a message dialog. It then hands that dialog and the same
 * type to ContactUsDialogListener, which handles the OK button.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

final class ContactUsResponseHandler implements ResponseCallback {
	final ContactUsSubmitListener parent;
	private final EditText emailField;
	private final EditText nameField;
	private final EditText subjectField;
	private final EditText messageField;

	ContactUsResponseHandler(ContactUsSubmitListener submitListener,
			EditText edtEmail, EditText edtName, EditText edtSubject,
			EditText edtMessage) {

		parent = submitListener;
		emailField = edtEmail;
		nameField = edtName;
		subjectField = edtSubject;
		messageField = edtMessage;
	}

	/**
	 * Nothing happens when success is false. A null result shows a connection toast; otherwise
	 * message_type and message from the JSON drive a dialog.
	 */
	public void onResponse(boolean success, String result) {
		Dialog messageDialog;
		if (success) {
			if (result != null) {
				try {
					JSONObject jsonObj = new JSONObject(result);
					// Fields are cleared only when message_type is exactly success, so after any
					// other reply the user keeps what they typed.
					if (jsonObj.getString("message_type").matches("success")) {
						emailField.setText("");
						nameField.setText("");
						subjectField.setText("");
						messageField.setText("");
					}
					String msgType = jsonObj.getString("message_type");
					messageDialog = MessageDialogs.showMessageDialog(
							G.currentActivity, msgType, false,
							jsonObj.getString("message"));

					// btn_ok is looked up inside the returned dialog, so the dialog's layout must
					// contain that id.
					Button btnOkay = (Button) messageDialog
							.findViewById(R.id.btn_ok);
					btnOkay.setTextSize(G.fontSize);
					// The listener gets the same msgType, so it can leave the screen only on a
					// success reply.
					btnOkay.setOnClickListener(new ContactUsDialogListener(
							this, messageDialog, msgType));

				} catch (JSONException e) {
					// A malformed body or a missing message_type or message key lands here and
					// gets the same toast as a null result.
					e.printStackTrace();
					Toast.makeText(parent.contactUs,
							"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
							.show();
				}

			} else {
				Toast.makeText(parent.contactUs,
						"اتصال به اینترنت امکانپذیر نمی باشد", Toast.LENGTH_LONG)
						.show();
			}
		}
	}
}
