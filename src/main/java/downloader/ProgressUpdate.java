/*
 * Carries one progress report from the download thread to the callback, posted through G.handler.
 */
package downloader;

class ProgressUpdate implements Runnable
{
	final DownloadTask task;
    private final ProgressCallback listener;
    private final int total, downloaded;
    private final float progress;
    
	ProgressUpdate(final DownloadTask task, final ProgressCallback listener, final float progress, final int total, final int downloaded)
	{
		this.task = task;
		this.listener = listener;
		this.progress = progress;
		this.total = total;
		this.downloaded = downloaded;
	}
	
	@Override
	public void run()
	{
    	// The cast truncates toward zero, so 99.9 is delivered as 99. Only the final report
    	// reaches 100.
    	listener.onProgress((int)progress, total, downloaded);
	}
}
