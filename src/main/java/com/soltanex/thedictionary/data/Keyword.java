package com.soltanex.thedictionary.data;

/**
 * Holder pairing a word with the dictionary mode it was looked up in.
 */
public class Keyword {
	private String word;
	private int mode;
	
	public String getWord() {
		return this.word;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public void setWord(String word) {
		this.word = word;
	}
	
	public int getMode() {
		return mode;
	}
	
}
