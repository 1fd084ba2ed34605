/*
 * Opens the question filter menu and binds its five rows to listeners. Each of those listeners
 * empties the list and reloads it under one filter type. Each gets this object, through which it
 * reaches the ForumQuestions screen, plus the list view to scroll and the menu dialog to close.
 */
package site;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

class ForumQuestionsFilterListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;
    private final ListView listView;

    ForumQuestionsFilterListener(ForumQuestions questions, ListView listView) {
 
        this.questions = questions;
        this.listView = listView;
    }

    public void onClick(View view) {
        Dialog menuDialog = ForumQuestions.showMenuDialog(G.currentActivity, true);
        // All rows are looked up inside menuDialog, so these ids must come from the menu's layout;
        // findViewById returns null for an id it does not contain.
        LinearLayout myQuestions = (LinearLayout) menuDialog.findViewById(R.id.ll_my_questions);
        LinearLayout newQuestions = (LinearLayout) menuDialog.findViewById(R.id.ll_new_questions);
        LinearLayout mostViewed = (LinearLayout) menuDialog.findViewById(R.id.ll_most_viewed);
        LinearLayout topRated = (LinearLayout) menuDialog.findViewById(R.id.ll_top_rated);
        LinearLayout mostAnswered = (LinearLayout) menuDialog.findViewById(R.id.ll_most_answered);
        // A new set of listeners is built on every click, each tied to the dialog opened by this
        // click.
        myQuestions.setOnClickListener(new MyQuestionsFilterListener(this, listView, menuDialog));
        newQuestions.setOnClickListener(new NewQuestionsFilterListener(this, listView, menuDialog));
        mostViewed.setOnClickListener(new MostViewedFilterListener(this, listView, menuDialog));
        topRated.setOnClickListener(new TopRatedFilterListener(this, listView, menuDialog));
        // The row listeners are set first, so the my-questions row keeps its listener even when
        // the check below hides it.
        mostAnswered.setOnClickListener(new MostAnsweredFilterListener(this, listView, menuDialog));
        // The my-questions row is hidden when the stored "e" and "h" values are
        // both empty, and missing keys read as "".
        if ((G.preferences.getString("e", "").matches("")) && (G.preferences.getString("h", "").matches("")))
            myQuestions.setVisibility(View.GONE);
    }
}
