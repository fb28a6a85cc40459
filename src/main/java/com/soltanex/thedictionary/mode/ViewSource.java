package com.soltanex.thedictionary.mode;

/**
 * @Title: ViewSource 
 * To record the previous view source
 */

public enum ViewSource {
	
	FROM_SEARCH_VIEW(0),
	FROM_RECENT_VIEW(1),
	FROM_FAVORITE_VIEW(2);
	
	private int code;
	
	ViewSource(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
	
	/**
	 * True when the stored code equals the given number, e.g. 1 matches FROM_RECENT_VIEW.
	 */
	public boolean matches(int otherNum) {
		return this.code == otherNum;
	}
}
