/*
 * Looks words up in the dictionary SQLite file that G opens at startup. Each word lives in a table
 * chosen by its first letter: latinTable handles Latin input and farsiTable handles the rest.
 * search, searchPage and updateStar all go through those two before querying. search returns
 * whole-word matches, searchPage appends ten rows at a time to a caller's list using the shared
 * offset fields, and updateStar writes a word's star state to its letter table and keeps
 * star_words in step.
 */
package com.evlanor.Milad;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import extra.TextTruncator;

import java.io.File;
import java.util.ArrayList;

public class DB_Dictionary extends G {

	/**
	 * Null until openDatabase finds the file; every query method uses it directly.
	 */
	public static SQLiteDatabase db;

	public static String databaseFileName = ".assets.atp";

	/**
	 * Paging positions for searchPage, one per caller tag. Each loaded row adds one, so the next
	 * call continues after it.
	 */
	public static int offset_bigApp = 0;
	public static int offset_floutApp = 0;
	

	public static ArrayList search(String strWord) {

		ArrayList<WordItem> results = new ArrayList<WordItem>();
		
		// Blank input is caught by the check below and returns an empty list without touching the
		// database.
		strWord = strWord.trim();

		if (strWord == null || strWord.equalsIgnoreCase("")) {
			return results;
		}

		String query;

		if (FarsiTextUtil.isLatin(strWord)) {

			String tableName = latinTable(strWord.toLowerCase());

			// The pattern is the word itself with no wildcard, so LIKE acts as a whole-word match,
			// case-insensitive for ASCII letters in SQLite.
			query = "SELECT * FROM `" + tableName + "` WHERE `name` LIKE ?";
		} else {
		
			// Arabic yeh is rewritten as Farsi yeh before the table is chosen and the word is
			// bound.
			strWord = strWord.replace("ي", "ی");

			String tableName = farsiTable(strWord);

			query = "SELECT * FROM `" + tableName + "` WHERE `name` LIKE ?";

		}

		Cursor query_cursor = db.rawQuery(query, new String[] { strWord });

		if (query_cursor != null) {

			if (query_cursor.getCount() != 0) {

				while (query_cursor.moveToNext()) {

					WordItem wi = new WordItem();

					// The name column fills word, number fills translate and state fills the star
					// flag.
					wi.word = query_cursor.getString(query_cursor
							.getColumnIndex("name"));
					wi.translate = query_cursor.getString(query_cursor
							.getColumnIndex("number"));
					wi.favorite = query_cursor.getInt(query_cursor
							.getColumnIndex("state"));

					results.add(wi);
				}
			}

			query_cursor.close();
		}

		return results;

	}

	public static void updateStar(String strWord, int state) {


		String tableName;

		if (FarsiTextUtil.isLatin(strWord)) {

			tableName = latinTable(strWord.toLowerCase());
		} else {
			
			strWord = strWord.replace("ي", "ی");

			tableName = farsiTable(strWord);

		}

		// State is an int and is inlined into the SQL, while the word itself is bound as a
		// parameter.
		String query = "UPDATE `" + tableName + "` SET `state` = '" + state
					+ "' WHERE `name` LIKE ?";

		db.execSQL(query, new Object[] { strWord });

		// star_words follows the state: a state of 0 removes the word, and any other value adds
		// it.
		if (state == 0) {

			String query_delete = "DELETE FROM `star_words` WHERE `word` LIKE ?";

			db.execSQL(query_delete, new Object[] { strWord });

		} else {

			// The NOT EXISTS guard means starring an already-starred word adds no second row.
			String query_insert = "INSERT INTO star_words(word) SELECT ?"
					+ " WHERE NOT EXISTS(SELECT 1 FROM star_words WHERE word = ?)";

			db.execSQL(query_insert, new Object[] { strWord, strWord });
		}

	}

	/**
	 * Returns false and leaves db untouched when the file is missing, so search calls need
	 * databaseReady first.
	 */
	public static boolean openDatabase() {

		// The path is appDataDirectory plus the file name. The file is opened read-write because
		// updateStar writes to it.
		File f = new File(appDataDirectory + databaseFileName);

		if (f.exists()) {

			db = SQLiteDatabase.openDatabase(appDataDirectory + databaseFileName,
					null, SQLiteDatabase.OPEN_READWRITE);

			return true;
		}

		return false;
	}

	public static boolean searchPage(String strWord, ArrayList resultsList,
			String tag) {

		String query;
		String[] args;

		strWord = strWord.trim();

		// Blank input clears the caller's list and returns false.
		if (strWord == null || strWord.equalsIgnoreCase("")) {
			resultsList.clear();
			return false;
		}
		
		// each caller keeps its own paging offset, advanced by the rows already loaded
		int offset;

		// Only tags containing "BigApp" or "FloutApp" page through results. Any other tag starts
		// at row 0 every time and never advances.
		if (tag.contains("BigApp")) {

			offset = offset_bigApp;

		} else if (tag.contains("FloutApp")) {

			offset = offset_floutApp;	

		} else {
			
			offset = 0;
		}

		if (FarsiTextUtil.isLatin(strWord)) {

			String tableName = latinTable(strWord.toLowerCase());

			// Matches the exact word or any name beginning with it, sorted by name; LIMIT
			// offset,10 gives one page. Example: with offset_bigApp at 20, rows 21 to 30 are
			// loaded and the offset ends at 30.
			query = "SELECT * FROM `" + tableName + "` WHERE `name` LIKE ?"
					+ " OR `name` LIKE ?"
					+ " ORDER BY `name` ASC LIMIT " + offset + ",10";
			args = new String[] { strWord, strWord + "%" };
		} else {

			// Farsi input is tried in five forms: as typed (exact), and as prefixes with spaces
			// removed, with madda alef as plain alef, with both of those changes, and with Arabic
			// yeh as Farsi yeh. This query has no ORDER BY, so page order is whatever SQLite
			// returns.
			String withoutSpaces = strWord.replace(" ", "");
			String plainAlef = strWord.replace("آ", "ا");
			String plainAlefWithoutSpaces = strWord.replace(" ", "").replace("آ", "ا");
			String farsiYeh = strWord.replace("ي", "ی");

			// farsiTable accepts both yeh forms, so the unconverted word still picks the Farsi_y
			// table.
			String tableName = farsiTable(strWord);

			query = "SELECT * FROM `" + tableName + "` WHERE `name` LIKE ?"
					+ " OR `name` LIKE ?" + " OR `name` LIKE ?"
					+ " OR `name` LIKE ?"
					+ " OR `name` LIKE ?" + " LIMIT "
					+ offset + ",10";
			args = new String[] { strWord, withoutSpaces + "%", plainAlef + "%",
					plainAlefWithoutSpaces + "%", farsiYeh + "%" };

		}

		Cursor query_cursor = db.rawQuery(query, args);

		if (query_cursor != null) {

			// An empty page returns false and leaves the caller's list untouched.
			if (query_cursor.getCount() == 0) {

				query_cursor.close();
				return false;
			}

			while (query_cursor.moveToNext()) {

				WordItem wi = new WordItem();

				wi.word = query_cursor.getString(query_cursor
						.getColumnIndex("name"));
				// The stored translation has its "*Milad_Dic*" markers replaced by a Farsi comma
				// and is then passed to TextTruncator.ellipsize with a limit of 40.
				wi.translate = TextTruncator.ellipsize(query_cursor.getString(query_cursor
						.getColumnIndex("number")).replace("*Milad_Dic*", " ، "),40);
				wi.favorite = query_cursor.getInt(query_cursor
						.getColumnIndex("state"));

				resultsList.add(wi);

				// Counting one per row, rather than adding 10 per page, keeps the offset right
				// when the last page is short.
				if (tag.contains("BigApp")) {

					offset_bigApp++;

				} else if (tag.contains("FloutApp")) {

					offset_floutApp++;
				}
			}

			query_cursor.close();

			return true;

		}

		return false;

	}

	/**
	 * Maps a lowercased word to the table named by its first letter, a to z. Any other first
	 * character falls back to table "a". An empty word throws at charAt, which is why callers
	 * reject blank input first.
	 */
	public static String latinTable(String word) {

		String tableName = "a";

		char firstChar = word.charAt(0);

		String char_name = String.valueOf(firstChar);

		if (char_name.equalsIgnoreCase("a")) {

			tableName = "a";

		} else if (char_name.equalsIgnoreCase("b")) {

			tableName = "b";

		} else if (char_name.equalsIgnoreCase("c")) {

			tableName = "c";

		} else if (char_name.equalsIgnoreCase("d")) {

			tableName = "d";

		} else if (char_name.equalsIgnoreCase("e")) {

			tableName = "e";

		} else if (char_name.equalsIgnoreCase("f")) {

			tableName = "f";

		} else if (char_name.equalsIgnoreCase("g")) {

			tableName = "g";

		} else if (char_name.equalsIgnoreCase("h")) {

			tableName = "h";

		} else if (char_name.equalsIgnoreCase("i")) {

			tableName = "i";

		} else if (char_name.equalsIgnoreCase("j")) {

			tableName = "j";

		} else if (char_name.equalsIgnoreCase("k")) {

			tableName = "k";

		} else if (char_name.equalsIgnoreCase("l")) {

			tableName = "l";

		} else if (char_name.equalsIgnoreCase("m")) {

			tableName = "m";

		} else if (char_name.equalsIgnoreCase("n")) {

			tableName = "n";

		} else if (char_name.equalsIgnoreCase("o")) {

			tableName = "o";

		} else if (char_name.equalsIgnoreCase("p")) {

			tableName = "p";

		} else if (char_name.equalsIgnoreCase("q")) {

			tableName = "q";

		} else if (char_name.equalsIgnoreCase("r")) {

			tableName = "r";

		} else if (char_name.equalsIgnoreCase("s")) {

			tableName = "s";

		} else if (char_name.equalsIgnoreCase("t")) {

			tableName = "t";

		} else if (char_name.equalsIgnoreCase("u")) {

			tableName = "u";

		} else if (char_name.equalsIgnoreCase("v")) {

			tableName = "v";

		} else if (char_name.equalsIgnoreCase("w")) {

			tableName = "w";

		} else if (char_name.equalsIgnoreCase("x")) {

			tableName = "x";

		} else if (char_name.equalsIgnoreCase("y")) {

			tableName = "y";

		} else if (char_name.equalsIgnoreCase("z")) {

			tableName = "z";

		}

		return tableName;
	}

	/**
	 * Maps the first Farsi letter to its table. Madda alef shares the alef table, both yeh forms
	 * share Farsi_y, and any other first character falls back to Farsi_alef. Like latinTable, it
	 * needs a non-empty word.
	 */
	public static String farsiTable(String word) {

		String tableName = "";

		char firstChar = word.charAt(0);

		String char_name = String.valueOf(firstChar);

		// ا
		if (char_name.equalsIgnoreCase("ا") || char_name.equalsIgnoreCase("آ")) {

			tableName = "Farsi_alef";

		} else if (char_name.equalsIgnoreCase("ب")) { // ب

			tableName = "Farsi_b";

		} else if (char_name.equalsIgnoreCase("پ")) { // پ

			tableName = "Farsi_p";

		} else if (char_name.equalsIgnoreCase("ت")) { // ت

			tableName = "Farsi_t";

		} else if (char_name.equalsIgnoreCase("ث")) { // ث

			tableName = "Farsi_th";

		} else if (char_name.equalsIgnoreCase("ج")) { // ج

			tableName = "Farsi_j";

		} else if (char_name.equalsIgnoreCase("چ")) { // چ

			tableName = "Farsi_ch";

		} else if (char_name.equalsIgnoreCase("ح")) { // ح

			tableName = "Farsi_h";

		} else if (char_name.equalsIgnoreCase("خ")) { // خ

			tableName = "Farsi_kh";

		} else if (char_name.equalsIgnoreCase("د")) { // د

			tableName = "Farsi_d";

		} else if (char_name.equalsIgnoreCase("ذ")) { // ذ

			tableName = "Farsi_z";

		} else if (char_name.equalsIgnoreCase("ر")) { // ر

			tableName = "Farsi_r";

		} else if (char_name.equalsIgnoreCase("ز")) { // ز

			tableName = "Farsi_rz";

		} else if (char_name.equalsIgnoreCase("ژ")) { // ژ

			tableName = "Farsi_zj";

		} else if (char_name.equalsIgnoreCase("س")) { // س

			tableName = "Farsi_s";

		} else if (char_name.equalsIgnoreCase("ش")) { // ش

			tableName = "Farsi_sh";

		} else if (char_name.equalsIgnoreCase("ص")) { // ص

			tableName = "Farsi_sad";

		} else if (char_name.equalsIgnoreCase("ض")) { // ض

			tableName = "Farsi_zad";

		} else if (char_name.equalsIgnoreCase("ط")) { // ط

			tableName = "Farsi_ta";

		} else if (char_name.equalsIgnoreCase("ظ")) { // ظ

			tableName = "Farsi_za";

		} else if (char_name.equalsIgnoreCase("ع")) { // ع

			tableName = "Farsi_eyn";

		} else if (char_name.equalsIgnoreCase("غ")) { // غ

			tableName = "Farsi_gheyn";

		} else if (char_name.equalsIgnoreCase("ف")) { // ف

			tableName = "Farsi_f";

		} else if (char_name.equalsIgnoreCase("ق")) { // ق

			tableName = "Farsi_gh";

		} else if (char_name.equalsIgnoreCase("ک")) { // ک

			tableName = "Farsi_k";

		} else if (char_name.equalsIgnoreCase("گ")) { // گ

			tableName = "Farsi_g";

		} else if (char_name.equalsIgnoreCase("ل")) { // ل

			tableName = "Farsi_l";

		} else if (char_name.equalsIgnoreCase("م")) { // م

			tableName = "Farsi_m";

		} else if (char_name.equalsIgnoreCase("ن")) { // ن

			tableName = "Farsi_n";

		} else if (char_name.equalsIgnoreCase("و")) { // و

			tableName = "Farsi_v";

		} else if (char_name.equalsIgnoreCase("ه")) { // ه

			tableName = "Farsi_he";

		} else if (char_name.equalsIgnoreCase("ی") || char_name.equalsIgnoreCase("ي")) { // ی

			tableName = "Farsi_y";

		} else {

			tableName = "Farsi_alef";
		}

		return tableName;
	}

}
