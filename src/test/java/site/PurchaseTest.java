/*
 * Robolectric tests of the donation and remove-ads screens, run against the local test server and
 * the billing stub. A purchase flow succeeds only after BillingHelper.payForTest has marked that
 * product paid, and one mark pays one flow. So the purchase tests first see the unpaid result,
 * then pay and click again.
 */
package site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import billing.BillingHelper;

import com.evlanor.Milad.DictionaryTestApp;
import com.evlanor.Milad.G;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;
import com.evlanor.Milad.TestSupport;

import ir.adad.Adad;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = DictionaryTestApp.class)
public class PurchaseTest {

	/**
	 * PremiumManager.premium and the Adad flag are static, so they are reset here so that a
	 * purchase in an earlier test cannot leave premium on and ads off.
	 */
	@Before
	public void start() throws Exception {
		TestSupport.startServer();
		PremiumManager.premium = false;
		Adad.setDisabled(false);
	}

	@After
	public void stop() {
		TestSupport.stopServer();
	}

	/**
	 * Registers the app store's package with Robolectric's package manager so that lookups of it
	 * succeed; donationNeedsTheAppStore skips this and gets the toast instead.
	 */
	private static void installAppStore() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.farsitel.bazaar";
		store.applicationInfo = new ApplicationInfo();
		store.applicationInfo.packageName = store.packageName;
		shadowOf(G.appContext.getPackageManager()).installPackage(store);
	}

	/**
	 * Polls until the latest dialog is showing and its txt_result text starts with the given
	 * prefix, then returns that dialog.
	 */
	private static Dialog awaitDialog(String text) throws Exception {
		TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_result))
						.getText().toString().startsWith(text));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void donationNeedsTheAppStore() {
		Activity donate = Robolectric.buildActivity(BazaarDonate.class).setup().get();
		donate.findViewById(R.id.btn_donate_10000).performClick();
		assertEquals("لطفا برنامه کافه بازار را بروی دستگاه گوشی نصب کنید", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void donationIsUnpaidUntilPaidThenConsumedAndThanked() throws Exception {
		installAppStore();
		BazaarDonate donate = Robolectric.buildActivity(BazaarDonate.class).setup().get();
		// Nothing has been paid yet, so this flow ends unpaid whatever product the button buys.
		donate.findViewById(R.id.btn_donate_50000).performClick();
		Dialog unpaid = awaitDialog("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u067e\u0631\u062f\u0627\u062e\u062a");
		unpaid.findViewById(R.id.btn_ok).performClick();

		BillingHelper.payForTest("mdic_donate_100000");
		donate.findViewById(R.id.btn_donate_100000).performClick();
		Dialog thanks = awaitDialog("پرداخت با موفقیت انجام شد.");
		// A paid flow marks the product owned, so its absence shows the donation was consumed
		// afterwards; the owned map is static, so the helper held by PremiumManager sees it.
		assertFalse(PremiumManager.billingHelper.isOwned("mdic_donate_100000"));
		thanks.findViewById(R.id.btn_ok).performClick();
		assertEquals(MiladDictionaryActivity.class.getName(),
				shadowOf(donate).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void removeAdsAsksForLoginThenSellsPremium() throws Exception {
		BazaarRemoveAdsSplash splash = Robolectric.buildActivity(BazaarRemoveAdsSplash.class).setup().get();
		// Before the account below is saved, the splash opens a dialog asking the user to log in.
		Dialog askLogin = awaitDialog("برای حذف تبلیغات");
		askLogin.findViewById(R.id.btn).performClick();
		assertEquals(Login.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertEquals(BazaarRemoveAdsSplash.class, G.lastClass);

		// Registers an account straight through the server's form and saves it under the
		// preference keys e and h, after which a newly built splash goes on to BazaarRemoveAds.
		List<NameValuePair> register = new ArrayList<NameValuePair>();
		register.add(new BasicNameValuePair("action", "register"));
		register.add(new BasicNameValuePair("email", "premium@example.com"));
		register.add(new BasicNameValuePair("password", "secret"));
		register.add(new BasicNameValuePair("nickname", "premium"));
		JSONObject account = new JSONObject(HttpClientHelper.postForm(G.serverUrl + "action", register));
		G.preferencesEditor.putString("e", "premium@example.com").putString("h", account.getString("hash_id")).commit();
		splash = Robolectric.buildActivity(BazaarRemoveAdsSplash.class).setup().get();
		final Activity checking = splash;
		// The splash moves on only later, so the test polls with peekNextStartedActivity, which
		// leaves the intent queued, before taking it.
		TestSupport.await(() -> shadowOf(checking).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(BazaarRemoveAds.class.getName(), next.getComponent().getClassName());

		BazaarRemoveAds removeAds = Robolectric.buildActivity(BazaarRemoveAds.class, next).setup().get();
		Button button = (Button) removeAds.findViewById(R.id.btn_remove_ads);
		button.performClick();
		// The first click is unpaid, so IS_PREMIUM stays false.
		awaitDialog("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u067e\u0631\u062f\u0627\u062e\u062a").findViewById(R.id.btn_ok).performClick();
		assertFalse(G.preferences.getBoolean("IS_PREMIUM", false));

		BillingHelper.payForTest(PremiumManager.SKU_REMOVE_ADS);
		// The stub calls the listener before launchPurchaseFlow returns, so these checks need no
		// polling.
		button.performClick();
		assertEquals("شما کاربر ویژه هستید", button.getText().toString());
		assertFalse(button.isEnabled());
		assertTrue(G.preferences.getBoolean("IS_PREMIUM", false));
		// A paid purchase also hides the menu's remove-ads entry and turns ads off.
		assertEquals(View.GONE, G.slidingMenu.getMenu().findViewById(R.id.ll_remove_ads).getVisibility());
		assertTrue(Adad.isDisabled());
	}
}
