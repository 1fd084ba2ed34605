/*
 * Runs a new search over the forum questions with the search field's text and replaces the list
 * with the first page of results.
 */
package site;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlanor.Milad.G;

class ForumQuestionsSearchListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final EditText searchField;
    private final ListView listView;

    ForumQuestionsSearchListener(ForumQuestions questions, EditText searchField, ListView listView) {

        this.questions = questions;
        this.searchField = searchField;
        this.listView = listView;
    }

    /**
     * The search text is stored in searchText, which QuestionAdapter reuses for later pages when
     * non-empty. Reloading then starts at offset 0.
     */
    public void onClick(View view) {
        G.questionList.clear();
        questions.loadedCount = 0;
        // An empty field is stored as "". This first request still asks for a search with it, but
        // QuestionAdapter then fetches later pages by filterText or for all questions.
        questions.searchText = searchField.getText().toString();
        QuestionsFetchTask task = new QuestionsFetchTask();
        task.setOffset(questions.loadedCount);
        task.requestSearch(questions.searchText);
        task.start();
        listView.smoothScrollToPosition(0);
        // The adapter is told at once that the list was emptied, so old rows are not drawn against
        // the cleared list.
        G.listAdapter.notifyDataSetChanged();
    }
}
