/*
 * A background task that runs the newest queued search through SearchCommandManager and hands an
 * adapter result to SearchActivity on the UI thread.
 */
package com.soltanex.thedictionary.gui.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.SimpleCursorAdapter;

import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.manager.SearchCommandManager;

public class SearchTask extends AsyncTask {

	private Context context;

	public SearchTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object[] params) {
		SearchCommandManager.getInstance().executeNext();
		return SearchCommandManager.getInstance().getResult();
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null result, from cancellation or an empty queue, leaves the shown list unchanged. The
		// context must be a SearchActivity.
		if (context != null && result != null && result instanceof SimpleCursorAdapter) {
			((SearchActivity) context).showResults((SimpleCursorAdapter) result);
		}
	}

	@Override
	protected void onCancelled() {
		// Cancelling the task cancels every queued command and the running one.
		SearchCommandManager.getInstance().cancelAll();
	}

}
