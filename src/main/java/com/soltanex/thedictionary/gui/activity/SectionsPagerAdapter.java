/*
 * Supplies the pages of DetailActivity's ViewPager. Both the fragments and the page titles are
 * built from the activity's currentWord.
 */
package com.soltanex.thedictionary.gui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.fragment.MeaningFragment;
import com.soltanex.thedictionary.gui.fragment.SectionFragment;

import java.util.Locale;

/**
 * A pager adapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter
{
	final DetailActivity activity;
	
	public SectionsPagerAdapter(DetailActivity activity, FragmentManager fm) 
	{
		super(fm);
		this.activity = activity;
	}

	// Returns the fragment for the given page
	@Override
	public Fragment getItem(int position)
	{
		if (position == 0) {
			// The word is read when the pager asks for the page. DetailActivity calls showWord
			// before creating this adapter, so currentWord is already set by then.
			return MeaningFragment.newInstance(activity.currentWord);
		}
		
        // Pages after the first are numbered from two, for example position 1 gives section 2.
        return SectionFragment.newInstance(position + 1);
	}
	
	// Number of pages
	@Override
	public int getCount()
	{
		// DetailActivity adds one action bar tab per page, so this count also sets how many tabs
		// appear.
		return 1;
	}

	// Title of the given page
	@Override
	public CharSequence getPageTitle(int position)
	{
		String title = null;
		Locale locale  = Locale.getDefault();
		
		switch (position) {
	        case 0:
	        	// The first tab shows the keyword as stored, without the upper-casing used for the
	        	// other titles. Any position not listed returns null.
	        	title = activity.currentWord.getKeyword();
	        	break;
	        	
	        case 1:
	        	title = activity.getString(R.string.title_synonym).toUpperCase(locale);
	        	break;
	        	
	        case 2:
	        	title = activity.getString(R.string.title_antonym).toUpperCase(locale);
	        	break;
        }
        return title;
	}
}
