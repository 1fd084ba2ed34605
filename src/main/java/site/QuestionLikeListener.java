/*
 * Click handler for a question's like button. It sends a set_score POST with score "1" to
 * G.serverUrl+"mdic_forum" on a ServerRequestThread. The reply goes to a QuestionLikeCallback that
 * holds both buttons and both count views of the row. The question id and progress dialog come
 * from the QuestionLoader reached through owner.owner. The stored "e" and "h" preferences go along
 * with the request.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlanor.Milad.G;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class QuestionLikeListener implements View.OnClickListener {
	final QuestionPostLoadRunnable owner;
	private final ImageView likeView;
	private final ImageView dislikeView;
	private final TextView likeCountView;
	private final TextView dislikeCountView;
	
	QuestionLikeListener(QuestionPostLoadRunnable owner,
			ImageView likeButton, ImageView disLikeButton, TextView txtNumLike, TextView txtNumDisLike) {
		this.owner = owner;
		likeView = likeButton;
		dislikeView = disLikeButton;
		likeCountView = txtNumLike;
		dislikeCountView = txtNumDisLike;
	}

	@Override
	public void onClick(View v) {
		
		// A new callback is made for each tap, so the reply updates the views of the row that was
		// tapped.
		QuestionLikeCallback handler = new QuestionLikeCallback(this, likeView,
				dislikeView, likeCountView, dislikeCountView);

		Dialog dialog = owner.owner.progressDialog;

		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("action", "set_score"));
		nameValuePairs.add(new BasicNameValuePair("I", owner.owner.questionId));
		nameValuePairs.add(new BasicNameValuePair("IC", "0"));
		nameValuePairs.add(new BasicNameValuePair("email", G.preferences
				.getString("e", "")));
		nameValuePairs.add(new BasicNameValuePair("hash_id", G.preferences
				.getString("h", "")));
		nameValuePairs.add(new BasicNameValuePair("score", "1"));
		nameValuePairs.add(new BasicNameValuePair("score_from", "FROM_QUESTION"));

		final ServerRequestThread serverRequestThread = new ServerRequestThread();
		// Both static setup calls run before start(), the same order every request site in these
		// files follows.
		ServerRequestThread.configure(G.currentActivity, dialog, handler, G.serverUrl
				+ "mdic_forum", nameValuePairs);
		ServerRequestThread.setFlags(false, false);
		serverRequestThread.start();
	}
}
