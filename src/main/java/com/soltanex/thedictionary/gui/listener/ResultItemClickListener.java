/*
 * Turns a tap on a result-list row into a DetailActivity launch. The row text becomes the keyword,
 * and the hosting screen decides the mode and the source code that go with it.
 */
package com.soltanex.thedictionary.gui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltanex.thedictionary.data.Keyword;
import com.soltanex.thedictionary.data.WordRecord;
import com.soltanex.thedictionary.gui.activity.DetailActivity;
import com.soltanex.thedictionary.gui.activity.FavoriteActivity;
import com.soltanex.thedictionary.gui.activity.RecentActivity;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.mode.ViewSource;

public class ResultItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView parent, View clickedView, int position,
			long id) {
		Intent intent = new Intent(clickedView.getContext(), DetailActivity.class);
		// The clicked row must be a TextView, and its visible text is what gets looked up.
		intent.putExtra("keyword", ((TextView)clickedView).getText().toString());
		// The mode stays 0 when the host is none of the three screens or the row's item is null,
		// and in those cases no fromView extra is added.
		int type = 0;
		Context context = clickedView.getContext();
		if (context instanceof SearchActivity) {
			type = (((SearchActivity)context).getSearchMode());
			intent.putExtra("fromView", ViewSource.FROM_SEARCH_VIEW.getCode());
		} else if (context instanceof RecentActivity) {
			// In the recent list, the item's own mode is passed.
			Keyword k = (Keyword) parent.getItemAtPosition(position);
			if (k != null) {
				type = k.getMode();
				intent.putExtra("fromView", ViewSource.FROM_RECENT_VIEW.getCode());
			}
		} else if (context instanceof FavoriteActivity) {
			WordRecord record = (WordRecord) parent.getItemAtPosition(position);
			if (record != null) {
				// A favorite carries the mode it was saved with, so the detail view opens in that
				// same direction and not in the current search mode.
				type = record.getType();
				intent.putExtra("fromView", ViewSource.FROM_FAVORITE_VIEW.getCode());
			}
		}
		intent.putExtra("mode", type);
		context.startActivity(intent);
	}

}
