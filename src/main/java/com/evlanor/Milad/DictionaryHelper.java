/*
 * Empty interface declaring no methods; ActivitySearchListener implements it.
 */
package com.evlanor.Milad;

public interface DictionaryHelper {
}
