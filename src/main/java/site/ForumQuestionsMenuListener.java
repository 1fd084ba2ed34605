package site;

import android.view.View;

import com.evlanor.Milad.G;

class ForumQuestionsMenuListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;

    ForumQuestionsMenuListener(ForumQuestions questions) {
      
        this.questions = questions;
    }

    /**
     * Opens or closes the sliding menu held in G.
     */
    public void onClick(View view) {
        G.slidingMenu.toggle();
    }
}
