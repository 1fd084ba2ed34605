/*
 * Shows ForumOpenQuestion's shared loading dialog. QuestionLoader posts this before its two
 * network fetches begin.
 */
package site;

class QuestionLoadStartRunnable implements Runnable {
	final QuestionLoader owner;

	QuestionLoadStartRunnable(QuestionLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ForumOpenQuestion.loadingDialog.show();
	}
}
