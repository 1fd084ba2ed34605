/*
 * Runs each DownloadTask on its own new thread, so the caller returns at once.
 */
package downloader;

public class FileDownloader
{
	public static void startDownload(final String remoteUrl, final String localPath, final ProgressCallback handler)
	{
		Thread thread = new Thread(new DownloadTask(remoteUrl, localPath, handler));
		thread.start();
	}
}
