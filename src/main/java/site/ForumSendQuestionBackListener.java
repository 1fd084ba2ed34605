/*
 * Leaves the ask-a-question screen for the question list: it starts ForumQuestions from the
 * current activity in G and finishes the current one.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;

class ForumSendQuestionBackListener implements android.view.View.OnClickListener {
    final ForumSendQuestion question;

    ForumSendQuestionBackListener(ForumSendQuestion question) {

        this.question = question;
    }

    public void onClick(View view) {
        Intent intent = new Intent(G.currentActivity, ForumQuestions.class);
        G.currentActivity.startActivity(intent);
        G.currentActivity.finish();
    }
}
