/*
 * Robolectric tests of the account screens against stubs/server/server.py. They run under
 * DictionaryTestApp, so the main dictionary screen opens with a filled database. Helpers post
 * straight to the server to create accounts or check sessions. They store a session under the
 * preference keys e, h and nickname, as a login does, and open screens from the sliding menu. They
 * also wait for the reply dialog whose txt_result holds the message. Each test starts with a fresh
 * server, G.loggedIn false and G.lastClass null.
 */
package site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlanor.Milad.DictionaryTestApp;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;
import com.evlanor.Milad.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DictionaryTestApp.class)
public class AccountTest {

	/** A server per test: G's static handler can't be made before the test's main looper. */
	@Before
	public void startServer() throws Exception {
		TestSupport.startServer();
		// These G fields are static and would carry over from the previous test, so they are reset
		// here.
		G.loggedIn = false;
		G.lastClass = null;
	}

	@After
	public void stopServer() {
		TestSupport.stopServer();
	}

	/** Posts to the stand-in as the app does; returns the reply. */
	private static JSONObject post(String path, String... pairs) throws Exception {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// pairs must alternate name and value, with an even count; ("action", "login") becomes one
		// form field, action=login.
		for (int i = 0; i < pairs.length; i += 2) {
			params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		}
		// postForm returns the reply body as text, which is parsed as JSON; a reply that isn't
		// JSON throws.
		return new JSONObject(HttpClientHelper.postForm(G.serverUrl + path, params));
	}

	/** Registers an account (password pw1, nickname nick) on the server; returns its hash_id. */
	private static String account(String email) throws Exception {
		return post("action", "action", "register", "email", email, "password", "pw1", "nickname", "nick")
				.getString("hash_id");
	}

	/** An account whose session is stored as a login stores it. */
	private static String session(String email) throws Exception {
		String hash = account(email);
		// These are the keys the app reads for a stored login. G.loggedIn is left alone, so each
		// test sets it as it needs.
		G.preferencesEditor.putString("e", email).putString("h", hash).putString("nickname", "nick").commit();
		return hash;
	}

	/**
	 * Kept so a test can pause, stop and destroy the main screen that menu opened.
	 */
	private ActivityController<MiladDictionaryActivity> main;

	/** The dictionary screen, then a click on a menu entry; returns the screen it opens. */
	private Intent menu(int entry) {
		G.preferencesEditor.putInt("last_version_code_visit_quide", G.versionCode).commit();
		main = Robolectric.buildActivity(MiladDictionaryActivity.class).setup();
		// The entry must be visible before the click, so a test fails on an entry the menu hides
		// instead of clicking it.
		View item = G.slidingMenu.getMenu().findViewById(entry);
		assertEquals(View.VISIBLE, item.getVisibility());
		item.performClick();
		// Returns the intent the click started, or null if it started none.
		return next(main.get());
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails if the intent targets another class, before any screen is built from it.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Clicks the button and waits for the message dialog showing the server's reply. */
	private static Dialog reply(Activity screen, int button) throws Exception {
		// The dialog shown before the click is kept, so that an old dialog is never taken as the
		// reply; the wait needs a new dialog that has btn_ok.
		Dialog before = ShadowDialog.getLatestDialog();
		screen.findViewById(button).performClick();
		TestSupport.await(() -> ShadowDialog.getLatestDialog() != before
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.txt_result)).getText().toString();
	}

	private static void assertToasts(String... texts) {
		for (String text : texts) {
			assertTrue(text, ShadowToast.showedToast(text));
		}
		// Each text must have been shown and the count must match exactly, so an extra toast also
		// fails. reset clears the toasts for the next check.
		assertEquals(texts.length, ShadowToast.shownToastCount());
		ShadowToast.reset();
	}

	private static Intent next(Activity screen) {
		// getNextStartedActivity removes the intent it returns, so a second call gives the next
		// one, or null.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void registerChecksFieldsReportsATakenEmailAndStoresTheNewSession() throws Exception {
		account("taken@example.com");
		// lastClass names the screen that a successful registration goes to; the end of the test
		// checks that it is then cleared.
		G.lastClass = BazaarRemoveAdsSplash.class;
		Register register = Robolectric.buildActivity(Register.class).setup().get();
		// With every field empty, each missing field gets its own toast and no request is sent.
		register.findViewById(R.id.btn_submit).performClick();
		assertToasts("ایمیل را وارد نکرده اید", "رمز عبور را وارد نکرده اید", "نام مستعار را وارد نکرده اید");
		type(register, R.id.edt_email, "new@example");
		type(register, R.id.edt_pass, "pw1");
		type(register, R.id.edt_nickname, "Sara");
		// A malformed email and an empty repeat password give the two toasts below.
		register.findViewById(R.id.btn_submit).performClick();
		assertToasts("ایمیل نامعتبر است", "رمز عبور و تکرار آن با هم مطابقت ندارد");

		type(register, R.id.edt_email, "taken@example.com");
		// Every field now passes, so the click sends a request, and the taken email brings back an
		// error dialog.
		type(register, R.id.edt_repass, "pw1");
		Dialog dialog = reply(register, R.id.btn_submit);
		assertEquals("این ایمیل قبلا ثبت شده است.", text(dialog));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(G.loggedIn);
		// A refused registration starts no screen and stores no login.
		assertEquals(null, next(register));

		type(register, R.id.edt_email, "new@example.com");
		dialog = reply(register, R.id.btn_submit);
		assertEquals("ثبت نام با موفقیت انجام شد.", text(dialog));
		assertTrue(G.loggedIn);
		assertEquals("new@example.com", G.preferences.getString("e", ""));
		assertEquals("Sara", G.preferences.getString("nickname", ""));
		// Asks the server whether the stored email and hash make a valid session, which proves the
		// app stored the hash_id the server issued.
		assertEquals("success", post("action", "action", "check_login", "email", "new@example.com",
				"hash_id", G.preferences.getString("h", "")).getString("message_type"));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
		// OK after a success opens the screen held in lastClass and then sets lastClass to null.
		assertEquals(BazaarRemoveAdsSplash.class.getName(), next(register).getComponent().getClassName());
		assertEquals(null, G.lastClass);
	}

	@Test
	public void loginChecksFieldsRefusesAWrongPasswordAndStoresTheSession() throws Exception {
		account("login@example.com");
		// Login is reached from the account entry of the main screen's menu.
		Login login = open(Login.class, menu(R.id.ll_account));
		login.findViewById(R.id.txt_register).performClick();
		assertEquals(Register.class.getName(), next(login).getComponent().getClassName());
		login.findViewById(R.id.txt_recovery).performClick();
		assertEquals(Recovery.class.getName(), next(login).getComponent().getClassName());
		// The register and recovery links each start their screen without finishing Login.
		assertFalse(login.isFinishing());

		login.findViewById(R.id.btn_login).performClick();
		assertToasts("ایمیل را وارد نکرده اید", "رمز عبور را وارد نکرده اید");
		type(login, R.id.edt_email, "login@");
		type(login, R.id.edt_password, "pw1");
		login.findViewById(R.id.btn_login).performClick();
		assertToasts("ایمیل نامعتبر است");

		type(login, R.id.edt_email, "login@example.com");
		type(login, R.id.edt_password, "wrong");
		Dialog dialog = reply(login, R.id.btn_login);
		assertEquals("ایمیل یا رمز عبور اشتباه است.", text(dialog));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(null, next(login));
		// A wrong password stores nothing under e.
		assertEquals("", G.preferences.getString("e", ""));

		type(login, R.id.edt_password, "pw1");
		dialog = reply(login, R.id.btn_login);
		assertEquals("خوش آمدید nick", text(dialog));
		assertTrue(G.loggedIn);
		assertEquals("login@example.com", G.preferences.getString("e", ""));
		assertEquals("nick", G.preferences.getString("nickname", ""));
		assertNotEquals("", G.preferences.getString("h", ""));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(MiladDictionaryActivity.class.getName(), next(login).getComponent().getClassName());
		// OK on the welcome reply returns to the dictionary screen and finishes Login.
		assertTrue(login.isFinishing());
	}

	@Test
	public void storedSessionIsCheckedOpeningMyAccountOrWipedForTheLoginForm() throws Exception {
		// A stored session with loggedIn false makes Login check the session with the server in
		// the background.
		session("session@example.com");
		Intent opened = menu(R.id.ll_account);
		// The lifecycle follows Android's order for a hand-off: the old screen pauses, the new one
		// is set up, then the old one stops and is destroyed.
		main.pause();
		ActivityController<Login> login = Robolectric.buildActivity(Login.class, opened).setup();
		// Android ends the finished dictionary screen once Login shows, while the check still runs
		main.stop().destroy();
		// Once the server accepts the session, Login starts MyAccount; peek leaves that intent in
		// place for next to take.
		TestSupport.await(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
		assertTrue(G.loggedIn);
		login.pause();
		MyAccount account = open(MyAccount.class, next(login.get()));
		login.stop().destroy();
		// MyAccount fills txt_email only after its own request returns, so the field's presence is
		// awaited.
		TestSupport.await(() -> account.findViewById(R.id.txt_email) != null);

		G.loggedIn = false;
		// A stale hash fails the check. Login then blanks e, h and nickname, leaves loggedIn false
		// and starts Login again, this time showing the form.
		G.preferencesEditor.putString("h", "stale").commit();
		Login refused = open(Login.class, menu(R.id.ll_account));
		TestSupport.await(() -> shadowOf(refused).peekNextStartedActivity() != null);
		Intent again = next(refused);
		// The default x would show up for a missing key, so this proves each key holds an empty
		// string.
		assertEquals(Arrays.asList("", "", ""), Arrays.asList(G.preferences.getString("e", "x"),
				G.preferences.getString("h", "x"), G.preferences.getString("nickname", "x")));
		assertFalse(G.loggedIn);
		assertNotNull(open(Login.class, again).findViewById(R.id.edt_email));
	}

	@Test
	public void loginMenuButtonWorksAfterARecoveryReturnsToIt() throws Exception {
		account("back@example.com");
		// Controllers are kept rather than activities, so Login can be stopped, restarted and
		// resumed around Recovery.
		ActivityController<Login> login = Robolectric.buildActivity(Login.class, menu(R.id.ll_account)).setup();
		login.get().findViewById(R.id.txt_recovery).performClick();
		login.pause();
		ActivityController<Recovery> recovery = Robolectric.buildActivity(Recovery.class, next(login.get())).setup();
		login.stop();
		type(recovery.get(), R.id.edt_email, "back@example.com");
		// OK on a successful recovery reply finishes Recovery, and Login comes back to the front.
		reply(recovery.get(), R.id.btn_send).findViewById(R.id.btn_ok).performClick();
		assertTrue(recovery.get().isFinishing());
		recovery.pause();
		// restart then resume is the order Android uses when Login returns on top.
		login.restart().resume();
		recovery.stop().destroy();

		login.get().findViewById(R.id.img_slide_menu).performClick();
		// After the return, the shared G.slidingMenu must sit on Login's window, and the slide
		// button must show its menu.
		assertSame(login.get().getWindow().getDecorView(), G.slidingMenu.getRootView());
		assertTrue(G.slidingMenu.getMenu().isShown());
	}

	@Test
	public void recoveryChecksTheEmailAndShowsTheServersReply() throws Exception {
		account("lost@example.com");
		Recovery recovery = Robolectric.buildActivity(Recovery.class).setup().get();
		recovery.findViewById(R.id.btn_send).performClick();
		assertToasts("ایمیل را وارد نکرده اید");
		type(recovery, R.id.edt_email, "lost");
		recovery.findViewById(R.id.btn_send).performClick();
		assertToasts("ایمیل نامعتبر است");

		type(recovery, R.id.edt_email, "nobody@example.com");
		Dialog dialog = reply(recovery, R.id.btn_send);
		assertEquals("کاربری با این ایمیل یافت نشد.", text(dialog));
		dialog.findViewById(R.id.btn_ok).performClick();
		// A reply that no account was found keeps Recovery open for another try; only success
		// finishes it.
		assertFalse(recovery.isFinishing());

		type(recovery, R.id.edt_email, "lost@example.com");
		dialog = reply(recovery, R.id.btn_send);
		assertEquals("لینک بازیابی رمز عبور به ایمیل شما ارسال شد.", text(dialog));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertTrue(recovery.isFinishing());
	}

	@Test
	public void myAccountShowsTheAccountAndChangesNicknameAndPassword() throws Exception {
		String hash = session("mine@example.com");
		// With loggedIn true, Login starts MyAccount at once, so next is read without the wait
		// that the stored-session test needs.
		G.loggedIn = true;
		Login login = open(Login.class, menu(R.id.ll_account));
		MyAccount account = open(MyAccount.class, next(login));
		TestSupport.await(() -> account.findViewById(R.id.txt_email) != null);
		assertEquals("mine@example.com", ((TextView) account.findViewById(R.id.txt_email)).getText().toString());
		assertEquals("nick", ((TextView) account.findViewById(R.id.edt_nickname)).getText().toString());

		type(account, R.id.edt_nickname, "Reza");
		Dialog dialog = reply(account, R.id.btn_edit_nickname);
		assertEquals("نام مستعار با موفقیت تغییر کرد.", text(dialog));
		// A nickname change is also written to the nickname preference.
		assertEquals("Reza", G.preferences.getString("nickname", ""));
		dialog.findViewById(R.id.btn_ok).performClick();

		type(account, R.id.edtCurrentPassword, "pw1");
		type(account, R.id.edtNewPassword, "pw2");
		type(account, R.id.edtNewPasswordRe, "pw3");
		// A repeat password that doesn't match is caught before any request is sent.
		account.findViewById(R.id.btnChangePassword).performClick();
		assertToasts("رمز عبور و تکرار آن با هم مطابقت ندارد");
		type(account, R.id.edtNewPasswordRe, "pw2");
		type(account, R.id.edtCurrentPassword, "bad");
		assertEquals("رمز عبور فعلی اشتباه است.", text(reply(account, R.id.btnChangePassword)));
		type(account, R.id.edtCurrentPassword, "pw1");
		assertEquals("رمز عبور با موفقیت تغییر کرد.", text(reply(account, R.id.btnChangePassword)));
		// A password change gets a new hash_id, which replaces h. A fresh login with the new
		// password returns that same hash.
		String newHash = G.preferences.getString("h", "");
		assertNotEquals(hash, newHash);
		assertEquals(newHash, post("action", "action", "login", "email", "mine@example.com",
				"password", "pw2").getString("hash_id"));

		// A second nickname change, made after the hash changed, must still succeed with the
		// stored session.
		type(account, R.id.edt_nickname, "Ali");
		assertEquals("نام مستعار با موفقیت تغییر کرد.", text(reply(account, R.id.btn_edit_nickname)));
	}

	@Test
	public void logoutClearsTheSessionAndTheMenuHidesSignOut() throws Exception {
		session("out@example.com");
		G.loggedIn = true;
		// Logout works while it is created: it finishes at once, clears loggedIn, blanks the three
		// keys and starts the dictionary screen.
		Logout logout = open(Logout.class, menu(R.id.ll_signout));
		assertTrue(logout.isFinishing());
		assertFalse(G.loggedIn);
		// The joined string is empty only if all three keys hold empty strings; a missing key
		// would add an x.
		assertEquals("", G.preferences.getString("e", "x") + G.preferences.getString("h", "x")
				+ G.preferences.getString("nickname", "x"));
		open(MiladDictionaryActivity.class, next(logout));
		// Once logged out, the main screen hides the sign-out entry.
		assertEquals(View.GONE, G.slidingMenu.getMenu().findViewById(R.id.ll_signout).getVisibility());
	}

	@Test
	public void contactFormIsSentAndClearedOnlyOnSuccess() throws Exception {
		ContactUs contact = open(ContactUs.class, menu(R.id.ll_contact_us));
		type(contact, R.id.edt_name, "Ali");
		type(contact, R.id.edt_email, "ali@");
		type(contact, R.id.edt_subject, "Hi");
		type(contact, R.id.edt_message, "سلام");
		Dialog dialog = reply(contact, R.id.btn_send);
		// Unlike the other forms, a malformed email here leads to a reply dialog, not a toast; the
		// fields are kept and no screen starts.
		assertEquals("ایمیل نامعتبر است.", text(dialog));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(null, next(contact));
		assertEquals(Arrays.asList("Ali", "ali@", "Hi", "سلام"), fields(contact));

		type(contact, R.id.edt_email, "ali@example.com");
		dialog = reply(contact, R.id.btn_send);
		assertEquals("پیام شما با موفقیت ارسال شد.", text(dialog));
		// The fields are already cleared on success, before OK is clicked; OK then returns to the
		// dictionary screen.
		assertEquals(Arrays.asList("", "", "", ""), fields(contact));
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(MiladDictionaryActivity.class.getName(), next(contact).getComponent().getClassName());
	}

	private static List<String> fields(Activity screen) {
		List<String> texts = new ArrayList<String>();
		// The texts of the four contact fields, in the order name, email, subject, message.
		for (int id : new int[] { R.id.edt_name, R.id.edt_email, R.id.edt_subject, R.id.edt_message }) {
			texts.add(((TextView) screen.findViewById(id)).getText().toString());
		}
		return texts;
	}
}
