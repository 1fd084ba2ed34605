/*
 * Shows every dictionary entry that matches the word passed in the intent, one row per meaning
 * line. onCreate repeats DB_Dictionary.search for the word extra and takes the favourite state
 * from the first entry. It then splits each entry's translation into lines, and each line at =>
 * into a word part and a meaning part, inflating an item row with listen and copy buttons for
 * each. showCopyDialog is a static helper that presents a text in a dialog with copy and cancel
 * buttons.
 */
package com.evlanor.Milad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/*
 * After search action in the main screen, this class is called, and user can see searched word and its meanings.
 * And can also listen to the words and copy them.
 */
public class ViewTranslate extends ActivityEnhanced {
	/**
	 * Static and reassigned on each onCreate, so it points at the clipboard service fetched by the
	 * latest ViewTranslate.
	 */
	static ClipboardManager clipboardManager;

	String from;
	String word;
	String translate;
	int favorite;
	int index;

	public static void showCopyDialog(final Activity activity, String text) {
		final Dialog dialog = new Dialog(activity);
		// Window features must be requested before setContentView, or the framework throws; the
		// transparent background leaves only the dialog_copy layout's own shapes visible.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
        android.graphics.Color.TRANSPARENT));
        
		dialog.setContentView(R.layout.dialog_copy);

		TextView txtResult = (TextView) dialog.findViewById(R.id.txt_result);
		EditText edtText = (EditText) dialog.findViewById(R.id.edt_text);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btnCopy = (Button) dialog.findViewById(R.id.btn_copy);
		edtText.setText(text);
		txtResult.setTextSize(G.fontSize - 2);
		btnCancel.setTextSize(G.fontSize - 2);
		btnCopy.setTextSize(G.fontSize - 2);
		btnCopy.setOnClickListener(new DialogItemListener(text, dialog));
		btnCancel.setOnClickListener(new DismissDialogListener(dialog));
		dialog.show();
	}

	public void speak(String text) {
		// Concatenating with an empty string makes a null argument speak as the word null instead
		// of reaching speak as null.
		G.tts.speak("" + text, TextToSpeech.QUEUE_FLUSH, null);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_translate);
		ImageView btnMenu = (ImageView) findViewById(R.id.img_slide_menu);
		G.slidingMenu = G.createSlidingMenu(ViewTranslate.this);
		btnMenu.setOnClickListener(new TranslateMenuClickListener(this));

		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		// get the text views and favorite button by their ids
		final TextView txtSearched = (TextView) findViewById(R.id.txtSearched);
		final ImageView btnListen = (ImageView) findViewById(R.id.btnListen);
		final ImageView btnFavorite = (ImageView) findViewById(R.id.imgFavorite);
		final ImageView btnBack = (ImageView) findViewById(R.id.btnBack);

		txtSearched.setTypeface(G.fontTypeface);
		txtSearched.setTextSize(G.fontSize + 4);
		LinearLayout llMeans = (LinearLayout) findViewById(R.id.ll_wordMeans);
		LayoutInflater vi = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// from falls back to an empty string when absent; word has no default, and index reads
			// as 0 when its extra is missing.
			from = extras.getString("from", "");
			word = extras.getString("word");
			translate = extras.getString("translate");
			index = extras.getInt("indexArrayList");
			// Text that does not start with an English letter after trimming hides the top listen
			// button.
			if (!FarsiTextUtil.isLatin(word))
				btnListen.setVisibility(View.GONE);
			ArrayList<WordItem> words = DB_Dictionary.search(word);
			for (int c = 0; c < words.size(); c++) {
				WordItem wordItem = words.get(c);

				// Overwritten for each entry, so the heading ends up showing the last entry's
				// word.
				txtSearched.setText(wordItem.word);
				// if this is first answer set favorite
				if (c == 0) {
					favorite = wordItem.favorite;
					if (favorite == 1) {
						btnFavorite.setImageResource(R.drawable.favorite_on);
					} else {
						btnFavorite.setImageResource(R.drawable.favorite_off);
					}
				}

				String translateConvert = wordItem.translate;
				// Both the *Milad_Dic* marker and real newlines separate meaning lines; the marker
				// becomes a newline first so that one split handles both.
				translateConvert = translateConvert.replace("*Milad_Dic*", "\n");
				String[] lines = translateConvert.split("\n");

				for (int i = 0; i < lines.length; i++) {
					View wordMeansView = vi.inflate(R.layout.item_translate,
							null);

					TextView txtWord = (TextView) wordMeansView
							.findViewById(R.id.txtWord);
					TextView txtTranslate = (TextView) wordMeansView
							.findViewById(R.id.txtTranslate);
					ImageView imgListen = (ImageView) wordMeansView
							.findViewById(R.id.imgListen);
					ImageView imgCopy = (ImageView) wordMeansView
							.findViewById(R.id.imgCopy);

					txtWord.setTypeface(G.fontTypeface);
					txtTranslate.setTypeface(G.fontTypeface);
					imgListen.setBackgroundResource(R.drawable.effect_btn_listen);
					txtWord.setTextSize(G.fontSize + 2);
					txtTranslate.setTextSize(G.fontSize);

					// get the pariticular line of word and it's meaning if
					// available
					String oneLine = lines[i];
					// The separator is the two characters =>; for example, run => to move fast
					// gives run and to move fast, trimmed later. A line ending in => yields one
					// part, because split drops trailing empty strings, and more than one => keeps
					// only the text between the first two separators as the meaning.
					String[] wordAndMeans = oneLine.split("\\=>");

					// define strings for the line's word and translation
					String lineWord = "", lineTranslate = "";

					if (wordAndMeans.length == 1) {
						// if length of wordmeans is 1 than one of them is
						// missing
						if (FarsiTextUtil.isLatin(oneLine)) {
							// A lone Latin line is treated as a word: each | becomes a blank line,
							// the translation view is hidden, and the listen button gets the raw
							// untrimmed line.
							lineWord = oneLine.replace("|", "\n\n").trim();
							txtTranslate.setVisibility(View.GONE);
							txtWord.setText(lineWord);
							imgListen.setOnClickListener(new TranslateSpeakListener(this, oneLine));
						} else {
							lineTranslate = oneLine.replace("|", "\n\n").trim();
							txtWord.setVisibility(View.GONE);
							txtTranslate.setText(lineTranslate);
							imgListen.setVisibility(View.GONE);
						}
					} else {
						// both word and mean is available
						lineTranslate = wordAndMeans[1].replace("|", "\n\n");
						lineWord = wordAndMeans[0];
						lineWord = lineWord.trim();
						lineTranslate = lineTranslate.trim();
						txtWord.setText(lineWord);
						txtTranslate.setText(lineTranslate);
						imgListen
								.setOnClickListener(new TranslateFirstSpeakListener(this, wordAndMeans));
					}
					// copy
					lineTranslate = lineWord + ":" + "\n" + lineTranslate;
					imgCopy.setOnClickListener(new TranslateShareListener(this, lineTranslate));

					llMeans.addView(wordMeansView);
				}
			}

			// favorite stays 0 when the search returns nothing, and the icon keeps its layout
			// default.
			btnFavorite.setOnClickListener(new FavoriteToggleListener(this, btnFavorite));

		} else {
			// Without extras the toast shows and G.currentActivity is finished; the two listeners
			// below are attached in either case.
			Toast.makeText(G.currentActivity,
					"Error: not found.", Toast.LENGTH_LONG).show();
			G.currentActivity.finish();
		}

		btnListen.setOnClickListener(new TranslateWordSpeakListener(this));

		btnBack.setOnClickListener(new TranslateCloseListener(this));
	}

}
