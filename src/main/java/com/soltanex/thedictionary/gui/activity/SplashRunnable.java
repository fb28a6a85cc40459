/*
 * Runs when the splash screen is done. It first creates the database and favorite manager
 * singletons, then opens SearchActivity. Finally it finishes the splash screen, so back never
 * returns to it.
 */
package com.soltanex.thedictionary.gui.activity;

import android.content.Intent;

import com.soltanex.thedictionary.gui.manager.DictionaryDatabases;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;

class SplashRunnable implements Runnable
{
	final SplashScreen screen;
	
	SplashRunnable(SplashScreen screen)
	{
		this.screen = screen;
	}
	
	@Override
	public void run()
	{
		// Initialize the database and favorite managers
		DictionaryDatabases.getInstance(screen.getApplicationContext());
		FavoriteManager.getInstance(screen.getApplicationContext());
		
		Intent intent = new Intent(screen, SearchActivity.class);
		screen.startActivity(intent);
		
		screen.finish();
	}
}
