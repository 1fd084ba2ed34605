/*
 * Returns from the question list to the dictionary home screen: it starts that activity from
 * whatever G holds as current, then finishes the current one.
 */
package site;

import android.content.Intent;
import android.view.View;

import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;

class ForumQuestionsHomeListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;

    ForumQuestionsHomeListener(ForumQuestions questions) {

        this.questions = questions;
    }

    public void onClick(View view) {
        Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
        G.currentActivity.startActivity(intent);
        G.currentActivity.finish();
    }
}
