/*
 * Holds one dictionary row: the word, its translation, and a favorite flag that holders show as a
 * filled star when it is 1.
 */
package com.evlanor.Milad;

public class WordItem {
	public String word;
	public String translate;
	public int favorite;
}
