/*
 * Robolectric tests of the dictionary download screen InstallDB against the local server script.
 * Setup deletes the dictionary file so that the main screen starts InstallDB. Each test then
 * clicks btnDownload and waits on the main looper for the dialog or toast that the background
 * download posts. The cases are a good install, an install with no Content-Length header, a file
 * that can't be written, an error reply and a server that can't be reached.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlanor.Milad.DB_Dictionary;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;
import com.evlanor.Milad.TestSupport;
import com.evlanor.Milad.WordItem;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataDownloadTest {

	InstallDB install;

	@Before
	public void openInstallScreenOfADeviceWithoutDictionary() throws Exception {
		TestSupport.startServer();
		new File(G.appDataDirectory + DB_Dictionary.databaseFileName).delete();
		// databaseReady is read again after the delete, so the main screen sees no dictionary and
		// starts InstallDB, as the next assertion checks.
		G.databaseReady = DB_Dictionary.openDatabase();
		// Stores the current versionCode under last_version_code_visit_quide before the main
		// screen opens; the check on its next started activity depends on this state.
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode).commit();
		MiladDictionaryActivity main = Robolectric.buildActivity(MiladDictionaryActivity.class).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(InstallDB.class.getName(), next.getComponent().getClassName());
		install = Robolectric.buildActivity(InstallDB.class, next).setup().get();
	}

	@After
	public void stopServer() {
		TestSupport.stopServer();
	}

	@Test
	public void downloadInstallsTheDictionaryAndOpensIt() throws Exception {
		install.findViewById(R.id.btnDownload).performClick();
		// Waiting for both full progress and a dialog that has btn_ok makes sure the whole
		// download and install have posted their results.
		TestSupport.await(() -> InstallDB.progressBar.getProgress() == 100
				&& ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		Dialog success = ShadowDialog.getLatestDialog();
		assertEquals("فایل دیتا با موفقیت نصب شد",
				((TextView) success.findViewById(R.id.txt_result)).getText().toString());
		assertEquals(View.GONE, install.findViewById(R.id.btnDownload).getVisibility());
		// Once the dictionary is installed, the downloaded mdic.zip is gone.
		assertFalse(new File(G.appDataDirectory + "mdic.zip").exists());

		// OK on the success dialog returns to the dictionary screen with databaseReady true. A
		// search that returns a WordItem then shows the installed file can be read.
		success.findViewById(R.id.btn_ok).performClick();
		assertEquals(MiladDictionaryActivity.class.getName(),
				shadowOf(install).getNextStartedActivity().getComponent().getClassName());
		assertTrue(G.databaseReady);
		assertEquals("apple", ((WordItem) DB_Dictionary.search("apple").get(0)).word);
	}

	@Test
	public void downloadWithoutContentLengthInstallsToo() throws Exception {
		// The server is restarted with --no-content-length, so the reply gives no total size. Only
		// the dialog is awaited here, not full progress.
		TestSupport.stopServer();
		TestSupport.startServer("--no-content-length");
		install.findViewById(R.id.btnDownload).performClick();
		TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		assertEquals("فایل دیتا با موفقیت نصب شد", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.txt_result)).getText().toString());
	}

	@Test
	public void failedDownloadSaysSoAndShowsTheButtonAgain() throws Exception {
		new File(G.appDataDirectory + "mdic.zip").mkdirs(); // a folder where the file goes: it can't be written
		install.findViewById(R.id.btnDownload).performClick();
		TestSupport.await(() -> "نصب فایل دیتا موفقیت آمیز نبود".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure toast, btnDownload is visible again so the user can retry.
		assertEquals(View.VISIBLE, install.findViewById(R.id.btnDownload).getVisibility());
	}

	@Test
	public void serverErrorShowsErrorDialogAndNoConnectionShowsToast() throws Exception {
		// An empty G.versionName leads to the error dialog whose text is checked below, and its OK
		// must close it.
		G.versionName = "";
		install.findViewById(R.id.btnDownload).performClick();
		TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		Dialog error = ShadowDialog.getLatestDialog();
		assertEquals("نسخه برنامه مشخص نیست.",
				((TextView) error.findViewById(R.id.txt_result)).getText().toString());
		error.findViewById(R.id.btn_ok).performClick();
		assertFalse(error.isShowing());

		// Nothing is expected to listen on port 1, so the request fails to connect. The toast
		// appears, and the button comes back.
		G.serverUrl = "http://127.0.0.1:1/";
		install.findViewById(R.id.btnDownload).performClick();
		TestSupport.await(() -> "اتصال به اینترنت امکانپذیر نمی باشد".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, install.findViewById(R.id.btnDownload).getVisibility());
	}
}
