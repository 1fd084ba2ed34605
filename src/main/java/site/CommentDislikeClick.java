/*
 * Sends a dislike vote for one comment when its dislike button is clicked. It builds set_score
 * parameters with score -1, the question id from the owner chain, this comment's id and the stored
 * credentials. It then starts a ServerRequestThread whose reply goes to a new
 * CommentDislikeCallback holding the same four views.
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

class CommentDislikeClick implements OnClickListener
{
	final QuestionPostLoadRunnable owner;
	private final String commentId;
	private final ImageView likeView, dislikeView;
	private final TextView likeCountView, dislikeCountView;
	
	CommentDislikeClick(QuestionPostLoadRunnable owner, String commentId, ImageView likeView, ImageView dislikeView, TextView likeCountView, TextView dislikeCountView)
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
		ResponseCallback callback = new CommentDislikeCallback(this, likeView, dislikeView, likeCountView, dislikeCountView);
		
		// The progress dialog and the question id both come from the object two owners up, so that
		// object must exist before any click.
		Dialog dialog = owner.owner.progressDialog;
		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("action", "set_score"));
		params.add(new BasicNameValuePair("I", owner.owner.questionId));
		params.add(new BasicNameValuePair("IC", commentId));
		// The credentials are read from preferences under keys e and h, with an empty default when
		// a key is unset.
		params.add(new BasicNameValuePair("email", G.preferences.getString("e", "")));
		params.add(new BasicNameValuePair("hash_id", G.preferences.getString("h", "")));
		params.add(new BasicNameValuePair("score", "-1"));
		params.add(new BasicNameValuePair("score_from", "FROM_COMMENT"));
		
		ServerRequestThread requestThread = new ServerRequestThread();
		// configure and setFlags are called on the class rather than on requestThread, and both
		// run before start.
		ServerRequestThread.configure(G.currentActivity,
										dialog,
										callback,
										G.serverUrl + "mdic_forum",
										params);
		ServerRequestThread.setFlags(false, false);
		requestThread.start();
		
	}
}
