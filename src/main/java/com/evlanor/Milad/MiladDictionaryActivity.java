/*
 * Main search screen: builds the live-search UI, wires its listeners and sends the user to the
 * what's-new or database-install screens when needed. onCreate reads the device id, builds the
 * sliding menu, starts an update check when a preference allows it, then attaches a
 * SearchTextWatcher so each edit runs a SearchRunnable. onResume runs on every return, redirects
 * when the stored guide version is behind G.versionCode or the database is not ready, and rebuilds
 * the sliding menu in every case.
 */
package com.evlanor.Milad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import downloader.InstallDB;

import site.CheckUpdateThread;

public class MiladDictionaryActivity extends ActivityEnhanced {

	public String getWelcomeMessage() {
		return "خوش آمدید"
				+ "\n\n"
				+ "برای جستجو به فارسی یا انگلیسی کافیست زبان صفحه کلید را تغییر دهید";
	}

	public void animateListView(ListView list) {
		list.setAnimation(AnimationUtils.loadAnimation(
				MiladDictionaryActivity.this, R.anim.alpha_listview));
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so back and outside taps cannot dismiss the dialog; one of its two
		// buttons must be chosen.
		builder.setMessage("آیا می خواهید از برنامه خارج شوید؟")
				.setCancelable(false)
				.setPositiveButton("بله", new ExitConfirmClickListener(this))
				.setNegativeButton("خیر", new CancelExitClickListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);

		// Any failure while reading the device id, such as a null telephony service or a denied
		// permission, is only logged and leaves G.deviceId as it was.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			G.deviceId = telephonyManager.getDeviceId().toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		G.baseContext = G.currentActivity;
		ImageView btnMenu = (ImageView) findViewById(R.id.img_slide_menu_main);
		G.slidingMenu = G
				.createSlidingMenu(MiladDictionaryActivity.this);
		btnMenu.setOnClickListener(new MiladMenuClickListener(this));

		// The update check runs only when the stored apsdd value is exactly 1; the default 0 skips
		// it.
		String lastVersion = G.preferences.getString("apsdd", "0");
		if (lastVersion.matches("1")) {
			G.siteClient = new CheckUpdateThread();
			G.siteClient.setCheckMode(0);
			G.siteClient.start();
		}
		TextView txtMessage = (TextView) findViewById(R.id.txtMessage);
		EditText edtSearch = (EditText) findViewById(R.id.edtSearch);
		ScrollView sv_hidden = (ScrollView) findViewById(R.id.sv_hidden);
		ListView listEnglish = (ListView) findViewById(R.id.listWords);
		ImageView btnSearch = (ImageView) findViewById(R.id.btn_search);
		ImageView btnClear = (ImageView) findViewById(R.id.btnClear);

		txtMessage.setTypeface(G.fontTypeface);
		txtMessage.setText(getWelcomeMessage());
		txtMessage.setTextSize(G.fontSize + 4);
		// The clear button starts hidden; SearchRunnable shows it once a search returns rows or
		// the field holds text.
		btnClear.setVisibility(View.GONE);

		edtSearch.addTextChangedListener(new SearchTextWatcher(this,
				edtSearch, txtMessage, btnClear, listEnglish, sv_hidden));
		G.dictionaryHelper = new ActivitySearchListener(this);
		btnSearch.setOnClickListener(new SearchButtonClickListener(this,
				edtSearch));
		btnClear.setOnClickListener(new ClearSearchClickListener(this,
				edtSearch));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The what's-new check comes first, so a pending database install waits until the guide
		// has been seen for this version.
		if (G.preferences.getInt(
				"last_version_code_visit_quide", 0) < G.versionCode) {
			Intent whatsNew = new Intent(G.currentActivity,
					WhatsNew.class);
			G.currentActivity.startActivity(whatsNew);
			G.currentActivity.finish();
		} else if (!G.databaseReady) {
			Intent installDb = new Intent(G.currentActivity,
					InstallDB.class);
			G.currentActivity.startActivity(installDb);
			G.currentActivity.finish();
		}

		G.slidingMenu = G
				.createSlidingMenu(MiladDictionaryActivity.this);

	}

}
