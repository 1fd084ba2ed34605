package site;

import android.view.View;
import android.widget.EditText;

class ForumOpenQuestionAnswerListener implements android.view.View.OnClickListener {
    final ForumOpenQuestion question;
    private final EditText answerField;

    ForumOpenQuestionAnswerListener(ForumOpenQuestion forumopenquestion, EditText edittext) {
 
        question = forumopenquestion;
        answerField = edittext;
    }

    /**
     * Sends the typed answer for this question's id on a separate task. Empty text is not rejected
     * here.
     */
    public void onClick(View view) {
        String answer = answerField.getText().toString();
        SendCommentTask task = new SendCommentTask();
        task.setCommentData(question.questionId, answer);
        task.start();
    }
}
