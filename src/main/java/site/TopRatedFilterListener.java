/*
 * Applies the top_rated filter chosen in the filter menu: it clears the shared question list,
 * resets loadedCount, saves the type and requests the first page. It then scrolls to the top and
 * dismisses the menu dialog.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.evlanor.Milad.G;

class TopRatedFilterListener implements android.view.View.OnClickListener {
    final ForumQuestionsFilterListener parent;
    private final ListView listView;
    private final Dialog dialog;

    TopRatedFilterListener(ForumQuestionsFilterListener parent, ListView listView, Dialog dialog) {
   
        this.parent = parent;
        this.listView = listView;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        G.questionList.clear();
        parent.questions.loadedCount = 0;
        QuestionsFetchTask task = new QuestionsFetchTask();
        task.setOffset(parent.questions.loadedCount);
        // Setting filterText makes QuestionAdapter request later pages as top_rated, ahead of any
        // saved search text.
        parent.questions.filterText = "top_rated";
        task.requestSelectedType(parent.questions.filterText);
        task.start();
        listView.smoothScrollToPosition(0);
        G.listAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
