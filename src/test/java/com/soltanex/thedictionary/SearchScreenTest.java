/*
 * Checks the search screen as a user sees it: typing lists matches or the empty view, the
 * English–French switch keeps its setting for a new screen, and back asks before leaving.
 */
package com.soltanex.thedictionary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SearchScreenTest extends AppScreens {

	@Test
	public void typingListsMatchingWordsOrTheEmptyView() {
		SearchActivity search = startApp();
		ListView list = list(search, R.id.actSearch_lstView);
		type(search, "ca");
		assertEquals(asList("cake", "car", "card", "care", "castle", "cat"), words(list));
		// The cursor behind the first results is kept to check it gets closed once newer results
		// replace it.
		Cursor shown = ((CursorAdapter) list.getAdapter()).getCursor();
		type(search, "zzz");
		assertTrue(shown.isClosed());
		assertEquals(0, list.getCount());
		assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
		assertEquals("No word found", ((TextView) list.getEmptyView()).getText().toString());
	}

	@Test
	public void switchSearchesFrenchEnglishAndStaysForANewScreen() {
		SearchActivity search = startApp();
		type(search, "ch");
		((Switch) search.findViewById(R.id.actSearch_swEnFr)).setChecked(true);
		// Turning the switch searches again for the text already typed, so that search must be run
		// too.
		finishSearches();
		assertEquals(asList("chapeau", "chat", "château", "chaud", "chien"),
				words(list(search, R.id.actSearch_lstView)));

		// A new search screen takes the mode from the last one: switch on, and 16 words listed,
		// the French side for the new, empty box.
		SearchActivity again = show(SearchActivity.class, new Intent(search, SearchActivity.class));
		Switch direction = (Switch) again.findViewById(R.id.actSearch_swEnFr);
		assertTrue(direction.isChecked());
		assertEquals(16, list(again, R.id.actSearch_lstView).getCount());
		direction.setChecked(false);
		finishSearches();
		// Back to English with an empty box: all 19 words.
		assertEquals(19, list(again, R.id.actSearch_lstView).getCount());
	}

	@Test
	public void backAsksToExitAndYesLeavesNoScreen() {
		SearchActivity search = startApp();
		search.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// No keeps the screen open.
		assertFalse(search.isFinishing());

		search.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(search.isFinishing());
		Intent exit = nextStarted();
		// Yes starts an intent with FLAG_ACTIVITY_CLEAR_TASK, and a search screen created from it
		// finishes at once, so no screen stays open.
		assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertTrue(Robolectric.buildActivity(SearchActivity.class, exit).create().get().isFinishing());
	}
}
