package site;

import android.view.View;

import com.evlanor.Milad.AppGlobals;

class ForumOpenQuestionCloseListener implements android.view.View.OnClickListener {
    final ForumOpenQuestion question;

    ForumOpenQuestionCloseListener(ForumOpenQuestion forumopenquestion) {

        question = forumopenquestion;
    }

    /**
     * Finishes the activity held in AppGlobals.currentActivity.
     */
    public void onClick(View view) {
        AppGlobals.currentActivity.finish();
    }
}
