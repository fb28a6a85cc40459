/*
 * Launches through the splash and checks the search screen's first list: with no text typed it
 * holds all 19 sample words, starting apple, bat, boat.
 */
package com.soltanex.thedictionary;

import static org.junit.Assert.assertEquals;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.SearchActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class StartTest extends AppScreens {

	@Test
	public void launcherOpensSearchListingTheSampleWords() {
		SearchActivity search = startApp();
		List<String> words = words(list(search, R.id.actSearch_lstView));
		assertEquals(19, words.size());
		assertEquals(Arrays.asList("apple", "bat", "boat"), words.subList(0, 3));
	}
}
