/*
 * Base class for the Robolectric tests that drive the app screen by screen. Before each test it
 * clears the app's static singletons and stored search mode, and sends all AsyncTask work to a
 * paused executor, so a search only runs when a helper calls finishSearches. The helpers act like
 * a user and settle queued searches and main-thread messages before they return, so a test can
 * read the screen straight after.
 */
package com.soltanex.thedictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.DetailActivity;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.activity.SplashScreen;
import com.soltanex.thedictionary.gui.manager.DictionaryDatabases;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;
import com.soltanex.thedictionary.gui.manager.RecentManager;
import com.soltanex.thedictionary.gui.manager.SearchCommandManager;
import com.soltanex.thedictionary.startup.AssetTextReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app from its launcher, screen after screen, with each search held until the test lets it
 * run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {
	/**
	 * Holds every search the app starts until runAll, so nothing runs in the background behind a
	 * test's back.
	 */
	PausedExecutorService searches;

	@Before
	public void resetApp() {
		// The app's singletons are static, so they would outlive the application of a former test
		for (Class<?> type : new Class<?>[] { DictionaryDatabases.class, FavoriteManager.class,
				RecentManager.class, SearchCommandManager.class, AssetTextReader.class }) {
			ReflectionHelpers.setStaticField(type, "instance", null);
		}
		// Reset to 0, the English-word direction in these tests, since the switch's static setting
		// would otherwise carry into the next test.
		ReflectionHelpers.setStaticField(SearchActivity.class, "searchMode", 0);
		searches = new PausedExecutorService();
		// From here on the app's AsyncTask runs, SearchTextWatcher's thread-pool ones included,
		// wait in this queue.
		ShadowPausedAsyncTask.overrideExecutor(searches);
	}

	@After
	public void stopSearches() {
		// Cleared before shutting down so no later test sends tasks to a dead executor.
		ShadowPausedAsyncTask.overrideExecutor(null);
		searches.shutdownNow();
	}

	SearchActivity startApp() {
		Robolectric.buildActivity(SplashScreen.class).setup();
		// Two seconds of looper time passes the splash's 1500 ms delay, by which point it has
		// started the search screen.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		return open(SearchActivity.class);
	}

	/** Builds the next activity the app started, which must be of the given type. */
	<T extends Activity> T open(Class<T> type) {
		Intent intent = nextStarted();
		// Also fails when nothing was started, as a null intent throws here.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return show(type, intent);
	}

	<T extends Activity> T show(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
		finishSearches();
		return activity;
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	void finishSearches() {
		searches.runAll();
		// runAll only does the background half; idling the main looper then delivers the results
		// to the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(SearchActivity search, String text) {
		((EditText) search.findViewById(R.id.actSearch_txtWord)).setText(text);
		finishSearches();
	}

	DetailActivity lookUp(SearchActivity search, String word) {
		type(search, word);
		// Taps row 0, the first match listed for the typed text.
		tap(list(search, R.id.actSearch_lstView), 0);
		return open(DetailActivity.class);
	}

	/** The options menu, created and prepared by the activity as the action bar does. */
	static Menu menu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	static void choose(Activity activity, Menu menu, int id) {
		// Goes through onMenuItemSelected, as a real tap on the item would, so the activity's own
		// handling runs.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
	}

	static String page(Activity detail) {
		return ((TextView) detail.findViewById(R.id.fragPage_txtContent)).getText().toString();
	}

	static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/** The rows' texts, as the list shows them. */
	static List<String> words(ListView list) {
		List<String> words = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Rows are built fresh with no view to reuse; the cast expects each row to be a single
			// TextView.
			words.add(((TextView) adapter.getView(i, null, list)).getText().toString());
		}
		return words;
	}

	static void tap(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}
}
