package site;

import android.view.View;

class ForumOpenQuestionDismissListener implements android.view.View.OnClickListener {
    final ForumOpenQuestion question;

    ForumOpenQuestionDismissListener(ForumOpenQuestion forumopenquestion) {
       
        question = forumopenquestion;
    }

    /**
     * Dismisses the static loading dialog shared by ForumOpenQuestion.
     */
    public void onClick(View view) {
        ForumOpenQuestion.loadingDialog.dismiss();
    }
}
