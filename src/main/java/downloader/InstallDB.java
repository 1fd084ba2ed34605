/*
 * The install screen. It reads the device id, creates the app data directory and wires the
 * download button to DownloadClickListener. Its static progress bar and text views are shared with
 * ProgressListener, which drives them from download reports. After the download ends,
 * ProgressListener calls extractZip and then showSuccessDialog on this activity.
 */
package downloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The static views point at the latest created instance, so they are valid only while this
 * activity's layout is the one on screen.
 */
public class InstallDB extends Activity
{
	//=============================================================================
	//	Class Initializations
	//=============================================================================
	public static ProgressBar progressBar;
	public static TextView percentText;
	public static TextView sizeText;
	/**
	 * Set by DownloadTask from the Content-Length header, and -1 when the server sends none.
	 */
	public static int totalBytes = 0;
	
	//=============================================================================
	//	onCreate As Entry Method
	//=============================================================================
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.install_db);

        try
        {
        	TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        	// Any failure here, such as a missing telephony permission or a null id, is caught and
        	// printed, and G.deviceId keeps its previous value.
        	G.deviceId = tMgr.getDeviceId().toString();
        }
        catch (Exception e)
        {
        	e.printStackTrace();
		}
        
        //Create application data directory
        new File(G.appDataDirectory).mkdirs();
        
        //Find resources
        TextView description = (TextView)findViewById(R.id.txtDescription);
        Button installButton = (Button)findViewById(R.id.btnDownload);
        percentText = (TextView)findViewById(R.id.txtPercent);
        sizeText = (TextView)findViewById(R.id.txtSizeDownloaded);
        progressBar = (ProgressBar)findViewById(R.id.prgDownload);
        
        //Set OnClick for buttons
        installButton.setOnClickListener(new DownloadClickListener(this, installButton, description));
    }
	
	//=============================================================================
	//	Unzip Downloaded File
	//=============================================================================
	final boolean extractZip(String basePath, String fileName)
	{
	    // Every entry is written as basePath+entryName, so basePath must end with a separator. Any
	    // IOException, including a rejected entry, makes the method return false. Entries already
	    // written stay on disk.
	    try
	    {
	    	//Create input stream from zip file
	        FileInputStream inputStream = new FileInputStream(basePath+fileName);
	        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
	        
	        //Read all zip file content, one by one - normally, there would be only one content
	        ZipEntry zipFileContent = null;
	        while ((zipFileContent = zipInputStream.getNextEntry()) != null) 
	        {
	        	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	            byte[] buffer = new byte[1024];
	            int count = 0;

	            //Create output stream to unzipped file
            	String fileListName=zipFileContent.getName();
            	// An empty basePath means the current directory. The canonical form resolves ".."
            	// and links before the prefix test below.
            	String baseDirectory = new File(basePath.length() == 0 ? "." : basePath).getCanonicalPath();
            	String targetPath = new File(basePath+fileListName).getCanonicalPath();
            	// The test rejects entries that resolve outside the base. For example, with base
            	// "/data/app/" an entry "../x" resolves to "/data/x", which fails the prefix test,
            	// so an IOException is thrown. Adding the separator stops "/data/appfoo" from
            	// matching "/data/app".
            	if (!targetPath.startsWith(baseDirectory.endsWith(File.separator) ? baseDirectory : baseDirectory + File.separator))
            	{
            		zipInputStream.close();
            		throw new IOException("Zip entry outside of target directory: " + fileListName);
            	}
            	FileOutputStream fileOutputStream = new FileOutputStream(basePath+fileListName);	            	
            	
            	//Read everything and write it to the unzipped file
            	while ((count = zipInputStream.read(buffer)) != -1) 
            	{
            		// Progress is the read position within the compressed zip file, not within the
            		// entry. For example, position 512000 of size 1024000 gives 50. The
            		// BufferedInputStream reads ahead, so the value runs ahead of the decompressed
            		// output.
            		progressBar.setProgress((int)(inputStream.getChannel().position() * 100 / inputStream.getChannel().size()));
            		outputStream.write(buffer, 0, count);
            		// outputStream holds one chunk at a time, because reset clears it after each
            		// write.
            		fileOutputStream.write(outputStream.toByteArray());
            		outputStream.reset();
            	}
            	
            	//Close unzipped file
            	fileOutputStream.close();
            	zipInputStream.closeEntry();
	        }

	        //Close everything
	        zipInputStream.close();
    		return true;
	    } 
	    catch(IOException e) 
	    {
	        e.printStackTrace();
	    }
	    return false;
	}
	
	final void showSuccessDialog()
	{
		Dialog successDialog = new Dialog(InstallDB.this);
		// The title is removed and the window background is made transparent, so only the
		// dialog_success layout shows.
		successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		successDialog.setContentView(R.layout.dialog_success);
		TextView txtResult = (TextView) successDialog.findViewById(R.id.txt_result);
		txtResult.setText("فایل دیتا با موفقیت نصب شد");
		
		Button okButton = (Button)successDialog.findViewById(R.id.btn_ok);
		// OK closes this activity and opens the dictionary.
		okButton.setOnClickListener(new OpenDictionaryListener(InstallDB.this, successDialog));
		
		successDialog.show();
	}
}
