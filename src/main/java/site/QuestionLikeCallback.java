/*
 * Handles the server's reply to liking a question. Any reply that parses is shown in a message
 * dialog whose OK button gets a QuestionScoreDialogOkListener. Only a reply whose message_type is
 * exactly success also restyles the like and dislike buttons and refreshes both counts from
 * num_like_score and num_dislike_score.
 */
package site;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionLikeCallback implements ResponseCallback {
	final QuestionLikeListener owner;
	private final ImageView likeView;
	private final ImageView dislikeView;
	private final TextView likeCountView;
	private final TextView dislikeCountView;
	
	QuestionLikeCallback(QuestionLikeListener owner,
			ImageView likeButton, ImageView disLikeButton, TextView txtNumLike, TextView txtNumDisLike) {
		this.owner = owner;
		likeView = likeButton;
		dislikeView = disLikeButton;
		likeCountView = txtNumLike;
		dislikeCountView = txtNumDisLike;
	}

	@Override
	public void onResponse(boolean success, String result) {
		// When the request failed (success is false), nothing is shown.
		if (success) {

			if (result != null) {
				try {
					JSONObject jObject = new JSONObject(result);

					String messageType = jObject
							.getString("message_type");
					
					// The dialog appears for every message type and is shown on G.currentActivity,
					// not on the owner.
					Dialog dialog = MessageDialogs.showMessageDialog(G.currentActivity, messageType, false,
							jObject.getString("message"));

					Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
					btnOk.setTextSize(G.fontSize);
					btnOk.setOnClickListener(new QuestionScoreDialogOkListener(this, dialog));

					// matches requires the whole type to equal success.
					if (messageType.matches("success")) {

						 // Both buttons are first reset to their normal backgrounds. The later
						 // call on likeView then replaces its background with site_like_selected,
						 // so after a success the like button shows as selected and the dislike
						 // button as normal.
						 this.likeView
								.setBackgroundResource(R.drawable.effect_btn_like);
						this. dislikeView
								.setBackgroundResource(R.drawable.effect_btn_dislike);
						
						this.likeView
								.setBackgroundResource(R.drawable.site_like_selected);
						
						
						// Both counts are taken from the reply as sent rather than computed
						// locally.
						this.likeCountView.setText(jObject.getString("num_like_score"));
						this.dislikeCountView.setText(jObject.getString("num_dislike_score"));
					}

				} catch (JSONException e) {
					// Bad JSON or a missing key only prints the stack trace; if the count keys are
					// missing, the dialog has already been shown and stays open.
					e.printStackTrace();
				}
			} else {

				// A null result on a successful call gets a long toast instead of a dialog.
				Toast.makeText(
						G.currentActivity,
						"\u0627\u062A\u0635\u0627\u0644 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0627\u0645\u06A9\u0627\u0646\u067E\u0630\u06CC\u0631 "
								+ "\u0646\u0645\u06CC \u0628\u0627\u0634\u062F",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
