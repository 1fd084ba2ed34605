package site;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.evlanor.Milad.G;

class MostAnsweredFilterListener implements android.view.View.OnClickListener {
    final ForumQuestionsFilterListener parent;
    private final ListView listView;
    private final Dialog dialog;

    MostAnsweredFilterListener(ForumQuestionsFilterListener forumquestionsfilterlistener, ListView listview, Dialog dialog1) {

        parent = forumquestionsfilterlistener;
        listView = listview;
        dialog = dialog1;
    }

    /**
     * The list is cleared and the page reset before fetching, so the offset is 0. filterText is
     * also kept for QuestionAdapter's later pages.
     */
    public void onClick(View view) {
        G.questionList.clear();
        parent.questions.currentPage = 0;
        QuestionsFetchTask task = new QuestionsFetchTask();
        task.setOffset(parent.questions.currentPage);
        parent.questions.filterText = "most_answered";
        task.requestSelectedType(parent.questions.filterText);
        task.start();
        listView.smoothScrollToPosition(0);
        G.listAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
