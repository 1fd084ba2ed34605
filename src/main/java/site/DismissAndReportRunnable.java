/*
 * Hands the thread's result to its callback as a success, then closes that thread's loading
 * dialog.
 */
package site;

class DismissAndReportRunnable implements Runnable {
	final ServerRequestThread owner;

	DismissAndReportRunnable(ServerRequestThread thread) {
		this.owner = thread;
	}

	@Override
	public void run() {

		owner.callback.onResponse(true, owner.result);
		owner.dialog.dismiss();
	}
}
