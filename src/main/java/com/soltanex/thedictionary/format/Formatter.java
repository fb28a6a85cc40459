/*
 * Contract for turning one text string into another text string.
 */
package com.soltanex.thedictionary.format;

public interface Formatter {
	String format(String txt);
}
