/*
 * Unlike AppScreens it leaves AsyncTask on its usual executor, so the first search runs on a real
 * background thread and the test polls for it; NATIVE graphics mode lets the window draw real
 * pixels.
 */
package com.soltanex.thedictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.soltanex.games.dictionary.english.french.R;
import com.soltanex.thedictionary.gui.activity.SearchActivity;
import com.soltanex.thedictionary.gui.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would: the launcher's splash, then the search screen it opens. Prints
 * the words of the first search and writes the screen to target/screen.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Two seconds of looper time runs the splash's delayed step; the intent it started is read
		// from the splash's shadow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().visible().get();

		ListView list = (ListView) search.findViewById(R.id.actSearch_lstView);
		// Polls up to 100 × 50 ms, about 5 s, idling the looper so a finished search can set the
		// adapter; if none comes, 0 words are printed.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Search screen lists " + list.getCount() + " words:");
		for (int i = 0; i < list.getCount(); i++) {
			// Column 1 of each row's cursor is printed as the word.
			System.out.println("  " + ((android.database.Cursor) list.getItemAtPosition(i)).getString(1));
		}

		View root = search.getWindow().getDecorView();
		// Measured and laid out at exactly 480 by 800 so the drawing fills the bitmap of that
		// size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + png.getAbsolutePath());
	}
}
