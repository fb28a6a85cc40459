/*
 * Opens the recent-lookups screen from the clicked view's own context whenever any view this
 * listener is attached to is clicked.
 */
package com.soltanex.thedictionary.gui.listener;

import android.content.Intent;
import android.view.View;

import com.soltanex.thedictionary.gui.activity.RecentActivity;

public class RecentClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), RecentActivity.class);
		view.getContext().startActivity(intent);
	}

}
