/*
 * Saves the font size picked in the settings spinner. It maps the selected title to a size in
 * points, stores that size in G.fontSize, and writes both the size and the title to shared
 * preferences before showing a toast.
 */
package com.evlanor.Milad;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Spinner;
import android.widget.Toast;

class FontSizeListener implements OnClickListener {
	final Setting settings;
	private final Spinner fontSpinner;

	FontSizeListener(Setting setting, Spinner fontSpinner) {
		this.settings = setting;
		this.fontSpinner = fontSpinner;
	}

	@Override
	public void onClick(View arg0) {
		// This value stays in place when the title matches none of the patterns below.
		float fontSize = 16.0f;
		String fontTitle = fontSpinner.getSelectedItem().toString();
		// String.matches tests the whole title as a regular expression. Titles "1" to "15" map to
		// 12 + 2 × (n − 1), so "5" gives 20 and "15" gives 40.
		if (fontTitle.matches("1"))
			fontSize = 12.0f;
		else if (fontTitle.matches("2"))
			fontSize = 14.0f;
		else if (fontTitle.matches("3 (پیشفرض)"))
			fontSize = 16.0f;
		else if (fontTitle.matches("4"))
			fontSize = 18.0f;
		else if (fontTitle.matches("5"))
			fontSize = 20.0f;
		else if (fontTitle.matches("6"))
			fontSize = 22.0f;
		else if (fontTitle.matches("7"))
			fontSize = 24.0f;
		else if (fontTitle.matches("8"))
			fontSize = 26.0f;
		else if (fontTitle.matches("9"))
			fontSize = 28.0f;
		else if (fontTitle.matches("10"))
			fontSize = 30.0f;
		else if (fontTitle.matches("11"))
			fontSize = 32.0f;
		else if (fontTitle.matches("12"))
			fontSize = 34.0f;
		else if (fontTitle.matches("13"))
			fontSize = 36.0f;
		else if (fontTitle.matches("14"))
			fontSize = 38.0f;
		else if (fontTitle.matches("15"))
			fontSize = 40.0f;

		// Only views built after this point use the new G.fontSize. Holders that already exist
		// keep their old sizes.
		G.fontSize = fontSize;
		G.preferencesEditor.putFloat("font_size", G.fontSize);
		G.preferencesEditor.putString("font_size_title", fontTitle);
		// commit writes the preferences synchronously before the toast appears.
		G.preferencesEditor.commit();
		Toast.makeText(G.currentActivity, "تغییرات ذخیره شد",
				Toast.LENGTH_SHORT).show();
	}
}
