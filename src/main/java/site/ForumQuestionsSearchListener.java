package site;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlanor.Milad.G;

class ForumQuestionsSearchListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final EditText searchField;
    private final ListView listView;

    ForumQuestionsSearchListener(ForumQuestions forumquestions, EditText edittext, ListView listview) {

        questions = forumquestions;
        searchField = edittext;
        listView = listview;
    }

    /**
     * The search text is stored in sortOrder, which QuestionAdapter reuses for later pages when
     * non-empty. Reloading then starts at offset 0.
     */
    public void onClick(View view) {
        G.questionList.clear();
        questions.currentPage = 0;
        questions.sortOrder = searchField.getText().toString();
        QuestionsFetchTask task = new QuestionsFetchTask();
        task.setOffset(questions.currentPage);
        task.requestSearch(questions.sortOrder);
        task.start();
        listView.smoothScrollToPosition(0);
        G.listAdapter.notifyDataSetChanged();
    }
}
