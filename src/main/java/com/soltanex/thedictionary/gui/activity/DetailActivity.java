package com.soltanex.thedictionary.gui.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.data.Keyword;
import com.soltanex.thedictionary.data.WordDefinition;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;
import com.soltanex.thedictionary.gui.manager.RecentManager;
import com.soltanex.thedictionary.mode.ViewSource;
import com.soltanex.thedictionary.startup.AssetTextReader;

/**
 * Shows one word's definition in tabbed pages and lets it be marked as a favorite; the "keyword",
 * "mode" and "fromView" extras drive it.
 */
public class DetailActivity extends Activity implements ActionBar.TabListener
{
    /**
     * The adapter that will provide fragments for each of the sections.
     */
    SectionsPagerAdapter sectionsAdapter;
    
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    ViewPager pager;
    
    /**
     * Current word
     */
    WordDefinition currentWord;
    
	private void updateTitle(String title)
    {
    }
    
    private void updateSubtitle(String subtitle)
    {
    }
    
    /**
     * Show word on detail screen
     * 
     * @param keyword word
     */
    private void showWord(String keyword, int mode, int fromView)
    {
    	AssetTextReader reader = AssetTextReader.getInstance(getAssets());
    	WordDefinition  word   = new WordDefinition(keyword, reader, mode);
    	
    	if (word != null) {
    		// currentWord must be set here, before onCreate builds the pager adapter, because the
    		// first page and its tab title both read it.
    		word.load(this);
    		currentWord = word;
    		
    		// Only words opened from search are added to recents, so opening a word from the
    		// recent or favorite lists does not add it again.
    		if (ViewSource.FROM_SEARCH_VIEW.matches(fromView)) {
        		Keyword recentWord = new Keyword();
        		recentWord.setWord(word.getKeyword());
        		recentWord.setMode(mode);
        		
        		RecentManager.getInstance(this).addRecent(recentWord);
        	}
    	}
    	
    	/* Update title and subtitle */
    	updateTitle(keyword);
    	updateSubtitle(keyword);
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
    	Intent intent   = getIntent();
    	// A missing extra falls back to the search view, the same default onCreate uses.
    	int    sourceId = intent.getIntExtra("fromView",
    			ViewSource.FROM_SEARCH_VIEW.getCode());
    	
    	// Each branch starts a new instance of the source screen; this activity is not finished,
    	// so it stays on the back stack. Search also gets the keyword to refill its text box.
    	if (ViewSource.FROM_SEARCH_VIEW.matches(sourceId)) {
    		Intent dataIntent = new Intent(this, SearchActivity.class);
    		dataIntent.putExtra("currentKeyword", currentWord.getKeyword());
    		startActivity(dataIntent);
    	} else if (ViewSource.FROM_RECENT_VIEW.matches(sourceId)) {
			Intent dataIntent = new Intent(this, RecentActivity.class);
			startActivity(dataIntent);
	    } else if (ViewSource.FROM_FAVORITE_VIEW.matches(sourceId)) {
	    	Intent dataIntent = new Intent(this, FavoriteActivity.class);
			startActivity(dataIntent);
	    }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Get extra from intent
        int mode        = getIntent().getIntExtra("mode", 0);
        int fromId      = getIntent().getIntExtra("fromView",
        		ViewSource.FROM_SEARCH_VIEW.getCode());
        String keyword  = getIntent().getStringExtra("keyword");
        
        // A non-empty keyword shows the word and builds the tabs; otherwise this screen closes and
        // search opens.
        if (!keyword.isEmpty()) {
        	showWord(keyword, mode, fromId);

            // Set up the action bar.
            final ActionBar actionBar = getActionBar();

            // Show the sections as tabs and hide the title and logo.
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);

            // Create the adapter that will return a fragment for each section.
            sectionsAdapter = new SectionsPagerAdapter(this, getFragmentManager());

            // Set up the ViewPager with the sections adapter.
            pager = (ViewPager) findViewById(R.id.pager);
            pager.setAdapter(sectionsAdapter);

            // When swiping between different sections, select the corresponding
            // tab.
            pager.setOnPageChangeListener(new PageChangeListener(this, actionBar));

            // For each of the sections in the app, add a tab to the action bar.
            for (int i = 0; i < sectionsAdapter.getCount(); i++) {
                actionBar.addTab(
                        actionBar.newTab()
                                .setText(sectionsAdapter.getPageTitle(i))
                                .setTabListener(this));
            }
        } else {
        	finish();
        	Intent intent = new Intent(this, SearchActivity.class);
        	startActivity(intent);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	// Handle item selection
        switch (item.getItemId()) {
        
        case R.id.detail_bar_favor:
        	// The check state is flipped before it is read, so the branch below sees the new
        	// state. Favorites are keyed by word and the same "mode" extra that
        	// onPrepareOptionsMenu reads.
        	item.setChecked(!item.isChecked());
        	
        	FavoriteManager fmanager = FavoriteManager.getInstance(this);
        	if (item.isChecked() == true) {
        		int mode = getIntent().getIntExtra("mode", 0);
        		fmanager.addFavorite(currentWord, mode);
        	} else {
        		int mode = getIntent().getIntExtra("mode", 0); 
        		fmanager.removeFavorite(currentWord, mode);
        	}
        	break;
        	
        case R.id.detail_bar_back:
        	onBackPressed();
        	break;
        
        default:
        	// Unhandled items show a toast and are still passed to the superclass.
        	Toast.makeText(this, "The function is coming soon!", Toast.LENGTH_SHORT).show();
        	return super.onOptionsItemSelected(item);
        }
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPrepareOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
    	// Syncs the favorite check mark with stored favorites each time the menu is prepared; it
    	// is skipped while no word is loaded.
    	if (currentWord != null) {
            MenuItem item = menu.findItem(R.id.detail_bar_favor);
        	int mode      = getIntent().getIntExtra("mode", 0);
            if (FavoriteManager.getInstance(this)
            		.findFavorite(currentWord.getKeyword(), mode) != null) {
            	item.setChecked(true);
            } else {
            	item.setChecked(false);
            }   		
    	}
    	
        return true;
    }
    
    /*
     * (non-Javadoc)
     * @see android.app.ActionBar.TabListener#onTabSelected(android.app.ActionBar.Tab, android.app.FragmentTransaction)
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
    {
        // When the given tab is selected, switch to the corresponding page in
        // the ViewPager.
        pager.setCurrentItem(tab.getPosition());
    }

    /*
     * (non-Javadoc)
     * @see android.app.ActionBar.TabListener#onTabUnselected(android.app.ActionBar.Tab, android.app.FragmentTransaction)
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
    {
    }

    /*
     * (non-Javadoc)
     * @see android.app.ActionBar.TabListener#onTabReselected(android.app.ActionBar.Tab, android.app.FragmentTransaction)
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction)
    {
    }
}
