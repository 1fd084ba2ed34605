/*
 * Sends a like vote for one comment when its like button is clicked. It builds set_score
 * parameters with score 1, the question id from two owners up, this comment's id and the stored
 * credentials. It starts a ServerRequestThread that reports back to a new CommentLikeCallback
 * built with the same views.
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

class CommentLikeClick implements OnClickListener
{
	final QuestionPostLoadRunnable owner;
	private final String commentId;
	private final ImageView likeView, dislikeView;
	private final TextView likeCountView, dislikeCountView;
	
	CommentLikeClick(QuestionPostLoadRunnable owner, String commentId, ImageView likeView, ImageView dislikeView, TextView likeCountView, TextView dislikeCountView)
	{
		this.owner = owner;
		this.commentId = commentId;
		this.likeView = likeView;
		this.dislikeView = dislikeView;
		this.likeCountView = likeCountView;
		this.dislikeCountView = dislikeCountView;
	}
	
	@Override
	public void onClick(View v) {
		ResponseCallback callback = new CommentLikeCallback(this, likeView, dislikeView, likeCountView, dislikeCountView);
		
		// The progress dialog and question id are reached through owner.owner, so that chain must
		// be set up before the button can be clicked.
		Dialog dialog = owner.owner.progressDialog;
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "set_score"));
		params.add(new BasicNameValuePair("I", owner.owner.questionId));
		params.add(new BasicNameValuePair("IC", commentId));
		// The keys e and h are read from preferences; an unset key yields an empty default.
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		params.add(new BasicNameValuePair("score", "1"));
		params.add(new BasicNameValuePair("score_from", "FROM_COMMENT"));
		
		ServerRequestThread requestThread = new ServerRequestThread();
		// The request settings are passed through static calls on ServerRequestThread before start
		// is called on the new instance.
		ServerRequestThread.configure(G.currentActivity,
										dialog,
										callback,
										G.serverUrl + "mdic_forum",
										params);
		ServerRequestThread.setFlags(false, false);
		requestThread.start();
		
	}
}
