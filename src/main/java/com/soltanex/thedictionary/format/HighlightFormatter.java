/*
 * Lazily created single formatter that rewrites blue font tags in definition HTML into bold tags
 * of another color, wrapped in line breaks.
 */
package com.soltanex.thedictionary.format;

/**
 * @Title: HighlightFormatter 
 * 
 * <br/><font color=\"blue\"></font><br/> Highlight
 */

public class HighlightFormatter implements Formatter {
	private static HighlightFormatter instance;
	
	protected HighlightFormatter() {
	}

	public final static HighlightFormatter getInstance() {
		if (instance == null) {
			instance = new HighlightFormatter();
		}
		return instance;
	}

	/**
	 * To Text format
	 */
	@Override
	public final String format(String txt) {
		// Example: the input `<font color="blue">cat</font>` becomes `<br/><font
		// color="#ee6600"><strong>cat</strong></font><br/>`, and replaceFirst then drops the
		// leading break.
		return txt.replace("<font color=\"blue\">", "<br/><font color=\"#ee6600\"><strong>").replace("</font>","</strong></font><br/>").replace("<br>","<br/>").replaceFirst("<br/>","");
	}

}
