/*
 * UI-thread step after a question fetch: it parses the JSON array reply into QuestionItem rows
 * appended to G.questionList and shows or hides the not-found panel. It then dismisses the loading
 * dialog and tells the list adapter to refresh. ForumQuestions.loadedCount grows by one per row,
 * and totalQuestions is taken from the rows' num_questions.
 */
package site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UpdateQuestionsList implements Runnable {
	final QuestionsFetchTask questionsTask;

	UpdateQuestionsList(QuestionsFetchTask questionsTask) {
		this.questionsTask = questionsTask;
	}

	@Override
	public void run() {

		
		if (questionsTask.response != null) {
			try {
				LinearLayout ll_notFound = (LinearLayout) G.currentActivity
						.findViewById(R.id.ll_notfound);
				TextView txt1 = (TextView) G.currentActivity.findViewById(R.id.txt1);
				txt1.setTextSize(G.fontSize);
				JSONArray jsonArray = new JSONArray(questionsTask.response);
				// An empty array shows the not-found panel but leaves rows already in
				// G.questionList untouched.
				if(jsonArray.length() == 0) {
					ll_notFound.setVisibility(View.VISIBLE);
				}else {
					ll_notFound.setVisibility(View.GONE);
					// Rows are appended to G.questionList, which is not cleared here, so later
					// pages follow earlier ones.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
				
						QuestionItem item = new QuestionItem();
						
						item.id = jsonObject.getString("id");
						item.date = jsonObject.getString("date");
						item.nickname = jsonObject.getString("user_nickname");
						item.score = jsonObject.getString("user_score");
						item.categoryTitle = jsonObject.getString("category_title");
						item.subject = jsonObject.getString("subject");
						item.question = jsonObject.getString("question");
						item.viewCount = jsonObject.getString("num_view");
						item.likeCount = jsonObject.getString("num_like_score");
						item.dislikeCount = jsonObject.getString("num_dislike_score");
						item.commentCount = jsonObject.getString("num_comments");
						item.state = Integer.parseInt(jsonObject.getString("state"));
						
						// Overwritten by each row, so the last parsed row sets the total.
						QuestionsFetchTask.totalQuestions = Integer.parseInt(jsonObject.getString("num_questions"));
						
						G.questionList.add(item);
				
						// Counts rows as they are added, so a JSON error midway keeps the earlier
						// rows: if row 3 lacks a key, rows 1 and 2 stay listed and the count rises
						// by 2.
						ForumQuestions.loadedCount++;
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(G.currentActivity, "اتصال به اینترنت امکانپذیر نمی باشد",
					Toast.LENGTH_LONG).show();
		}
		ForumQuestions.loadingDialog.dismiss();
		// Runs after failures too, so the list view always matches G.questionList.
		G.listAdapter.notifyDataSetChanged();
	}
}
