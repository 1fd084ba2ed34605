/*
 * Application class holding app-wide state that screens read through static fields: the
 * database-ready flag, preferences, font size, current screen, shared word lists and adapters, and
 * the shared speech engine. onCreate runs at process start and opens the database, then loads
 * preferences and the font size. createSlidingMenu builds a left menu for a screen, and
 * setupSlidingMenu wires its rows and uses stored account and premium preferences to decide which
 * rows show. ActivityEnhanced calls setupSlidingMenu again on every resume, so font and account
 * changes reach the menu.
 */
package com.evlanor.Milad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import ir.adad.Adad;

import java.util.ArrayList;

import site.CheckUpdateThread;

public class G extends Application {

	public static CheckUpdateThread siteClient;

	public static Context baseContext;

	public static Typeface fontTypeface;
	public static LayoutInflater layoutInflater;

	public static SharedPreferences preferences;
	public static SharedPreferences.Editor preferencesEditor;

	public static ArrayAdapter listAdapter;

	public static Context appContext;

	/**
	 * The no-argument Handler binds to the looper of the thread that first initializes G, and
	 * posts to it run on that thread.
	 */
	public static final Handler handler = new Handler();

	/**
	 * Base text size in sp for every screen; texts are sized relative to it, for example menu
	 * labels at fontSize - 2.
	 */
	public static float fontSize;
	public static SlidingMenu slidingMenu = null;

	/**
	 * Set by ActivityEnhanced.onResume; screens use it to start the next screen and finish
	 * themselves.
	 */
	public static Activity currentActivity = null;

	/**
	 * True only when openDatabase found the file. The DB_Dictionary query methods use db without
	 * checking it.
	 */
	public static boolean databaseReady = false;
	public static boolean loggedIn = false;
	public static String deviceId = "";
	public static int versionCode = 0;
	public static String versionName = "";
	public static Class lastClass = null;

	/**
	 * These stay null until set elsewhere; ActivityEnhanced.onResume refreshes whichever are
	 * non-null.
	 */
	public static ArrayAdapter bigAppAdapter, floutAppAdapter, starAdapter;

	public static DictionaryHelper dictionaryHelper;

	public static ArrayList bigAppWords = new ArrayList();
	public static ArrayList floutAppWords = new ArrayList();
	public static ArrayList starWords = new ArrayList();
	public static ArrayList questionList = new ArrayList();

	public static String searchText = "";
	public static String floutAppQuery = "";
	public static String thirdText = "";

	public static final String externalStoragePath = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	/**
	 * Data files live in this folder on external storage. The database file is this path plus
	 * DB_Dictionary.databaseFileName.
	 */
	public static final String appDataDirectory = externalStoragePath
			+ "/DictApp/MD/";

	public static boolean flagE = false;
	public static boolean flagI = false;

	public static String serverUrl = "http://app.dictionary.example/";
	
	public static ArrayList list_recommendation = new ArrayList();
	
	public static TextToSpeech tts;

	@Override
	public void onCreate() {

		super.onCreate();
		appContext = getApplicationContext();
		fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/traffic.ttf");
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The database opens before preferences load; databaseReady stays false when the file is
		// absent.
		databaseReady = DB_Dictionary.openDatabase();

		preferences = G.appContext.getSharedPreferences(".sp",
				Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		// A read of 0 means no size has been saved yet.
		fontSize = preferences.getFloat("font_size", 0);

		// On the first run, 16 is stored so later reads get a real value; commit writes
		// synchronously.
		if (fontSize == 0) {
			fontSize = 16;
			preferencesEditor.putFloat("font_size", fontSize);
			preferencesEditor.commit();
		}

		try {
			// If the package lookup fails, versionCode stays 0 and versionName stays empty, their
			// initial values.
			versionCode = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0).versionCode;
			versionName = appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	public static SlidingMenu createSlidingMenu(Activity activity) {

		// The menu slides from the left, can be dragged open from anywhere on the screen, leaves
		// slidingmenu_offset of the content showing when open, and fades by 0.35.
		SlidingMenu localSlidingMenu = new SlidingMenu(activity);
		localSlidingMenu.setMode(SlidingMenu.LEFT);
		localSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		localSlidingMenu.setSecondaryShadowDrawable(R.drawable.shadow_right);
		localSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		localSlidingMenu.setFadeDegree(0.35F);
		localSlidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		// The menu layout must be set before setupSlidingMenu looks up its rows.
		localSlidingMenu.setMenu(R.layout.sliding_menu);

		setupSlidingMenu(localSlidingMenu);

		return localSlidingMenu;
	}

	public static void setupSlidingMenu(SlidingMenu slidingMenu) {

		// Every view below is looked up in the menu's own layout, not in the activity's.
		View menuView = slidingMenu.getMenu();

		LinearLayout llFloutApp = (LinearLayout) menuView
				.findViewById(R.id.ll_flout_app);
		LinearLayout llSiteQuestions = (LinearLayout) menuView
				.findViewById(R.id.ll_site_questions);
		LinearLayout llListen = (LinearLayout) menuView
				.findViewById(R.id.ll_listen);
		LinearLayout llStarList = (LinearLayout) menuView
				.findViewById(R.id.ll_star_list);
		LinearLayout llAccount = (LinearLayout) menuView
				.findViewById(R.id.ll_account);
		LinearLayout llSignout = (LinearLayout) menuView
				.findViewById(R.id.ll_signout);
		LinearLayout llRemoveAds = (LinearLayout) menuView
				.findViewById(R.id.ll_remove_ads);
		LinearLayout llDonate = (LinearLayout) menuView
				.findViewById(R.id.ll_donate);
		LinearLayout llContactUs = (LinearLayout) menuView
				.findViewById(R.id.ll_contact_us);
		LinearLayout llSetting = (LinearLayout) menuView
				.findViewById(R.id.ll_setting);
		LinearLayout llAboutUs = (LinearLayout) menuView
				.findViewById(R.id.ll_about_us);
		LinearLayout llGuide = (LinearLayout) menuView
				.findViewById(R.id.ll_guide);

		TextView txtLogo = (TextView) menuView.findViewById(R.id.txtLogo);
		TextView txtFloutApp = (TextView) menuView
				.findViewById(R.id.txt_flout_app);
		TextView txtSiteQuestions = (TextView) menuView
				.findViewById(R.id.txt_site_questions);
		TextView txtListen = (TextView) menuView.findViewById(R.id.txt_listen);
		TextView txtStarList = (TextView) menuView
				.findViewById(R.id.txt_star_list);
		TextView txtSignout = (TextView) menuView
				.findViewById(R.id.txt_signout);
		TextView txtRemoveAds = (TextView) menuView
				.findViewById(R.id.txt_remove_ads);
		TextView txtDonate = (TextView) menuView.findViewById(R.id.txt_donate);
		TextView txtContactUs = (TextView) menuView
				.findViewById(R.id.txt_contact_us);
		TextView txtSetting = (TextView) menuView
				.findViewById(R.id.txt_setting);
		TextView txtAboutUs = (TextView) menuView
				.findViewById(R.id.txt_about_us);
		TextView txtGuide = (TextView) menuView.findViewById(R.id.txt_guide);

		txtLogo.setTextSize(fontSize - 2);
		txtFloutApp.setTextSize(fontSize - 2);
		txtSiteQuestions.setTextSize(fontSize - 2);
		txtListen.setTextSize(fontSize - 2);
		txtStarList.setTextSize(fontSize - 2);
		txtSignout.setTextSize(fontSize - 2);
		txtRemoveAds.setTextSize(fontSize - 2);
		txtDonate.setTextSize(fontSize - 2);
		txtContactUs.setTextSize(fontSize - 2);
		txtSetting.setTextSize(fontSize - 2);
		txtAboutUs.setTextSize(fontSize - 2);
		txtGuide.setTextSize(fontSize - 2);

		// A view holds one click listener, so repeated calls, as on each resume, replace the
		// earlier listeners rather than adding more.
		llFloutApp.setOnClickListener(new MenuFoldersListener(slidingMenu));

		llSiteQuestions.setOnClickListener(new MenuForumListener(slidingMenu));

		llListen.setOnClickListener(new MenuListenListener(slidingMenu));

		llStarList.setOnClickListener(new MenuStarsListener(slidingMenu));

		llAccount.setOnClickListener(new MenuLoginListener(slidingMenu));

		llSignout.setOnClickListener(new MenuLogoutListener(slidingMenu));

		llRemoveAds.setOnClickListener(new MenuRemoveAdsListener(slidingMenu));

		llDonate.setOnClickListener(new MenuDonateListener(slidingMenu));

		llContactUs.setOnClickListener(new ContactUsClickListener(slidingMenu));

		llSetting.setOnClickListener(new MenuSettingsListener(slidingMenu));

		llAboutUs.setOnClickListener(new MenuAboutListener(slidingMenu));

		llGuide.setOnClickListener(new MenuWhatsNewListener(slidingMenu));

		// matches("") is true only for an empty string, so sign-out is hidden only when both
		// stored e and h are empty or absent.
		if (preferences.getString("e", "").matches("")
				&& preferences.getString("h", "").matches("")) {

			llSignout.setVisibility(View.GONE);
		} else {
			llSignout.setVisibility(View.VISIBLE);
		}

		// Premium hides the remove-ads row and disables ads. There is no else branch, so a false
		// flag leaves the row's visibility as it was.
		if (preferences.getBoolean("IS_PREMIUM", false)) {

			llRemoveAds.setVisibility(View.GONE);
			Adad.setDisabled(true);
		}

		// With a stored nickname, the account row shows it along with the stored e value.
		// Otherwise the e line is hidden and a fixed label takes the nickname's place.
		if (!preferences.getString("nickname", "").matches("")) {

			TextView txtAccountNickname = (TextView) menuView
					.findViewById(R.id.txt_account_nickname);
			TextView txtAccountEmail = (TextView) menuView
					.findViewById(R.id.txt_account_email);

			txtAccountNickname.setTextSize(fontSize - 2);
			txtAccountEmail.setTextSize(fontSize - 2);

			txtAccountEmail.setVisibility(View.VISIBLE);

			txtAccountNickname.setText(preferences.getString("nickname", "")
					.toString());
			txtAccountEmail.setText(preferences.getString("e", "").toString());

		} else {

			TextView txtAccountNickname = (TextView) menuView
					.findViewById(R.id.txt_account_nickname);
			TextView txtAccountEmail = (TextView) menuView
					.findViewById(R.id.txt_account_email);

			txtAccountNickname.setTextSize(fontSize - 2);
			txtAccountEmail.setTextSize(fontSize - 2);

			txtAccountEmail.setVisibility(View.GONE);

			txtAccountNickname.setText("حساب کاربری");
		}

	}

}
