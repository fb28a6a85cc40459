package com.soltanex.thedictionary.gui.search;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.widget.SimpleCursorAdapter;

import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.manager.DictionaryDatabases;

/**
 * Builds a full-text query from the search text and wraps the cursor in a list adapter, checking
 * for cancellation before and after the query.
 */
public class SearchCommandImpl implements SearchCommand {

	private boolean cancelled = false;
	private Object lock = new Object();
	private String searchText;
	private Activity activity;

	public SearchCommandImpl() {
		super();
	}

	@Override
	public Object execute() {
		SimpleCursorAdapter result = null;

		try {

			if (activity instanceof SearchActivity) {
				String selection = "keyword MATCH ?";
				String argument = "";
				// Text with stars at both ends loses all its stars and becomes a prefix match,
				// e.g. "*cat*" turns into "^cat*".
				if (!searchText.isEmpty()) {
					if (searchText.startsWith("*") && searchText.endsWith("*")) {
						searchText = searchText.replaceAll("\\*", "");
					}
					// A leading star alone means a suffix LIKE match: "*cat" turns into "%cat".
					// Any other text is anchored at the start, so "cat" turns into "^cat*".
					if (searchText.startsWith("*") && !searchText.endsWith("*")) {
						selection = "keyword LIKE ?";
						argument = "%" + searchText.replaceAll("\\*", "");
					} else {
						argument = "^" + searchText + "*";
					}
				} else {
					// Empty text matches every keyword.
					selection = "keyword LIKE ?";
					argument = "%";
				}
				String []selectionArgs = {argument };

				// sleep for 10 ms every time, to give chance
				// to the canceling task to cancel
				Thread.sleep(10);

				synchronized (lock) {
					if (cancelled) {
						return null;
					}
				}

				int mode = ((SearchActivity) activity).getSearchMode();
				Cursor cursor = DictionaryDatabases.getInstance(activity).getDatabase(mode).query("fts4_word", 
						new String[] {"_id", "keyword"}, selection, selectionArgs, "", "250");

				// If a cancel arrives during the query, the cursor is closed and its rows discarded.
				synchronized (lock) {
					if (cancelled) {
						if (cursor != null) {
							cursor.close();
						}
						return null;
					}
				}

				// An empty cursor yields an empty adapter, so the list shows its empty view.
				if (cursor != null) {
					result = new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1, cursor, 
							new String[] { "keyword" },
							new int[] { android.R.id.text1}, 0);
				}
			} 

			// Any cancel that arrived before this point closes an already built adapter's cursor and
			// turns the adapter into null.
			synchronized (lock) {
				if (cancelled) {
					if (result != null) {
						result.getCursor().close();
					}
					result = null;
				}
			}

		} catch (InterruptedException e) {
			Log.e("[Search Command]", e.getMessage(), e.getCause());
		} catch (Exception e) {
			Log.e("[Search Command]", e.getMessage(), e.getCause());
		}
		return result;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	@Override
	public void cancel() {
		// Uses the same lock as the checks in execute, so the background thread sees the flag.
		synchronized (lock) {
			cancelled = true;
		}
	}

}
