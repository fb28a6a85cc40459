/*
 * Checks two stored-data rules with no screens: how RecentManager reads its word and mode lines,
 * and when RateThisAppPrompt may show its dialog.
 */
package com.soltanex.thedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.soltanex.thedictionary.data.Keyword;
import com.soltanex.thedictionary.gui.manager.RecentManager;
import com.soltanex.thedictionary.startup.RateThisAppPrompt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;

public class ListRulesTest extends AppScreens {

	@Test
	public void recentFileReadsBackNewestFirstDroppingAWordWithoutMode() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		try (FileOutputStream out = context.openFileOutput("recent.easy", Context.MODE_PRIVATE)) {
			// Word and mode lines alternate with CRLF ends; "lone" has no mode line, so only two
			// pairs count.
			out.write("cat\r\n0\r\nchat\r\n1\r\nlone\r\n".getBytes("UTF-8"));
		}
		ArrayList recents = RecentManager.getInstance(context).getRecents();
		assertEquals(2, recents.size());
		// Read back newest first, so "chat", written last, comes first.
		assertEquals("chat", ((Keyword) recents.get(0)).getWord());
		assertEquals(1, ((Keyword) recents.get(0)).getMode());
		assertEquals("cat", ((Keyword) recents.get(1)).getWord());
	}

	private static void launch(Activity activity) {
		RateThisAppPrompt.init(activity);
		RateThisAppPrompt.maybePrompt(activity);
	}

	@Test
	public void rateRulesPromptAfterThreeDaysButNeverOnceOptedOut() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (int i = 0; i < 3; i++) {
			launch(activity);
		}
		// Three launches alone, with no install date set back, show no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; storing that date makes the app look installed
		// three days ago.
		long threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L;
		activity.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE).edit().putLong("rta_install_date", threeDaysAgo).commit();
		launch(activity);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		// No, thanks opts out; six more launches then bring no dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cleared so the dialog shown before cannot pass for a new one.
		ShadowAlertDialog.reset();
		for (int i = 0; i < 6; i++) {
			launch(activity);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
