/*
 * Handles Enter in the search field. On key-down without Shift, it opens DetailActivity with the
 * typed text and the current search mode.
 */
package com.soltanex.thedictionary.gui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.DetailActivity;
import com.soltanex.thedictionary.gui.activity.SearchActivity;

public class SearchKeyListener implements View.OnKeyListener {

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean result = false;
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && 
				keyCode == KeyEvent.KEYCODE_ENTER) {
			// Shift+Enter returns false and is not consumed, so the view's default handling still
			// runs.
			if (!keyEvent.isShiftPressed()) {
				if (view.getId() == R.id.actSearch_txtWord) {
					// do something when enter key pressed
					Intent intent = new Intent(view.getContext(), DetailActivity.class);
					intent.putExtra("keyword", ((EditText)view).getText().toString());
					// The mode defaults to 0 when the field is not hosted by SearchActivity.
					int type = 0;
					Context context = view.getContext(); 
					if (context instanceof SearchActivity) {
						type = ((SearchActivity)context).getSearchMode();
					}
					intent.putExtra("mode", type);
					context.startActivity(intent);
				}
				// Enter is reported as consumed even when the view is not the search field, so its
				// default handling does not run.
				result = true;
			}
		} else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&								
				keyCode != KeyEvent.KEYCODE_ENTER) {
		}
		// Every key other than a non-Shift Enter key-down returns false.
		return result; 
	}

}
