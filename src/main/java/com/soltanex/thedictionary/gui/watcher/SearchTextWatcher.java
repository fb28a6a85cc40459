/*
 * Starts a fresh search each time the watched text changes, by queuing the text with
 * SearchCommandManager and then running a SearchTask for the activity; the other two callbacks do
 * nothing.
 */
package com.soltanex.thedictionary.gui.watcher;

import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.manager.SearchCommandManager;
import com.soltanex.thedictionary.gui.task.SearchTask;

/**
 * Searches the current dictionary for the word box's text each time it changes.
 */
public class SearchTextWatcher implements TextWatcher {

	final SearchActivity activity;

	public SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		ListView lstResult = (ListView) activity.findViewById(R.id.actSearch_lstView);
		// Set on every change, so a search that finds nothing shows the empty view.
		lstResult.setEmptyView(activity.findViewById(android.R.id.empty));
		
		// The newest text cancels any search still running, as in SearchActivity.onCheckedChanged
		SearchCommandManager.getInstance().startSearch(text.toString());
		// THREAD_POOL_EXECUTOR lets this task run beside an older one rather than wait behind it
		// on AsyncTask's default serial executor.
		new SearchTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void afterTextChanged(Editable text) {
	}
}
