package site;

import android.view.View;
import android.widget.ListView;

class ForumQuestionsScrollTopListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final ListView listView;

    ForumQuestionsScrollTopListener(ForumQuestions forumquestions, ListView listview) {
 
        questions = forumquestions;
        listView = listview;
    }

    /**
     * Scrolls, animated, back to the first row without reloading data.
     */
    public void onClick(View view) {
        listView.smoothScrollToPosition(0);
    }
}
