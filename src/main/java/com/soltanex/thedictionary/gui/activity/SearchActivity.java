package com.soltanex.thedictionary.gui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.fragment.HorizontalMenuFragment;
import com.soltanex.thedictionary.gui.listener.ResultItemClickListener;
import com.soltanex.thedictionary.gui.listener.SearchKeyListener;
import com.soltanex.thedictionary.gui.manager.SearchCommandManager;
import com.soltanex.thedictionary.gui.task.SearchTask;
import com.soltanex.thedictionary.gui.watcher.SearchTextWatcher;
import com.soltanex.thedictionary.startup.RateThisAppPrompt;

/**
 * Main search screen. When started with the "finish" extra set to true, it closes at once; this is
 * how the app exits.
 */
public class SearchActivity extends Activity
	implements CompoundButton.OnCheckedChangeListener 
{
	// Mode of searching (0 when the switch is off, 1 when it is on)
	private static int searchMode = 0;
	
	/**
	 * A search with no match gives an empty adapter, so the list shows its empty view. A null
	 * adapter leaves any adapter the list already had and only sets the empty view.
	 */
	private void setResultAdapter(SimpleCursorAdapter adapter)
	{
		if (adapter != null) {
			// Set data source for ListView
			ListView lstResult = (ListView) findViewById(R.id.actSearch_lstView);
			ListAdapter replaced = lstResult.getAdapter();
			lstResult.setAdapter(adapter);
			// Nothing reads the replaced adapter's cursor any more.
			if (replaced instanceof CursorAdapter && replaced != adapter) {
				((CursorAdapter) replaced).getCursor().close();
			}
		} else {
			ListView lstResult = (ListView) findViewById(R.id.actSearch_lstView);
			TextView emptyView = (TextView) findViewById(android.R.id.empty);
			
			lstResult.setEmptyView(emptyView);
		}
	}
	
    /**
     * Get current search mode
     * 
     * @return integer
     */
    public int getSearchMode()
    {
    	return searchMode;
    }
	
	/**
	 * Show search results
	 * 
	 * @param adapter SimpleCursorAdapter which store search result
	 */
	public void showResults(SimpleCursorAdapter adapter)
	{
		setResultAdapter(adapter);
	}
	
    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
    	DialogInterface.OnClickListener dialogListener =
    			new ExitDialogListener(this);
    	
    	new AlertDialog.Builder(this)
                .setMessage("Are you sure to exit?")
                .setPositiveButton("Yes", dialogListener)
                .setNegativeButton("No", dialogListener)
                .show();
    }

	/*
	 * (non-Javadoc)
	 * @see android.widget.CompoundButton.OnCheckedChangeListener#
	 * onCheckedChanged(android.widget.CompoundButton, boolean)
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		EditText txtWord   = (EditText) findViewById(R.id.actSearch_txtWord);
		
		if (isChecked) {
			// searchMode is static, so it outlives this instance; onCreate reads it to restore the
			// switch on new instances.
			searchMode = 1;
		} else {
			searchMode = 0;
		}
		
		ListView lstResult = (ListView) findViewById(R.id.actSearch_lstView);
		TextView emptyView = (TextView) findViewById(android.R.id.empty);
		
		lstResult.setEmptyView(emptyView);
		
		/**
		 * Reload data and perform searching 
		 */
		SearchCommandManager.getInstance().startSearch(
				txtWord.getText().toString());
		
		AsyncTask task = new SearchTask(this);
		if (task != null) {
			// Above API 12 the task goes to the thread pool, so a new search is not queued behind
			// an earlier one on the serial default executor.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1) {
				task.execute();
			} else {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		/**
		 * Determine whether we should set finished flag to exit application
		 */
		boolean finished = getIntent().getBooleanExtra("finish", false);
		// The exit dialog relaunches this activity with "finish" true over a cleared task;
		// finishing before any layout is set leaves the task empty.
		if (finished) {
			finish();
		} else {
			setContentView(R.layout.activity_search);
			
			/**
			 * Set activity for SearchCommandManager object to prepare for
			 * searching
			 */
			SearchCommandManager.getInstance().setActivity(this);
			
			// Register an EditText event
			EditText txtWord = (EditText) findViewById(R.id.actSearch_txtWord);
			if (txtWord != null) {
				txtWord.setImeActionLabel("Go", KeyEvent.KEYCODE_ENTER);
				txtWord.setOnKeyListener(new SearchKeyListener());
				txtWord.addTextChangedListener(new SearchTextWatcher(this));
				
				// This extra is set only when returning from the detail screen; selecting all lets
				// the next keystroke replace that word.
				String keyword = getIntent().getStringExtra("currentKeyword");
				txtWord.setText(keyword);
				txtWord.selectAll();
			}
			
			Switch tglSwitchEnFr = (Switch) findViewById(R.id.actSearch_swEnFr);
			if (tglSwitchEnFr != null) {
				// The switch is set before its listener is attached, so restoring the state does
				// not start a search.
				if (searchMode == 1) {
					tglSwitchEnFr.setChecked(true);
				} else {
					tglSwitchEnFr.setChecked(false);
				}
				
				tglSwitchEnFr.setOnCheckedChangeListener(this);
			}
			
	        // Register the listview item
	        ListView listResult = (ListView) findViewById(R.id.actSearch_lstView);
	        if (listResult != null) {
	            listResult.setOnItemClickListener(new ResultItemClickListener());
	        }
			
			/* Add horizontal menu fragment */
			Configuration config     = getResources().getConfiguration();
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	        // Both orientations use the same fragment; replace rather than add keeps a recreated
	        // activity from holding two copies.
	        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	        	Fragment fragmentHor = new HorizontalMenuFragment();
	            fragmentTransaction.replace(R.id.horizontalMenuArea, fragmentHor);
	        } else {
	        	Fragment fragmentHor = new HorizontalMenuFragment();
	            fragmentTransaction.replace(R.id.horizontalMenuArea, fragmentHor);
	        }
	        fragmentTransaction.commit();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		
        // Runs on every start, including each return from another screen.
        RateThisAppPrompt.init(this);
        RateThisAppPrompt.maybePrompt(this);
	}
}
