package site;

import android.view.View;
import android.widget.EditText;

class ForumSendQuestionSubmitListener implements android.view.View.OnClickListener {
    final ForumSendQuestion question;
    private final EditText titleField;
    private final EditText bodyField;

    ForumSendQuestionSubmitListener(ForumSendQuestion question, EditText titleField, EditText bodyField) {

        this.question = question;
        this.titleField = titleField;
        this.bodyField = bodyField;
    }

    public void onClick(View view) {
        String title = titleField.getText().toString();
        String body = bodyField.getText().toString();
        // getSelectedItem returns null when the spinner is empty, as before the categories load or
        // after they fail; it is then sent as the text "null". Title and body are not checked here.
        String category = "" + ForumSendQuestion.categorySpinner.getSelectedItem();
        SendQuestionTask task = new SendQuestionTask();
        task.requestSendQuestion(title, body, category);
        task.start();
    }
}
