/*
 * Shows the shared forum loading dialog on the UI thread before a question fetch starts.
 */
package site;

class ShowQuestionsDialog implements Runnable {
	final QuestionsFetchTask questionsTask;

	ShowQuestionsDialog(QuestionsFetchTask questionsTask) {
		this.questionsTask = questionsTask;
	}

	@Override
	public void run() {
		ForumQuestions.loadingDialog.show();
	}
}
