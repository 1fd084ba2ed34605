package site;

import android.view.View;

import com.evlanor.Milad.AppGlobals;

class ForumQuestionsMenuListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;

    ForumQuestionsMenuListener(ForumQuestions forumquestions) {
      
        questions = forumquestions;
    }

    /**
     * Opens or closes the sliding menu held in AppGlobals.
     */
    public void onClick(View view) {
        AppGlobals.slidingMenu.toggle();
    }
}
