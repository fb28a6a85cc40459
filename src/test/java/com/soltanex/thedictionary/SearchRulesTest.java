/*
 * Checks rules beneath the screens on a started app's data: SearchCommandImpl run directly,
 * SearchCommandManager's queue driven by hand, HighlightFormatter, and FavoriteManager through the
 * application context.
 */
package com.soltanex.thedictionary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.soltanex.thedictionary.data.WordDefinition;
import com.soltanex.thedictionary.format.HighlightFormatter;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;
import com.soltanex.thedictionary.gui.manager.SearchCommandManager;
import com.soltanex.thedictionary.gui.search.SearchCommandImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SearchRulesTest extends AppScreens {

	private static List<String> found(SearchActivity search, Object result) {
		ListView list = new ListView(search);
		// The result is used as a ListAdapter; the new ListView only gives words() something to
		// build rows in.
		list.setAdapter((ListAdapter) result);
		return words(list);
	}

	private static SearchCommandImpl command(SearchActivity search, String text) {
		SearchCommandImpl command = new SearchCommandImpl();
		command.setActivity(search);
		command.setSearchText(text);
		return command;
	}

	@Test
	public void searchTextIsABeginningAnEndingOrEverything() {
		SearchActivity search = startApp();
		List<String> beginning = found(search, command(search, "ca").execute());
		assertEquals(asList("cake", "car", "card", "care", "castle", "cat"), beginning);
		// A leading * matches endings: "*at" gives the five words ending in "at".
		assertEquals(asList("bat", "boat", "cat", "flat", "hat"), found(search, command(search, "*at").execute()));
		// Wrapping in stars gives the same six words as the plain beginning.
		assertEquals(beginning, found(search, command(search, "*ca*").execute()));
		// An empty text lists all 19 words of the English side.
		assertEquals(19, found(search, command(search, "").execute()).size());
	}

	@Test
	public void aSearchCancelledByANewerOneHandsBackNoResult() {
		SearchActivity search = startApp();
		SearchCommandManager manager = SearchCommandManager.getInstance();
		manager.startSearch("ca");
		manager.startSearch("do");
		// Only the newest queued search gives a result: the first executeNext brings "dog", the
		// next one null.
		manager.executeNext();
		assertEquals(asList("dog"), found(search, manager.getResult()));
		manager.executeNext();
		assertNull(manager.getResult());

		SearchCommandImpl running = command(search, "ca");
		running.cancel();
		// Cancelled before it runs, a command returns null from execute.
		assertNull(running.execute());
	}

	@Test
	public void highlightFormatterFramesBlueSpansAndDropsTheFirstBreak() {
		// Traced: "blue" becomes #ee6600, the span's text is wrapped in strong, a break follows
		// the closing font tag, and the input's br comes out as br/.
		assertEquals("<font color=\"#ee6600\"><strong>noun</strong></font><br/>chat<br/>Le chat.",
				HighlightFormatter.getInstance().format("<font color=\"blue\">noun</font>chat<br>Le chat."));
	}

	@Test
	public void aFavouriteWithAnEmptyWordIsRefused() {
		FavoriteManager favourites = FavoriteManager.getInstance(RuntimeEnvironment.getApplication());
		favourites.addFavorite(new WordDefinition("", null, 0), 0);
		assertTrue(favourites.getFavorites().isEmpty());
	}
}
