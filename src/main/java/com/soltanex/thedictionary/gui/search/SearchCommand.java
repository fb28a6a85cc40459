/*
 * A cancellable unit of work whose execute returns an untyped result.
 */
package com.soltanex.thedictionary.gui.search;

public interface SearchCommand {
	
	public Object execute();
	
	public void cancel();
	
}
