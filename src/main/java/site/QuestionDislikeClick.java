/*
 * Sends a dislike vote for the question when its dislike button is clicked. It posts set_score
 * with score -1, the question id from two owners up and the stored credentials. It hands the reply
 * to a QuestionDislikeCallback holding the question's buttons and count views.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlanor.Milad.G;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class QuestionDislikeClick implements OnClickListener
{
	final QuestionPostLoadRunnable owner;
	private final ImageView likeView, dislikeView;
	private final TextView likeCountView, dislikeCountView;
	
	QuestionDislikeClick(QuestionPostLoadRunnable owner, ImageView likeView, ImageView dislikeView, TextView likeCountView, TextView dislikeCountView)
	{
		this.owner = owner;
		this.likeView = likeView;
		this.dislikeView = dislikeView;
		this.likeCountView = likeCountView;
		this.dislikeCountView = dislikeCountView;
	}
	
	@Override
	public void onClick(View v) {
		ResponseCallback callback = new QuestionDislikeCallback(this, likeView, dislikeView, likeCountView, dislikeCountView);
		
		Dialog dialog = owner.owner.progressDialog;
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "set_score"));
		params.add(new BasicNameValuePair("I", owner.owner.questionId));
		// IC is sent as 0, where the comment vote requests send the comment's id. Together with
		// FROM_QUESTION below, this is the only difference from those requests.
		params.add(new BasicNameValuePair("IC", "0"));
		// Credentials come from preferences keys e and h, each defaulting to empty when unset.
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		params.add(new BasicNameValuePair("score", "-1"));
		params.add(new BasicNameValuePair("score_from", "FROM_QUESTION"));
		
		ServerRequestThread requestThread = new ServerRequestThread();
		// The target URL, progress dialog, callback and parameters are given to the class through
		// static calls, then the thread is started.
		ServerRequestThread.configure(G.currentActivity,
										dialog,
										callback,
										G.serverUrl + "mdic_forum",
										params);
		ServerRequestThread.setFlags(false, false);
		requestThread.start();
		
	}
}
