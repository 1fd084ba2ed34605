/*
 * Receives a whole percent, the total size and the bytes read; a negative percent means failure.
 */
package downloader;

public interface ProgressCallback
{
	public void onProgress(int currentProgress, int totalSize, int readSize);
}
