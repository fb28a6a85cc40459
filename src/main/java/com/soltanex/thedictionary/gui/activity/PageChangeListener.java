package com.soltanex.thedictionary.gui.activity;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

/**
 * Keeps the action bar in step with the pager: onPageSelected(position) selects the tab with the
 * same index as the page swiped to.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	final DetailActivity activity;
	final ActionBar      actionBar;
	
	PageChangeListener(DetailActivity activity, ActionBar actionBar)
	{
		this.activity  = activity;
		this.actionBar = actionBar;
	}
	
    @Override
    public void onPageSelected(int position) {
        // When swiping between different sections, select the corresponding
        // tab.
        actionBar.setSelectedNavigationItem(position);
    }
}
