package com.evlanor.Milad;

import android.content.pm.PackageManager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Utility functions for everything
 */

public class FarsiTextUtil {

	/*
	 * Creates a ListView Adapter from an ArrayList wordlist and sets it for the given ListView
	 * @param ListView lv: the listview which will have this adapter, ArrayList<WordItem> words: the ArrayList we want to create an Adapter for
	 */
	public static void setWordListAdapter(ListView lv, ArrayList<WordItem> words) {
		G.bigAppAdapter = new WordAdapter(words);
		lv.setAdapter(G.bigAppAdapter);
		G.bigAppAdapter.notifyDataSetChanged();

	}

	public static boolean isBlank(String s) {
		return s.trim().matches("");
	}

	// A word is Latin when it starts with an English letter; such words live in tables a to z
	public static boolean isLatin(String s) {
		return s.trim().matches("(?s)[A-Za-z].*");
	}

	public static boolean isValidEmail(String email) {
		return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	// Text without any Arabic-script letter reads left to right
	public static boolean isLtr(String text) {
		return !text.matches("(?s).*[\u0600-\u06FF].*");
	}

	public static void setFloatWordAdapter(ListView lv, ArrayList<WordItem> words) {
		G.floutAppAdapter = new HistoryAdapter(words);
		lv.setAdapter(G.floutAppAdapter);
		G.floutAppAdapter.notifyDataSetChanged();
	}

	public static boolean isPackageInstalled(String packagename) {
		// checks whether the given package is installed on the device
		PackageManager pm = G.appContext.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static void setStarListAdapter(ListView lv,
			ArrayList<WordItem> words) {
		G.starAdapter = new StarAdapter(words);
		lv.setAdapter(G.starAdapter);
		G.starAdapter.notifyDataSetChanged();
	}

	public static boolean matchesPattern(String query)
	{
	    Pattern p = Pattern.compile("",Pattern.CASE_INSENSITIVE);
	    Matcher m = p.matcher(query);
	    return m.matches();
	}
}
