package com.soltanex.thedictionary.data;

/**
 * Holder pairing a word with a count.
 */
public class Keyword {
	private String word;
	private int count;
	
	public String getWord() {
		return this.word;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setWord(String word) {
		this.word = word;
	}
	
	public int getCount() {
		return count;
	}
	
}
