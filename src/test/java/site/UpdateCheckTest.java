/*
 * Robolectric tests of the version check that can block the app. A test server started with
 * --min-version-code 2 makes the check fail. The blocking dialog is found by its webviewQuestion
 * WebView, and its message is read from what was loaded into it. A refusal is remembered as "1"
 * under the preference apsdd, with the alert text under apsa, and a passing check sets apsdd back
 * to "0".
 */
package site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.evlanor.Milad.DictionaryTestApp;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;
import com.evlanor.Milad.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = DictionaryTestApp.class)
public class UpdateCheckTest {

	/**
	 * Only stopping is shared; each test starts its own server with its own arguments, or none at
	 * all.
	 */
	@After
	public void stopServer() {
		TestSupport.stopServer();
	}

	/**
	 * Searches every shown dialog in order and returns null when none holds the webview.
	 */
	private static Dialog checkUpdateDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(R.id.webviewQuestion) != null) {
				return dialog;
			}
		}
		return null;
	}

	// the forum's own loading dialog may be shown after it
	private static Dialog awaitCheckUpdateDialog() throws Exception {
		TestSupport.await(() -> checkUpdateDialog() != null);
		return checkUpdateDialog();
	}

	/**
	 * Reads the HTML last passed to loadDataWithBaseURL, since Robolectric does not render the
	 * WebView.
	 */
	private static String shownText(Dialog dialog) {
		return shadowOf((WebView) dialog.findViewById(R.id.webviewQuestion))
				.getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void refusedVersionBlocksTheAppAndIsCheckedAgainUntilAccepted() throws Exception {
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode).commit();
		TestSupport.startServer("--min-version-code", "2");
		// the forum always checks the version
		Activity forum = Robolectric.buildActivity(ForumQuestions.class).setup().get();
		Dialog blocking = awaitCheckUpdateDialog();
		assertTrue(shownText(blocking).contains("نسخه جدید برنامه منتشر شده است"));
		// Because the dialog is not cancelable, the back key cannot dismiss it.
		assertFalse(shadowOf(blocking).isCancelable());
		blocking.findViewById(R.id.btn).performClick();
		assertTrue(forum.isFinishing());
		assertEquals("1", G.preferences.getString("apsdd", "0"));

		// the next start of the dictionary checks again, and an accepted version clears the refusal
		TestSupport.stopServer();
		// Clears the shown-dialog list so the later search sees only dialogs from the new start.
		ShadowDialog.reset();
		TestSupport.startServer();
		Robolectric.buildActivity(MiladDictionaryActivity.class).setup();
		TestSupport.await(() -> G.preferences.getString("apsdd", "").equals("0"));
		assertEquals(null, checkUpdateDialog());
	}

	@Test
	public void withoutConnectionARememberedRefusalStillBlocks() throws Exception {
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode)
				.putString("apsdd", "1").putString("apsa", "stored alert").commit();
		// The test expects no connection to this URL, so only the stored refusal can raise the
		// dialog.
		G.serverUrl = "http://127.0.0.1:1/";
		MiladDictionaryActivity main = Robolectric.buildActivity(MiladDictionaryActivity.class).setup().get();
		Dialog blocking = awaitCheckUpdateDialog();
		assertTrue(shownText(blocking).contains("stored alert"));
		blocking.findViewById(R.id.btn).performClick();
		assertTrue(main.isFinishing());
	}
}
