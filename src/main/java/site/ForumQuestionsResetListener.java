package site;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlanor.Milad.G;

class ForumQuestionsResetListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final EditText searchField;
    private final ListView listView;

    ForumQuestionsResetListener(ForumQuestions forumquestions, EditText edittext, ListView listview) {
  
        questions = forumquestions;
        searchField = edittext;
        listView = listview;
    }

    /**
     * Clears the search and reloads from offset 0. The list is emptied and redrawn at once; the
     * fetch fills it in later.
     */
    public void onClick(View view) {
        searchField.setText("");
        questions.sortOrder = "";
        G.questionList.clear();
        questions.currentPage = 0;
        QuestionsFetchTask task = new QuestionsFetchTask();
        task.setOffset(questions.currentPage);
        task.requestAllQuestions();
        task.start();
        listView.smoothScrollToPosition(0);
        G.listAdapter.notifyDataSetChanged();
    }
}
