/*
 * Scrolls the question list back to its first row with animation; nothing is reloaded and the
 * loaded questions and counters stay as they are.
 */
package site;

import android.view.View;
import android.widget.ListView;

class ForumQuestionsScrollTopListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final ListView listView;

    ForumQuestionsScrollTopListener(ForumQuestions questions, ListView listView) {
 
        this.questions = questions;
        this.listView = listView;
    }

    public void onClick(View view) {
        listView.smoothScrollToPosition(0);
    }
}
