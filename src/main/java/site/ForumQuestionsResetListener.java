/*
 * Clears the search and reloads the question list from the first page with no search text.
 */
package site;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlanor.Milad.G;

class ForumQuestionsResetListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final EditText searchField;
    private final ListView listView;

    ForumQuestionsResetListener(ForumQuestions questions, EditText searchField, ListView listView) {
  
        this.questions = questions;
        this.searchField = searchField;
        this.listView = listView;
    }

    public void onClick(View view) {
        searchField.setText("");
        questions.searchText = "";
        G.questionList.clear();
        // Zeroing loadedCount before setOffset makes this request start at offset 0 and restarts
        // QuestionAdapter's paging from the top.
        questions.loadedCount = 0;
        QuestionsFetchTask task = new QuestionsFetchTask();
        task.setOffset(questions.loadedCount);
        // filterText is not cleared here, and QuestionAdapter checks it before searchText when it
        // asks for later pages.
        task.requestAllQuestions();
        task.start();
        listView.smoothScrollToPosition(0);
        G.listAdapter.notifyDataSetChanged();
    }
}
