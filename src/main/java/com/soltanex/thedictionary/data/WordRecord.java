/*
 * Plain holder for a record's numeric id, its text and an int type; the setters only store values
 * and the getters return them unchanged.
 */
package com.soltanex.thedictionary.data;

/**
 * @Title: WordRecord 
 * Word record
 */

public class WordRecord {
	private long id;
	private String text;
	private int type;

	public long getId() {
		return this.id;
	}

	public void setType(int dictionaryIndex) {
		this.type = dictionaryIndex;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return this.type;
	}
}
