/*
 * Checks the detail screen: the page's text and colour, the recent entry a lookup adds, Enter in
 * the search box, the favourite menu item and where back leads; every test starts fresh through
 * the AppScreens helpers.
 */
package com.soltanex.thedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.data.Keyword;
import com.soltanex.thedictionary.gui.activity.DetailActivity;
import com.soltanex.thedictionary.gui.activity.FavoriteActivity;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;
import com.soltanex.thedictionary.gui.manager.RecentManager;

import org.junit.Test;

public class DetailScreenTest extends AppScreens {

	@Test
	public void tappingAResultShowsTheWholeStyledDefinitionAndAddsARecent() {
		DetailActivity detail = lookUp(startApp(), "run");
		assertEquals("run", detail.getActionBar().getTabAt(0).getText().toString());
		String page = page(detail);
		// "courir" must come before "course (f)", so the page holds the definition whole and in
		// order.
		assertTrue(page, page.indexOf("courir") >= 0 && page.indexOf("courir") < page.indexOf("course (f)"));
		Spanned styled = (Spanned) ((TextView) detail.findViewById(R.id.fragPage_txtContent)).getText();
		// 0xFFEE6600 is #ee6600 at full opacity, the colour HighlightFormatter gives highlighted
		// spans in SearchRulesTest.
		assertEquals(0xFFEE6600, styled.getSpans(0, styled.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals("run", ((Keyword) RecentManager.getInstance(detail).getRecents().get(0)).getWord());
	}

	@Test
	public void enterOpensTheWordInTheCurrentDirectionAndAnEmptyWordReturnsToSearch() {
		SearchActivity search = startApp();
		((Switch) search.findViewById(R.id.actSearch_swEnFr)).setChecked(true);
		type(search, "été");
		EditText box = (EditText) search.findViewById(R.id.actSearch_txtWord);
		// Enter opens the typed word itself, with no tap on the list, in the French direction the
		// switch set.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		String page = page(open(DetailActivity.class));
		assertTrue(page, page.indexOf("summer") >= 0 && page.indexOf("summer") < page.indexOf("been (of être)"));

		type(search, "");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Intent empty = nextStarted();
		// With an empty box Enter still starts DetailActivity, which finishes at once and starts
		// the search screen again.
		assertTrue(show(DetailActivity.class, empty).isFinishing());
		open(SearchActivity.class);
	}

	@Test
	public void favouriteItemStoresTheWordWithItsDirectionAndUncheckingRemovesIt() {
		SearchActivity search = startApp();
		((Switch) search.findViewById(R.id.actSearch_swEnFr)).setChecked(true);
		DetailActivity detail = lookUp(search, "chat");
		Menu menu = menu(detail);
		assertFalse(menu.findItem(R.id.detail_bar_favor).isChecked());
		choose(detail, menu, R.id.detail_bar_favor);
		// Stored under mode 1, the French direction, and getType gives that 1 back.
		assertEquals(1, FavoriteManager.getInstance(detail).findFavorite("chat", 1).getType());
		// A new detail screen built from the same intent reads the stored state, so its item
		// starts checked.
		assertTrue(menu(show(DetailActivity.class, detail.getIntent())).findItem(R.id.detail_bar_favor).isChecked());

		choose(detail, menu, R.id.detail_bar_favor);
		assertNull(FavoriteManager.getInstance(detail).findFavorite("chat", 1));
		assertFalse(menu(show(DetailActivity.class, detail.getIntent())).findItem(R.id.detail_bar_favor).isChecked());
	}

	@Test
	public void backOpensTheScreenTheWordCameFrom() {
		DetailActivity detail = lookUp(startApp(), "cat");
		detail.onBackPressed();
		EditText box = (EditText) open(SearchActivity.class).findViewById(R.id.actSearch_txtWord);
		assertEquals("cat", box.getText().toString());
		// Back fills the box with the word and selects it all: 0 to 3 spans the three letters of
		// "cat".
		assertEquals(0, box.getSelectionStart());
		assertEquals(3, box.getSelectionEnd());

		// fromView 2 makes back lead to the favourite list instead, as the last line checks.
		Intent fromFavourites = new Intent(detail.getIntent()).putExtra("fromView", 2);
		DetailActivity fromList = show(DetailActivity.class, fromFavourites);
		choose(fromList, menu(fromList), R.id.detail_bar_back);
		open(FavoriteActivity.class);
	}
}
