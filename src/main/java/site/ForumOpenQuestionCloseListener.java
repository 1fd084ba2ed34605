/*
 * Closes the open-question screen by finishing whatever activity G records as current, without
 * starting another screen in its place.
 */
package site;

import android.view.View;

import com.evlanor.Milad.G;

class ForumOpenQuestionCloseListener implements android.view.View.OnClickListener {
    final ForumOpenQuestion question;

    ForumOpenQuestionCloseListener(ForumOpenQuestion question) {

        this.question = question;
    }

    /**
     * Finishes the activity held in G.currentActivity.
     */
    public void onClick(View view) {
        G.currentActivity.finish();
    }
}
