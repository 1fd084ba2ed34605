/*
 * Moves from the question list to the ask-a-question screen and finishes the current activity, so
 * it no longer sits on the back stack.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class ForumQuestionsAskListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;

    ForumQuestionsAskListener(ForumQuestions questions) {

        this.questions = questions;
    }

    public void onClick(View view) {
        Intent intent = new Intent(G.currentActivity, ForumSendQuestion.class);
        G.currentActivity.startActivity(intent);
        G.currentActivity.finish();
    }
}
