/*
 * Checks the recent and favourite list screens and the rate prompt as a user meets them. Buttons
 * on the search screen open the lists, a row reopens its word in the detail screen, and back or
 * the bar's back item leads out again. The rate tests start the search screen over and over
 * through launchesToPrompt and answer the dialog with press.
 */
package com.soltanex.thedictionary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.data.WordDefinition;
import com.soltanex.thedictionary.gui.activity.DetailActivity;
import com.soltanex.thedictionary.gui.activity.FavoriteActivity;
import com.soltanex.thedictionary.gui.activity.RecentActivity;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.manager.FavoriteManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListScreensTest extends AppScreens {

	@Test
	public void recentListShowsWordsOpenedFromSearchNewestFirstAndReopensThem() {
		SearchActivity search = startApp();
		search.findViewById(R.id.fragMenu_btnRecent).performClick();
		ListView none = list(open(RecentActivity.class), R.id.actRecent_lstRecent);
		// With nothing recorded the list shows its empty view.
		assertEquals(View.VISIBLE, none.getEmptyView().getVisibility());

		lookUp(search, "cat");
		// The same word looked up twice gives two rows; duplicates are kept.
		lookUp(search, "cat");
		((Switch) search.findViewById(R.id.actSearch_swEnFr)).setChecked(true);
		lookUp(search, "chat");
		search.findViewById(R.id.fragMenu_btnRecent).performClick();
		RecentActivity recent = open(RecentActivity.class);
		ListView list = list(recent, R.id.actRecent_lstRecent);
		// Newest first: the French "chat" from the last lookup heads the list.
		assertEquals(asList("chat", "cat", "cat"), words(list));
		assertEquals(View.GONE, recent.findViewById(android.R.id.empty).getVisibility());

		tap(list, 1);
		DetailActivity detail = open(DetailActivity.class);
		// Row 1, the older "cat", reopens in mode 0, its own English direction, although the
		// switch now shows French; hence the French "chatte (f)".
		assertEquals(0, detail.getIntent().getIntExtra("mode", -1));
		assertEquals(true, page(detail).contains("chatte (f)"));
		detail.onBackPressed();
		// Back from a word opened from this list returns to it.
		RecentActivity back = open(RecentActivity.class);
		choose(back, menu(back), R.id.recent_bar_back);
		open(SearchActivity.class);
	}

	@Test
	public void favouriteListShowsStoredWordsAndReopensThemInTheirDirection() {
		SearchActivity search = startApp();
		search.findViewById(R.id.fragMenu_btnFavor).performClick();
		ListView none = list(open(FavoriteActivity.class), R.id.actFavor_lstFavor);
		assertEquals(View.VISIBLE, none.getEmptyView().getVisibility());

		// Stored directly through the manager, with 0 for the English word and 1 for the French
		// one.
		FavoriteManager.getInstance(search).addFavorite(new WordDefinition("hat", null, 0), 0);
		FavoriteManager.getInstance(search).addFavorite(new WordDefinition("été", null, 1), 1);
		search.findViewById(R.id.fragMenu_btnFavor).performClick();
		ListView list = list(open(FavoriteActivity.class), R.id.actFavor_lstFavor);
		assertEquals(asList("hat", "été"), words(list));

		tap(list, 1);
		DetailActivity detail = open(DetailActivity.class);
		// "été" opens in its stored direction 1 though the switch is off, so the page holds
		// "summer".
		assertEquals(true, page(detail).contains("summer"));
		detail.onBackPressed();
		FavoriteActivity back = open(FavoriteActivity.class);
		choose(back, menu(back), R.id.favorite_bar_back);
		open(SearchActivity.class);
	}

	@Test
	public void websiteButtonViewsTheCommunityPage() {
		startApp().findViewById(R.id.fragMenu_btnWebsite).performClick();
		Intent website = nextStarted();
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("https://community.example/dictionary", website.getDataString());
	}

	/** Starts the search screen again until a new rate dialog shows: the launches it took, or 0. */
	private int launchesToPrompt(SearchActivity search) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// At most 8 starts are tried; a dialog is new only when it is a different object from the
		// latest one before, so a leftover dialog does not count.
		for (int launches = 1; launches <= 8; launches++) {
			show(SearchActivity.class, new Intent(search, SearchActivity.class));
			if (ShadowAlertDialog.getLatestAlertDialog() != before) {
				return launches;
			}
		}
		return 0;
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ratePromptAtTheFifthLaunchCountsAgainUntilRated() {
		SearchActivity search = startApp();
		// startApp's screen is the first launch, so 4 more starts make the fifth.
		assertEquals(4, launchesToPrompt(search));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
		assertEquals(true, shadowOf(dialog).getMessage().toString().startsWith("If you enjoy"));
		assertEquals("Rate now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Remind me later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		press(DialogInterface.BUTTON_NEUTRAL);
		// After Remind me later the count starts again and takes 5 starts, one more than the first
		// time.
		assertEquals(5, launchesToPrompt(search));
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling without a button acts the same way.
		assertEquals(5, launchesToPrompt(search));

		press(DialogInterface.BUTTON_POSITIVE);
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.soltanex.games.dictionary.english.french", store.getDataString());
		// After Rate now, 8 further starts bring no dialog, so the helper gives 0.
		assertEquals(0, launchesToPrompt(search));
	}
}
