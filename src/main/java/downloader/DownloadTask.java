/*
 * Downloads a remote file to a local path on the thread that runs it, and posts each progress step
 * to G.handler as a ProgressUpdate. Progress is a float percent computed from bytes read against
 * the Content-Length header. A negative percent signals an I/O failure. When the server sends no
 * length, a single final report is sent after the copy, and its read and total counts are equal.
 */
package downloader;

import com.evlanor.Milad.G;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//Download a remote file to a local path and report the progress
class DownloadTask implements Runnable
{
	private final String remoteUrl;
	private final String localPath;
	private final ProgressCallback handler;
	
	DownloadTask(final String remoteUrl, final String localPath, final ProgressCallback handler)
	{
		this.remoteUrl = remoteUrl;
		this.localPath = localPath;
		this.handler = handler;
	}
		
	@Override
	public void run()
	{		
		int count, totalSize, readSize = 0;
		float currentProgress;

		try
		{
			URL urlObject = new URL(this.remoteUrl);
			HttpURLConnection urlConnection  = (HttpURLConnection)urlObject.openConnection();
			
			urlConnection.setRequestMethod("GET");
			//No request body, so the request stays a GET
			urlConnection.setDoOutput(false);
			urlConnection.connect();
			
	        //Find the appropriate size of inputstream (-1 when the server sends none)
			totalSize = urlConnection.getContentLength();
			// Exposed statically on InstallDB; the progress reports carry their own copy of the
			// size.
			InstallDB.totalBytes = totalSize;
			
			//Open destination file and remote file stream
			FileOutputStream fileOutput = new FileOutputStream(this.localPath);
			InputStream inputStream = urlConnection.getInputStream();
			byte[] buffer = new byte[8192];
			
			//Copy remote file to local file
			while((count = inputStream.read(buffer)) > 0)
			{
				fileOutput.write(buffer, 0, count);
				readSize += count;
				
				// For example, 4096 bytes read of 16384 gives 25.0. An unknown size (-1) or zero
				// size reports 0 until the end.
				currentProgress = totalSize > 0 ? (float)readSize / totalSize * 100 : 0;
				
				//Update progress bar
				if (this.handler != null)
					G.handler.post(new ProgressUpdate(this, this.handler, currentProgress, totalSize, readSize));
			}
			
			//Close output and input streams
			fileOutput.close();
			// Streams are closed only on this path; an exception thrown mid-copy leaves them to
			// the catch block, which does not close them.
			inputStream.close();
			
			//Size unknown: report the end now, so that the file is installed
			if (totalSize < 0 && this.handler != null)
				G.handler.post(new ProgressUpdate(this, this.handler, 100, readSize, readSize));
		}
		//Invalid URL
		catch (MalformedURLException e)
		{
			// MalformedURLException is a subclass of IOException and is caught first, so a bad URL
			// sends no failure report to the handler.
			e.printStackTrace();
		}
		//Error on connection or on opening/creating file
		catch (IOException e)
		{
			e.printStackTrace();
			
			//Report the failure as a negative progress
			if (this.handler != null)
				G.handler.post(new ProgressUpdate(this, this.handler, -1, 0, 0));
		}
	}
}
