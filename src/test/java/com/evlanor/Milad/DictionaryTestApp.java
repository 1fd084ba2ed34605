/*
 * Rebuilds the dictionary database from the schema and sample SQL scripts before G starts. Any
 * file left from an earlier run is deleted first, so every run starts from the same rows.
 */
package com.evlanor.Milad;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app with its dictionary already downloaded: the database made from the schema and sample
 * in stubs/dictionary is laid down before G opens it.
 */
public class DictionaryTestApp extends G {

	@Override
	public void onCreate() {
		File file = new File(appDataDirectory + DB_Dictionary.databaseFileName);
		file.getParentFile().mkdirs();
		file.delete();
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			for (String sql : new String[] { "stubs/dictionary/schema.sql", "stubs/dictionary/sample.sql" }) {
				for (String line : Files.readAllLines(Paths.get(sql), StandardCharsets.UTF_8)) {
					// Only lines ending in a semicolon are run, one per line, so each statement in
					// the scripts must fit on a single line.
					if (line.trim().endsWith(";")) {
						database.execSQL(line);
					}
				}
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		database.close();
		// super.onCreate comes last, so G opens a file that is already filled.
		super.onCreate();
	}
}
