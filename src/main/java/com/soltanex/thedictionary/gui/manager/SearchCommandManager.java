/*
 * A singleton that queues search commands and runs only the newest one. startSearch cancels
 * everything and pushes a fresh command. executeNext is called from a background task: it pops the
 * top command, cancels and drops the rest, runs it, and stores its return value for getResult. A
 * ReentrantLock guards the stack and runningCommand, so cancelAll can cancel an executing command
 * from another thread.
 */
package com.soltanex.thedictionary.gui.manager;

import android.app.Activity;

import com.soltanex.thedictionary.gui.search.SearchCommand;
import com.soltanex.thedictionary.gui.search.SearchCommandImpl;

import java.util.Stack;
import java.util.concurrent.locks.ReentrantLock;

public class SearchCommandManager {

	private static SearchCommandManager instance = null;
	private Stack commands = new Stack();
	private ReentrantLock lock = new ReentrantLock();
	private SearchCommand runningCommand = null;
	private Object result;
	private Activity activity;
	
	private SearchCommandManager() {
		
	}
	
	public static SearchCommandManager getInstance() {
		if (instance == null) {
			instance = new SearchCommandManager();
		}
		return instance;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public void startSearch(String searchText) {
		SearchCommandImpl command = new SearchCommandImpl();
		command.setSearchText(searchText);
		command.setActivity(activity);
		// Cancelling before the push means an earlier search that is still running sees its flag
		// set and gives up.
		cancelAll();
		lock.lock();
		commands.push(command);
		lock.unlock();
	}
	
	public void executeNext() {
		boolean is_empty = false;
		lock.lock();
		is_empty = commands.empty();
		lock.unlock();
		
		if (!is_empty) {
			SearchCommand cmd = null;
			lock.lock();
			cmd = (SearchCommand) commands.pop();
			for (SearchCommand item : (Stack<SearchCommand>)commands) {
				item.cancel();
			}
			commands.removeAllElements();
			lock.unlock();
			if (cmd != null) {
				lock.lock();
				runningCommand = cmd;
				lock.unlock();
				// execute runs outside the lock, so cancelAll can take the lock and cancel this
				// command while it runs.
				result = cmd.execute();
				lock.lock();
				runningCommand = null;
				lock.unlock();
			} else {
				result = null;
			}
		} else {
			result = null;
		}
	}
	
	public void cancelAll() {
		lock.lock();
		if (runningCommand != null) {
			runningCommand.cancel();
		}
		for (SearchCommand item : (Stack<SearchCommand>) commands) {
			item.cancel();
		}
		commands.removeAllElements();
		lock.unlock();
	}

	public Object getResult() {
		return result;
	}
	
	
}
