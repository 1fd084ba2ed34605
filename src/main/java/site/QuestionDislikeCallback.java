/*
 * Handles the server's reply to a dislike on the question itself. It parses the JSON body and
 * shows its message in a dialog that closes through DialogDismissClick. On success it marks the
 * dislike button as selected and shows the updated like and dislike counts. QuestionDislikeClick
 * passes in the question's two buttons and two count views.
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

class QuestionDislikeCallback implements ResponseCallback {
	
	final QuestionDislikeClick owner;
	private final ImageView likeView, dislikeView;
	private final TextView likeCountView, dislikeCountView;

	QuestionDislikeCallback(QuestionDislikeClick owner, ImageView likeView, ImageView dislikeView, TextView likeCountView, TextView dislikeCountView) {
		this.owner = owner;
		this.likeView = likeView;
		this.dislikeView = dislikeView;
		this.likeCountView = likeCountView;
		this.dislikeCountView = dislikeCountView;
	}
	
	@Override
	public void onResponse(boolean answered, String response) {
		// If answered is false, the method does nothing at all.
		if(answered)
		{
			if(response != null)
			{
				try
				{
					JSONObject jObject = new JSONObject(response);
					
					String messageType = jObject.getString("message_type");
					
					Dialog dialog = MessageDialogs.showMessageDialog(G.currentActivity, messageType, false, jObject.getString("message"));
					
					Button btnOK = (Button)dialog.findViewById(R.id.btn_ok);
					btnOK.setTextSize(G.fontSize);
					btnOK.setOnClickListener(new DialogDismissClick(this, dialog));
					
					// matches requires the entire type to be success; any other type only shows
					// the dialog and leaves the views untouched.
					if(messageType.matches("success"))
					{
						// Resetting both buttons first removes an earlier like selection; the
						// dislike button is then set to its selected background.
						likeView.setBackgroundResource(R.drawable.effect_btn_like);
						dislikeView.setBackgroundResource(R.drawable.effect_btn_dislike);
						dislikeView.setBackgroundResource(R.drawable.site_dislike_selected);

						
						likeCountView.setText(jObject.getString("num_like_score"));
						dislikeCountView.setText(jObject.getString("num_dislike_score"));
					}
				}
				catch (JSONException e) {
					// A missing key or a body that is not JSON is only printed. A failure on the
					// count keys happens after the dialog has opened, so the dialog shows but the
					// counts stay as they were.
					e.printStackTrace();
				}
			}
			else
				Toast.makeText(G.currentActivity, "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0645\u06a9\u0627\u0646\u067e\u0630\u06cc\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_LONG).show();
		}	
	}
}
