/*
 * Closes the loading dialog that ForumQuestions keeps in a static field; the list and its counters
 * are left as they are.
 */
package site;

import android.view.View;

class ForumQuestionsDismissListener implements android.view.View.OnClickListener {
    final ForumQuestions questions;

    ForumQuestionsDismissListener(ForumQuestions questions) {
   
        this.questions = questions;
    }

    public void onClick(View view) {
        ForumQuestions.loadingDialog.dismiss();
    }
}
