/*
 * Puts up the splash layout and hands everything else to one SplashRunnable, scheduled on the main
 * thread to run once after the delay.
 */
package com.soltanex.thedictionary.gui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.soltanex.games.dictionary.english.french.R;

/**
 * Launcher screen: shows the splash layout, then SplashRunnable prepares the databases and opens
 * search once the delay has passed.
 */
public class SplashScreen extends Activity
{
	// Time the splash stays on screen, in milliseconds
	private static final int SPLASH_DELAY = 1500;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		// Posted rather than run now, so the splash stays up for the full 1500 ms first.
		new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY);
	}
}
