/*
 * Posts the answer field's text as a comment on the open question. Each click starts a new
 * SendCommentTask with the question's id and the raw text, and the text is not checked for being
 * empty.
 */
package site;

import android.view.View;
import android.widget.EditText;

class ForumOpenQuestionAnswerListener implements android.view.View.OnClickListener {
    final ForumOpenQuestion question;
    private final EditText answerField;

    ForumOpenQuestionAnswerListener(ForumOpenQuestion question, EditText answerField) {
 
        this.question = question;
        this.answerField = answerField;
    }

    public void onClick(View view) {
        String answer = answerField.getText().toString();
        SendCommentTask task = new SendCommentTask();
        task.setCommentData(question.questionId, answer);
        task.start();
    }
}
