/*
 * Checked exception FavoriteDatabase throws when an entry lacks a non-empty word.
 */
package com.soltanex.thedictionary.startup;

public class InvalidWordException extends Exception {
	public InvalidWordException(String detailMessage) {
		super(detailMessage);
	}
}
