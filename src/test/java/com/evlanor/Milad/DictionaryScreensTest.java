/*
 * Drives the dictionary's screens through Robolectric under DictionaryTestApp. Each test builds
 * activities, clicks their views, and checks texts, started intents, dialogs, toasts, spoken text
 * and stored data. Results are read from the shared state in G and DB_Dictionary. The helpers
 * below cover the steps every test repeats: passing the what's-new guide, following a started
 * screen, typing with the main looper drained, and building list rows.
 */
package com.evlanor.Milad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = DictionaryTestApp.class)
public class DictionaryScreensTest {

	/**
	 * The main screen's message starts with this greeting while the search box is empty.
	 */
	private static final String WELCOME = "خوش آمدید";

	private static MiladDictionaryActivity main() {
		// Storing the current version as already visited keeps the main screen from finishing
		// itself and opening WhatsNew, which is what happens when versionCode - 1 is stored in the
		// what's-new test.
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode).commit();
		return Robolectric.buildActivity(MiladDictionaryActivity.class).setup().get();
	}

	/** Builds the next screen the activity started, checking its class. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each call yields the next
		// screen started and never repeats the same one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void type(Activity main, String text) {
		((EditText) main.findViewById(R.id.edtSearch)).setText(text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View row(ListView list, int position) {
		// Each call builds a fresh row with no view to reuse. Asking for the last loaded row also
		// makes the list load its next page, which several tests rely on.
		return list.getAdapter().getView(position, null, list);
	}

	private static String spoken() {
		// Reads what G.tts, the engine shared by the dictionary screens, was last asked to speak.
		return shadowOf(G.tts).getLastSpokenText();
	}

	@Test
	public void mainScreenListsWordsAsYouType() {
		MiladDictionaryActivity main = main();
		TextView message = main.findViewById(R.id.txtMessage);
		ListView list = main.findViewById(R.id.listWords);
		assertTrue(message.getText().toString().startsWith(WELCOME));

		// Typing ab loads a first page of 10 matches; the second text of row 0 is a shortened
		// meaning ending in "...".
		type(main, "ab");
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(10, list.getAdapter().getCount());
		String meaning = TestSupport.texts(row(list, 0)).get(1);
		assertTrue(meaning, meaning.startsWith("abandon => ترک کردن ، ") && meaning.endsWith("..."));
		// Building row 9, the last loaded row, pulls in the next page: 10 + 6 = 16 rows, the last
		// being absorb with its full short meaning.
		row(list, 9);
		assertEquals(16, list.getAdapter().getCount());
		assertEquals(Arrays.asList("absorb", "absorb => جذب کردن ، absorption => جذب"),
				TestSupport.texts(row(list, 15)));

		// A search in Persian script lists the exact word first, then a longer word that begins
		// with it.
		type(main, "کتاب");
		assertEquals(Arrays.asList("کتاب", "book => کتاب ، volume => جلد"), TestSupport.texts(row(list, 0)));
		assertEquals("کتابخانه", TestSupport.texts(row(list, 1)).get(0));

		// With no match, the list is hidden and the greeting is replaced by a not-found message.
		type(main, "xyz");
		assertEquals(View.GONE, list.getVisibility());
		assertEquals("موردی یافت نشد!", message.getText().toString());

		// The clear button empties the box, brings back the greeting and hides itself.
		main.findViewById(R.id.btnClear).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((EditText) main.findViewById(R.id.edtSearch)).getText().toString());
		assertTrue(message.getText().toString().startsWith(WELCOME));
		assertEquals(View.GONE, main.findViewById(R.id.btnClear).getVisibility());
	}

	@Test
	public void searchButtonOpensTheExactWordWhoseStarWorks() {
		MiladDictionaryActivity main = main();
		// With no match, the search button only shows a toast and starts no screen.
		type(main, "xyz");
		main.findViewById(R.id.btn_search).performClick();
		assertEquals("موردی یافت نشد", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());

		// Book with a capital letter opens book, so the exact-word lookup ignores case.
		type(main, "Book");
		main.findViewById(R.id.btn_search).performClick();
		ViewTranslate translate = next(main, ViewTranslate.class);
		assertEquals("book", ((TextView) translate.findViewById(R.id.txtSearched)).getText().toString());
		// The star on the opened screen writes favorite 1 to the database at once.
		translate.findViewById(R.id.imgFavorite).performClick();
		assertEquals(1, ((WordItem) DB_Dictionary.search("book").get(0)).favorite);
	}

	@Test
	public void translationScreenShowsSpeaksCopiesStarsAndCloses() {
		MiladDictionaryActivity main = main();
		type(main, "book");
		ListView list = main.findViewById(R.id.listWords);
		// Clicking a row's word area opens the translation of that word.
		row(list, 0).findViewById(R.id.layoutWord).performClick();
		ViewTranslate translate = next(main, ViewTranslate.class);

		ViewGroup means = translate.findViewById(R.id.ll_wordMeans);
		// book shows three meaning rows, each pairing an English word with its meaning; row 2 is
		// bookshop.
		assertEquals(3, means.getChildCount());
		assertEquals(Arrays.asList("book", "کتاب"), TestSupport.texts(means.getChildAt(0)));
		assertEquals(Arrays.asList("bookshop", "کتاب فروشی"), TestSupport.texts(means.getChildAt(2)));

		// The top listen button speaks the searched word, and a row's own button speaks that row's
		// word; trim allows for surrounding spaces.
		translate.findViewById(R.id.btnListen).performClick();
		assertEquals("book", spoken());
		means.getChildAt(2).findViewById(R.id.imgListen).performClick();
		assertEquals("bookshop", spoken().trim());

		// Copy opens a dialog holding "word:\nmeaning"; its copy button puts exactly that text on
		// the clipboard and closes the dialog.
		means.getChildAt(0).findViewById(R.id.imgCopy).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("book:\nکتاب", ((TextView) dialog.findViewById(R.id.edt_text)).getText().toString());
		dialog.findViewById(R.id.btn_copy).performClick();
		assertFalse(dialog.isShowing());
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("book:\nکتاب", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// The star toggles. The first click sets favorite to 1 and the second sets it back to 0,
		// each time both in the database and in the main list's entry in G.bigAppWords.
		View star = translate.findViewById(R.id.imgFavorite);
		star.performClick();
		assertEquals(1, ((WordItem) DB_Dictionary.search("book").get(0)).favorite);
		assertEquals(1, ((WordItem) G.bigAppWords.get(0)).favorite);
		star.performClick();
		assertEquals(0, ((WordItem) DB_Dictionary.search("book").get(0)).favorite);
		assertEquals(0, ((WordItem) G.bigAppWords.get(0)).favorite);

		translate.findViewById(R.id.btnBack).performClick();
		assertTrue(translate.isFinishing());
	}

	@Test
	public void plainMeaningLinesShowEnglishAsWordsToListenTo() {
		// Opened directly with a word extra, the screen looks the word up by itself.
		ViewTranslate translate = Robolectric.buildActivity(ViewTranslate.class,
				new Intent().putExtra("word", "شب")).setup().get();
		// For شب the single row shows the English word night in txtWord, with a listen button that
		// speaks it.
		View row = ((ViewGroup) translate.findViewById(R.id.ll_wordMeans)).getChildAt(0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.txtWord).getVisibility());
		assertEquals(Arrays.asList("night"), TestSupport.texts(row));
		row.findViewById(R.id.imgListen).performClick();
		assertEquals("night", spoken());

		// For window the row shows only the meaning, in txtTranslate, and the listen button is
		// hidden.
		translate = Robolectric.buildActivity(ViewTranslate.class,
				new Intent().putExtra("word", "window")).setup().get();
		row = ((ViewGroup) translate.findViewById(R.id.ll_wordMeans)).getChildAt(0);
		assertEquals(Arrays.asList("پنجره"), TestSupport.texts(row));
		assertEquals(View.VISIBLE, row.findViewById(R.id.txtTranslate).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.imgListen).getVisibility());
	}

	@Test
	public void starredWordsOpenTheirTranslationOrShowNotFound() {
		// With nothing starred, the not-found panel is shown.
		ViewStars empty = Robolectric.buildActivity(ViewStars.class).setup().get();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_notfound).getVisibility());

		// updateStar writes straight to the database, so a screen built afterwards lists both
		// words, water first.
		DB_Dictionary.updateStar("water", 1);
		DB_Dictionary.updateStar("کتاب", 1);
		ViewStars stars = Robolectric.buildActivity(ViewStars.class).setup().get();
		assertEquals(View.GONE, stars.findViewById(R.id.ll_notfound).getVisibility());
		ListView list = stars.findViewById(R.id.listStarWords);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(Arrays.asList("water"), TestSupport.texts(row(list, 0)));
		row(list, 1).findViewById(R.id.layoutWord).performClick();
		// A translation opened from this list carries from = StarList. Unstarring there also
		// clears favorite on entry 1 of G.starWords, the same position as the clicked row.
		ViewTranslate translate = next(stars, ViewTranslate.class);
		assertEquals("StarList", translate.getIntent().getStringExtra("from"));
		assertEquals("کتاب", ((TextView) translate.findViewById(R.id.txtSearched)).getText().toString());
		translate.findViewById(R.id.imgFavorite).performClick();
		assertEquals(0, ((WordItem) G.starWords.get(1)).favorite);
		assertEquals(0, ((WordItem) DB_Dictionary.search("کتاب").get(0)).favorite);
	}

	@Test
	public void starredWordsBeyondTheFirstPageAreListed() {
		// With six starred words, building the last loaded row loads the next page, after which
		// all six are listed and row 5 can be built.
		for (String word : new String[] { "ant", "apple", "arm", "bird", "book", "bread" }) {
			DB_Dictionary.updateStar(word, 1);
		}
		ViewStars stars = Robolectric.buildActivity(ViewStars.class).setup().get();
		ListView list = stars.findViewById(R.id.listStarWords);
		row(list, list.getAdapter().getCount() - 1);
		assertEquals(6, list.getAdapter().getCount());
		row(list, 5);
		assertEquals(View.GONE, stars.findViewById(R.id.ll_notfound).getVisibility());
	}

	@Test
	public void listenScreenSpeaksPastesCleansStopsAndSetsSpeedAndAccent() {
		ActivityController<Listen> controller = Robolectric.buildActivity(Listen.class).setup();
		Listen listen = controller.get();
		EditText text = listen.findViewById(R.id.edt_text);
		View speak = listen.findViewById(R.id.img_listen);
		// With an empty box, the engine speaks a fixed prompt.
		speak.performClick();
		assertEquals("Please enter the text!", shadowOf(listen.tts).getLastSpokenText());
		text.setText("hello world");
		speak.performClick();
		assertEquals("hello world", shadowOf(listen.tts).getLastSpokenText());
		// A selection speaks only the selected part. A reversed selection, start 5 and end 0,
		// still yields hello, so either direction works.
		text.setSelection(6, 11);
		speak.performClick();
		assertEquals("world", shadowOf(listen.tts).getLastSpokenText());
		text.setSelection(5, 0);
		speak.performClick();
		assertEquals("hello", shadowOf(listen.tts).getLastSpokenText());
		listen.findViewById(R.id.img_stop).performClick();
		assertTrue(shadowOf(listen.tts).isStopped());

		((ClipboardManager) listen.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(android.content.ClipData.newPlainText("", "copied"));
		// Paste takes the clipboard's first text, and clean empties the box.
		listen.findViewById(R.id.img_paste).performClick();
		assertEquals("copied", text.getText().toString());
		listen.findViewById(R.id.img_clean).performClick();
		assertEquals("", text.getText().toString());

		((SeekBar) listen.findViewById(R.id.seekbar_speed)).setProgress(4);
		assertEquals("(5)", ((TextView) listen.findViewById(R.id.txt_speed)).getText().toString());
		assertEquals(2.0f, listen.speechRate, 0);

		// The flag switches between US and UK: the old engine is shut down and a new one is made.
		// The shadow does not call onInit itself, so the test calls it, after which the new
		// engine's locale is set.
		View flag = listen.findViewById(R.id.img_uslanguage);
		TextToSpeech usEngine = listen.tts;
		flag.performClick();
		assertEquals("UK", listen.language);
		assertTrue(shadowOf(usEngine).isShutdown());
		shadowOf(listen.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.UK, shadowOf(listen.tts).getCurrentLanguage());
		flag.performClick();
		assertEquals("US", listen.language);
		shadowOf(listen.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.US, shadowOf(listen.tts).getCurrentLanguage());

		// Pausing and resuming shuts down the G.tts held before the pause, and destroying shuts
		// down the screen's own engine.
		TextToSpeech shared = G.tts;
		controller.pause().resume();
		assertTrue(shadowOf(shared).isShutdown());
		controller.pause().stop().destroy();
		assertTrue(shadowOf(listen.tts).isShutdown());
	}

	@Test
	public void settingsStoreTheFontSizeTheScreensUse() {
		MiladDictionaryActivity main = main();
		// The menu's settings entry opens Setting with the default title 3 (پیشفرض) selected.
		G.slidingMenu.getMenu().findViewById(R.id.ll_setting).performClick();
		Setting setting = next(main, Setting.class);
		Spinner sizes = setting.findViewById(R.id.spinner_font_size);
		assertEquals("3 (پیشفرض)", sizes.getSelectedItem().toString());
		// Position 5 holds title 6. Saving stores font size 22 together with that title, and
		// updates G.fontSize at once.
		sizes.setSelection(5);
		setting.findViewById(R.id.btn_save).performClick();
		assertEquals(22f, G.preferences.getFloat("font_size", 0), 0);
		assertEquals("6", G.preferences.getString("font_size_title", ""));
		assertEquals(22f, G.fontSize, 0);

		// A main screen opened afterwards sizes its message at 22 + 4 = 26.
		assertEquals(26f, ((TextView) main().findViewById(R.id.txtMessage)).getTextSize(), 0);
		// A new settings screen preselects the saved title 6.
		setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertEquals("6", ((Spinner) setting.findViewById(R.id.spinner_font_size)).getSelectedItem());
	}

	@Test
	public void aboutShowsItsTextsAndOpensTheSite() {
		AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
		// Three fixed texts must appear on the about screen, and the open-site row starts a view
		// intent for G.serverUrl.
		assertTrue(TestSupport.texts(about.findViewById(android.R.id.content)).containsAll(Arrays.asList(
				"درباره ما", "دیکشنری میلاد", "مشاهده سایت ما")));
		about.findViewById(R.id.ll_open_site).performClick();
		Intent browser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse(G.serverUrl), browser.getData());
	}

	@Test
	public void slidingMenuOpensEveryScreen() {
		// Each screen's menu button toggles one shared menu: the first click shows it attached to
		// that activity's window, and the second hides it again.
		for (Class<? extends Activity> screen : Arrays.asList(ViewStars.class, Listen.class,
				Setting.class, AboutUs.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			activity.findViewById(R.id.img_slide_menu).performClick();
			assertSame(activity.getWindow().getDecorView(), G.slidingMenu.getRootView());
			assertEquals(View.VISIBLE, G.slidingMenu.getMenu().getVisibility());
			activity.findViewById(R.id.img_slide_menu).performClick();
			assertEquals(View.GONE, G.slidingMenu.getMenu().getVisibility());
		}
		// The translation screen needs a word extra before it can be built.
		Activity translate = Robolectric.buildActivity(ViewTranslate.class,
				new Intent().putExtra("word", "sun")).setup().get();
		translate.findViewById(R.id.img_slide_menu).performClick();
		assertTrue(G.slidingMenu.getMenu().isShown());

		MiladDictionaryActivity main = main();
		View menu = G.slidingMenu.getMenu();
		// With no account stored, the main screen's menu shows only the account label, hides
		// sign-out and offers remove-ads.
		main.findViewById(R.id.img_slide_menu_main).performClick();
		assertTrue(menu.isShown());
		assertEquals(Arrays.asList("حساب کاربری"), TestSupport.texts(menu.findViewById(R.id.ll_account)));
		assertEquals(View.GONE, menu.findViewById(R.id.ll_signout).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_remove_ads).getVisibility());

		// entries and screens pair up by index: clicking entries[i] must start screens[i]. By the
		// end, the main screen is finishing.
		int[] entries = { R.id.ll_flout_app, R.id.ll_site_questions, R.id.ll_listen, R.id.ll_star_list,
				R.id.ll_account, R.id.ll_signout, R.id.ll_remove_ads, R.id.ll_donate, R.id.ll_contact_us,
				R.id.ll_setting, R.id.ll_about_us, R.id.ll_guide };
		String[] screens = { "wei.mark.floatingfolders.FloatingFoldersLauncher", "site.ForumQuestions",
				Listen.class.getName(), ViewStars.class.getName(), "site.Login", "site.Logout",
				"site.BazaarRemoveAdsSplash", "site.BazaarDonate", "site.ContactUs",
				Setting.class.getName(), AboutUs.class.getName(), WhatsNew.class.getName() };
		for (int i = 0; i < entries.length; i++) {
			menu.findViewById(entries[i]).performClick();
			assertEquals(screens[i], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		assertTrue(main.isFinishing());

		ActivityController<Setting> setting = Robolectric.buildActivity(Setting.class).setup();
		// After a nickname, an email and the premium flag are stored, resuming Setting rebuilds
		// the menu, so sign-out appears without opening a new screen.
		G.preferencesEditor.putString("nickname", "milad").putString("e", "m@example.com")
				.putBoolean("IS_PREMIUM", true).commit();
		setting.pause().resume();
		assertEquals(View.VISIBLE, G.slidingMenu.getMenu().findViewById(R.id.ll_signout).getVisibility());
		// A new main screen shows the nickname and email under the account entry, and hides
		// remove-ads for a premium user.
		main();
		menu = G.slidingMenu.getMenu();
		assertEquals(Arrays.asList("milad", "m@example.com"), TestSupport.texts(menu.findViewById(R.id.ll_account)));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_signout).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.ll_remove_ads).getVisibility());
	}

	@Test
	public void starsMenuButtonWorksAfterReturningFromATranslation() {
		DB_Dictionary.updateStar("sun", 1);
		ActivityController<ViewStars> stars = Robolectric.buildActivity(ViewStars.class).setup();
		ListView list = stars.get().findViewById(R.id.listStarWords);
		row(list, 0).findViewById(R.id.layoutWord).performClick();
		// The calls follow the order Android uses when going to a screen and back: stars is
		// paused, the translation is created, stars is stopped; after back, the translation is
		// paused, stars is restarted and resumed, and the translation is destroyed last.
		stars.pause();
		ActivityController<ViewTranslate> translate = Robolectric.buildActivity(ViewTranslate.class,
				shadowOf(stars.get()).getNextStartedActivity()).setup();
		stars.stop();
		translate.get().findViewById(R.id.btnBack).performClick();
		translate.pause();
		stars.restart().resume();
		translate.stop().destroy();

		// The translation is destroyed after stars resumes, so this checks that the shared menu
		// still belongs to the stars window.
		stars.get().findViewById(R.id.img_slide_menu).performClick();
		assertSame(stars.get().getWindow().getDecorView(), G.slidingMenu.getRootView());
		assertTrue(G.slidingMenu.getMenu().isShown());
	}

	@Test
	public void whatsNewOnFirstLaunchOfAVersionLeadsToTheDictionary() {
		// A stored version one below the current one makes the main screen finish and open the
		// guide.
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode - 1).commit();
		MiladDictionaryActivity main = Robolectric.buildActivity(MiladDictionaryActivity.class).setup().get();
		assertTrue(main.isFinishing());
		WhatsNew guide = next(main, WhatsNew.class);
		ViewPager pager = guide.findViewById(R.id.view_pager);
		// The guide has five pages, so page 4 is the last one.
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4);
		View last = null;
		// Only the pages the pager has built are its children, and the one whose image has a click
		// listener is taken as the last page.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View image = pager.getChildAt(i).findViewById(R.id.image_view);
			if (image.hasOnClickListeners()) {
				last = image;
			}
		}
		assertNotNull(last);
		// Clicking it records the current version so the guide is not shown again, finishes the
		// guide and starts the main screen.
		last.performClick();
		assertEquals(G.versionCode, G.preferences.getInt("last_version_code_visit_quide", 0));
		assertTrue(guide.isFinishing());
		assertEquals(MiladDictionaryActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnTheMainScreenAsksBeforeLeaving() {
		MiladDictionaryActivity main = main();
		// Back asks for confirmation: the negative button closes the dialog and keeps the screen,
		// while the positive button finishes it.
		main.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("آیا می خواهید از برنامه خارج شوید؟", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the dialog's queued click handling before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
		assertFalse(ask.isShowing());

		main.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
