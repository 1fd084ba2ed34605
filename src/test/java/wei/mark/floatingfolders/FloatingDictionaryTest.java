/*
 * One end-to-end Robolectric test of the floating dictionary. The sliding-menu entry starts
 * FloatingFoldersLauncher, whose search list pages in more words, speaks a word through its static
 * tts and opens ViewTranslate. There, marking a favorite updates both G.floutAppWords and the
 * database, and destroying the launcher shuts the speech engine down.
 */
package wei.mark.floatingfolders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlanor.Milad.DB_Dictionary;
import com.evlanor.Milad.DictionaryTestApp;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;
import com.evlanor.Milad.ViewTranslate;
import com.evlanor.Milad.WordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = DictionaryTestApp.class)
public class FloatingDictionaryTest {

	@Test
	public void menuOpensFloatingDictionaryThatSearchesPagesSpeaksAndOpensTranslations() {
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode).commit();
		MiladDictionaryActivity main = Robolectric.buildActivity(MiladDictionaryActivity.class).setup().get();
		G.slidingMenu.getMenu().findViewById(R.id.ll_flout_app).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(FloatingFoldersLauncher.class.getName(), opened.getComponent().getClassName());

		ActivityController<FloatingFoldersLauncher> controller = Robolectric.buildActivity(
				FloatingFoldersLauncher.class, opened).setup();
		FloatingFoldersLauncher floating = controller.get();
		((EditText) floating.findViewById(R.id.edtSearch)).setText("ab");
		ListView list = (ListView) floating.findViewById(R.id.listWords);
		// Typing "ab" fills the list with a first page of ten matches.
		assertEquals(10, list.getAdapter().getCount());
		// Asking for the view of the last row, position 9, loads the next page, so the count goes
		// from 10 to 16.
		list.getAdapter().getView(9, null, list);
		assertEquals(16, list.getAdapter().getCount());

		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.imgListen).performClick();
		// Row 0 holds abandon, so its speaker icon speaks that word.
		assertEquals("abandon", shadowOf(FloatingFoldersLauncher.tts).getLastSpokenText());

		row.findViewById(R.id.layoutWord).performClick();
		Intent translation = shadowOf(floating).getNextStartedActivity();
		// The from extra tells the translation screen it was opened from the floating dictionary.
		assertEquals("FloutApp", translation.getStringExtra("from"));
		ViewTranslate translate = Robolectric.buildActivity(ViewTranslate.class, translation).setup().get();
		translate.findViewById(R.id.imgFavorite).performClick();
		// Runs the main thread's queued work before the favorite is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((WordItem) G.floutAppWords.get(0)).favorite);
		assertEquals(1, ((WordItem) DB_Dictionary.search("abandon").get(0)).favorite);

		controller.pause().stop().destroy();
		assertTrue(shadowOf(FloatingFoldersLauncher.tts).isShutdown());
	}
}
