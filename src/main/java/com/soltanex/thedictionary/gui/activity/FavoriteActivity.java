/*
 * Shows the saved favorites in a list: the words come from FavoriteManager and are drawn by
 * FavoriteAdapter. Tapping a row is handled by ResultItemClickListener. Both the back key and the
 * back menu item start SearchActivity.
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
import com.soltanex.thedictionary.gui.adapter.FavoriteAdapter;
import com.soltanex.thedictionary.gui.listener.ResultItemClickListener;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;

import java.util.ArrayList;

public class FavoriteActivity extends Activity
{
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
    	// Starts a new SearchActivity instead of calling super, so this activity is not finished
    	// here.
    	Intent dataIntent = new Intent(this, SearchActivity.class);
		startActivity(dataIntent);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		
    	FavoriteManager fmanager = FavoriteManager.getInstance(this);
    	ArrayList items          = fmanager.getFavorites();
    	
    	// An empty list gets only the empty view and no adapter. ListView shows that view whenever
    	// its adapter is null, so no placeholder adapter is needed.
    	if (items.isEmpty()) {
    		ListView lstFavor = (ListView) findViewById(
    				R.id.actFavor_lstFavor);
    		TextView emptyView = (TextView) findViewById(android.R.id.empty);
    		lstFavor.setEmptyView(emptyView);
    	} else {
    		ListView lstFavor = (ListView) findViewById(
    				R.id.actFavor_lstFavor);
    		
    		// The click listener is set only when the layout really has the list view.
    		if (lstFavor != null) {
    			lstFavor.setOnItemClickListener(new ResultItemClickListener());
    		}
    		
    		// FavoriteAdapter casts each item to WordRecord, so every entry from getFavorites must
    		// be one. The layout id passed here is not used for drawing, because the adapter
    		// always inflates simple_list_item_1 itself.
    		FavoriteAdapter adapter = new FavoriteAdapter(this,
    				android.R.layout.simple_list_item_1, items);
    		
    		ListView listResult = (ListView) findViewById(R.id.actFavor_lstFavor);
    		listResult.setAdapter(adapter);
    	}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.favorite, menu);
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
        
        // The toolbar back item calls onBackPressed, so it returns to search the same way as the
        // back key.
        case R.id.favorite_bar_back:
        	onBackPressed();
        	break;
        
        default:
        	// Unhandled items go to the base Activity, and its result is returned as is.
        	returned = super.onOptionsItemSelected(item);
        }
        return returned;
    }
}
