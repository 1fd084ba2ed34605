/*
 * Keeps a reference to the dictionary activity; adds no methods.
 */
package com.evlanor.Milad;

final class ActivitySearchListener implements DictionaryHelper {
	final MiladDictionaryActivity activity;

	ActivitySearchListener(MiladDictionaryActivity activity) {
		this.activity = activity;
	}
}
