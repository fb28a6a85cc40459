/*
 * Shows recently viewed words in a list, using RecentManager's list and RecentAdapter. A row tap
 * goes to ResultItemClickListener. Back, from the key or the menu item, opens SearchActivity.
 */
package com.soltanex.thedictionary.gui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.adapter.RecentAdapter;
import com.soltanex.thedictionary.gui.listener.ResultItemClickListener;
import com.soltanex.thedictionary.gui.manager.RecentManager;

import java.util.ArrayList;

public class RecentActivity extends Activity
{
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
    	// Starts SearchActivity rather than calling super, so back does not finish this screen
    	// itself.
    	Intent dataIntent = new Intent(this, SearchActivity.class);
		startActivity(dataIntent);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recent);
		
		RecentManager rmanager = RecentManager.getInstance(this);
		ArrayList     items    = rmanager.getRecents();
		
		// With no recents, only the empty view is set. A ListView without an adapter shows its
		// empty view, so the empty text appears.
		if (items.isEmpty()) {
			ListView lstRecent = (ListView) findViewById(
					R.id.actRecent_lstRecent);
			TextView emptyView = (TextView) findViewById(android.R.id.empty);
			lstRecent.setEmptyView(emptyView);
		} else {
			ListView lstRecent = (ListView) findViewById(
					R.id.actRecent_lstRecent);
			
			// The item listener is attached only if the list view was found in the layout.
			if (lstRecent != null) {
				lstRecent.setOnItemClickListener(new ResultItemClickListener());
			}
			
			// RecentAdapter casts each item to Keyword, so getRecents must hold only Keyword
			// objects. DetailActivity adds such objects when a word is opened from search.
			RecentAdapter adapter = new RecentAdapter(this,
					android.R.layout.simple_list_item_1, items);
			
			ListView listResult = (ListView) findViewById(R.id.actRecent_lstRecent);
			listResult.setAdapter(adapter);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.recent, menu);
		return true;
	}
	
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	boolean returned = true;
    	
    	// Handle item selection
        switch (item.getItemId()) {
        
        // Routes the toolbar back item through onBackPressed, so both paths behave the same.
        case R.id.recent_bar_back:
        	onBackPressed();
        	break;
        
        default:
        	// Any other item is passed to the base Activity, and its result is returned.
        	returned = super.onOptionsItemSelected(item);
        }
        return returned;
    }
}
