/*
 * Runs the floating search screen. onCreate rebuilds the shared sliding menu, starts a US English
 * speech engine kept in the static tts, and watches the search box. Every change of the text
 * restarts the search from its first page, and onDestroy shuts the engine down.
 */
package wei.mark.floatingfolders;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.DB_Dictionary;
import com.evlanor.Milad.FarsiTextUtil;
import com.evlanor.Milad.G;
import com.evlanor.Milad.R;

import java.util.Locale;

/**
 * Floating dictionary: a compact search whose rows (HistoryAdapter) page further as they scroll.
 */
public class FloatingFoldersLauncher extends ActivityEnhanced implements TextWatcher {

	// The floating rows speak with this engine (FloatSpeakListener).
	public static TextToSpeech tts;

	ListView listWords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floating_folders);
		G.slidingMenu = G.createSlidingMenu(this);

		tts = new TextToSpeech(this, null);
		tts.setLanguage(Locale.US);

		listWords = (ListView) findViewById(R.id.listWords);
		EditText edtSearch = (EditText) findViewById(R.id.edtSearch);
		edtSearch.addTextChangedListener(this);
	}

	@Override
	public void onDestroy() {
		// Shutting the engine down here releases the engine that onCreate created.
		tts.shutdown();
		super.onDestroy();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The shared result list, the paging offset and the query are reset together, so later
		// pages continue from this query rather than from the previous one.
		G.floutAppWords.clear();
		DB_Dictionary.offset_floutApp = 0;
		G.floutAppQuery = s.toString();
		DB_Dictionary.searchPage(G.floutAppQuery, G.floutAppWords, "FloutApp");
		// A new adapter is set on every change, built over the refreshed list.
		FarsiTextUtil.setFloatWordAdapter(listWords, G.floutAppWords);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
