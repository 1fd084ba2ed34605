/*
 * Closes the loading dialog that ForumOpenQuestion keeps in a static field, shared by all its
 * instances.
 */
package site;

import android.view.View;

class ForumOpenQuestionDismissListener implements android.view.View.OnClickListener {
    final ForumOpenQuestion question;

    ForumOpenQuestionDismissListener(ForumOpenQuestion question) {
       
        this.question = question;
    }

    public void onClick(View view) {
        ForumOpenQuestion.loadingDialog.dismiss();
    }
}
