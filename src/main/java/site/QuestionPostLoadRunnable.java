/*
 * Builds the open-question screen from the two JSON replies QuestionLoader stored. The question
 * reply is read as an array, and each element inflates a row with author, category, subject, date,
 * view count and score counts, plus the body in a WebView. Like, dislike and report handlers are
 * wired to each row. The comments reply is handled the same way, with each comment row keyed by
 * its own id. All rows go into ForumOpenQuestion.questionsLayout in order, and the loading dialog
 * is dismissed at the end.
 */
package site;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuestionPostLoadRunnable implements Runnable {
	final QuestionLoader owner;

	QuestionPostLoadRunnable(QuestionLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		// A null question reply shows a fixed toast. Comments are still tried and the dialog is
		// still closed.
		if (owner.questionJson != null) {
			try {
				// The reply must be a JSON array. A non-array body or a missing key throws
				// JSONException, which stops the loop while leaving rows already added in place.
				final JSONArray jArray = new JSONArray(owner.questionJson);

				for (int i = 0; i < jArray.length(); ++i) {
					JSONObject jObject = jArray.getJSONObject(i);

					// With a null root, the XML root's layout attributes are not applied at
					// inflation. addView below attaches the row.
					final View inflatedLayout = ForumOpenQuestion.inflater.inflate(R.layout.site_item_open_question, null);

					final TextView txtNickname = (TextView) inflatedLayout.findViewById(R.id.txtNickname);
					final TextView txtScore = (TextView) inflatedLayout.findViewById(R.id.txt_user_score);
					final TextView txtCategory = (TextView) inflatedLayout.findViewById(R.id.txtCategoryTitle);
					final TextView txtSubject = (TextView) inflatedLayout.findViewById(R.id.txtSubject);
					final TextView txtReport = (TextView) inflatedLayout.findViewById(R.id.txt_takhalof);
					final TextView txtDate = (TextView) inflatedLayout.findViewById(R.id.txt_date);
					final WebView webviewQuestion = (WebView) inflatedLayout.findViewById(R.id.webviewQuestion);
					final ImageView likeButton = (ImageView) inflatedLayout.findViewById(R.id.img_like);
					final ImageView disLikeButton = (ImageView) inflatedLayout.findViewById(R.id.img_dislike);
					final TextView txtNumView = (TextView) inflatedLayout.findViewById(R.id.txt_num_view);
					final TextView txtNumLike = (TextView) inflatedLayout.findViewById(R.id.txt_num_like);
					final TextView txtNumDisLike = (TextView) inflatedLayout.findViewById(R.id.txt_num_dislike);
					final LinearLayout llReport = (LinearLayout) inflatedLayout.findViewById(R.id.ll_takhalof);

					txtSubject.setTypeface(ForumOpenQuestion.trafficFont);
					webviewQuestion.getSettings().setSupportZoom(true);

					// Sizes are offsets from G.fontSize. For example, with 18 the nickname is 14,
					// the view count 12, the like counts 17 and the subject 18.
					txtNickname.setTextSize(G.fontSize-4);
					txtScore.setTextSize(G.fontSize-4);
					txtCategory.setTextSize(G.fontSize-3);
					txtSubject.setTextSize(G.fontSize);
					txtDate.setTextSize(G.fontSize-4);
					txtNumView.setTextSize(G.fontSize-6);
					txtNumLike.setTextSize(G.fontSize-1);
					txtNumDisLike.setTextSize(G.fontSize-1);
					txtReport.setTextSize(G.fontSize-6);

					txtNickname.setText(jObject.getString("user_nickname"));
					txtCategory.setText(jObject.getString("category_title"));
					txtSubject.setText(jObject.getString("subject"));
					txtDate.setText(jObject.getString("date"));
					txtNumView.setText(jObject.getString("num_view"));

					webviewQuestion.loadDataWithBaseURL(null, QuestionLoader.toHtml(jObject.getString("question")), "text/html", "utf-8", null);

					// matches("") is true only for an empty string, so an empty user_score hides
					// the view rather than showing a blank.
					if (!jObject.getString("user_score").matches("")) {
						txtScore.setText(jObject.getString("user_score"));
					} else {
						txtScore.setVisibility(View.GONE);
					}


					// Counts are shown as the server's strings, with no number parsing, so
					// whatever text arrives is displayed as is.
					final String scoreUser = jObject.getString(
							"score_current_user");
					final String numLikeScore = jObject
							.getString("num_like_score");
					final String numDisLikeScore = jObject
							.getString("num_dislike_score");

					// A value of "1" highlights like and "-1" highlights dislike. Any other value,
					// such as "0", leaves both at their default background.
					if (scoreUser.matches("1")) {
						// Activate LIKE

						likeButton
								.setBackgroundResource(R.drawable.site_like_selected);
					} else if (scoreUser.matches("-1")) {
						// Activate DisLIKE
						
						disLikeButton
								.setBackgroundResource(R.drawable.site_dislike_selected);
					}

					txtNumLike.setText(numLikeScore);
					txtNumDisLike.setText(numDisLikeScore);

					// Each handler gets this row's buttons and count views, so a reply can update
					// them in place.
					likeButton.setOnClickListener(new QuestionLikeListener(this, likeButton, disLikeButton, txtNumLike, txtNumDisLike));
					disLikeButton.setOnClickListener(new QuestionDislikeClick(this, likeButton, disLikeButton, txtNumLike, txtNumDisLike));
					llReport.setOnClickListener(new ReportAbuseClick(this));

					// Rows are added in array order, so question rows sit above the comment rows
					// added by the second loop.
					ForumOpenQuestion.questionsLayout.addView(inflatedLayout);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(
					G.currentActivity,
					"\u0627\u062A\u0635\u0627\u0644 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0627\u0645\u06A9\u0627\u0646\u067E\u0630\u06CC\u0631 "
							+ "\u0646\u0645\u06CC \u0628\u0627\u0634\u062F",
					Toast.LENGTH_LONG).show();
		}

		// Comments are parsed on their own, so a null or bad question reply does not block them. A
		// null comments reply adds nothing and shows no toast.
		if (owner.commentsJson != null) {

			try {

				final JSONArray jArray = new JSONArray(owner.commentsJson);

				for (int i = 0; i < jArray.length(); ++i) {
					final JSONObject jObject = jArray.getJSONObject(i);

					final View inflatedLayout = ForumOpenQuestion.inflater.inflate(R.layout.site_item_comment, null);

					final TextView txtNickname = (TextView) inflatedLayout.findViewById(R.id.txtNickname);
					final TextView txtScore = (TextView) inflatedLayout.findViewById(R.id.txt_user_score);
					final TextView txtDate = (TextView) inflatedLayout.findViewById(R.id.txt_date);
					final TextView txtReport = (TextView) inflatedLayout.findViewById(R.id.txt_takhalof);
					final WebView webviewComment = (WebView) inflatedLayout.findViewById(R.id.webviewComment);
					final ImageView likeButton = (ImageView) inflatedLayout.findViewById(R.id.img_like);
					final ImageView disLikeButton = (ImageView) inflatedLayout.findViewById(R.id.img_dislike);
					final TextView txtNumLike = (TextView) inflatedLayout.findViewById(R.id.txt_num_like);
					final TextView txtNumDisLike = (TextView) inflatedLayout.findViewById(R.id.txt_num_dislike);
					final LinearLayout llReport = (LinearLayout) inflatedLayout.findViewById(R.id.ll_takhalof);

					webviewComment.getSettings().setSupportZoom(true);
					// Comment rows use the same size offsets as question rows but have no
					// category, subject or view count.
					txtNickname.setTextSize(G.fontSize-4);
					txtScore.setTextSize(G.fontSize-4);
					txtDate.setTextSize(G.fontSize-4);
					txtNumLike.setTextSize(G.fontSize-1);
					txtNumDisLike.setTextSize(G.fontSize-1);
					txtReport.setTextSize(G.fontSize-6);

					txtNickname.setText(jObject.getString("user_nickname"));
					txtDate.setText(jObject.getString("date"));

					webviewComment.loadDataWithBaseURL(null, QuestionLoader.toHtml(jObject.getString("comment")), "text/html", "utf-8", null);
					
					if (!jObject.getString("user_score").matches("")) {
						txtScore.setText(jObject.getString("user_score"));
					} else {
						txtScore.setVisibility(View.GONE);
					}
					
					// The comment's own id goes to its like, dislike and report handlers.
					// QuestionLikeListener instead reads the loader's questionId.
					final String idComment = jObject.getString("id");
					final String scoreUser = jObject.getString(
							"score_current_user");
					final String numLikeScore = jObject
							.getString("num_like_score");
					final String numDisLikeScore = jObject
							.getString("num_dislike_score");

					if (scoreUser.matches("1")) {
						// Activate LIKE

						likeButton
								.setBackgroundResource(R.drawable.site_like_selected);
					} else if (scoreUser.matches("-1")) {
						// Activate DisLIKE
						
						disLikeButton
								.setBackgroundResource(R.drawable.site_dislike_selected);
					}

					txtNumLike.setText(numLikeScore);
					txtNumDisLike.setText(numDisLikeScore);

					likeButton.setOnClickListener(new CommentLikeClick(this, idComment, likeButton, disLikeButton, txtNumLike, txtNumDisLike));
					disLikeButton.setOnClickListener(new CommentDislikeClick(this, idComment, likeButton, disLikeButton, txtNumLike, txtNumDisLike));
					llReport.setOnClickListener(new ReportCommentClick(this, idComment));

					ForumOpenQuestion.questionsLayout.addView(inflatedLayout);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Reached after both blocks, whether they built rows, hit a JSONException or were skipped.
		// It closes the dialog that QuestionLoadStartRunnable showed.
		ForumOpenQuestion.loadingDialog.dismiss();
	}
}
