/*
 * Opens ForumOpenQuestion for the tapped question, passing its id as the "id" extra. The new
 * screen is started from whatever G.currentActivity holds at click time.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class OpenQuestionClickListener implements View.OnClickListener {
	final QuestionViewHolder owner;
	private final QuestionItem question;
	
	OpenQuestionClickListener(QuestionViewHolder owner,
			QuestionItem question) {
		this.owner = owner;
		this.question = question;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(G.currentActivity, ForumOpenQuestion.class);
		intent.putExtra("id", this.question.id);
		G.currentActivity.startActivity(intent);
	}
}
