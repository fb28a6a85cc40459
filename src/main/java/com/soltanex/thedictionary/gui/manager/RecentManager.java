package com.soltanex.thedictionary.gui.manager;

import android.content.Context;

import com.soltanex.thedictionary.data.Keyword;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Singleton that keeps recent lookups in an app-private file as pairs of lines: the word, then its
 * mode.
 */
public class RecentManager {
	private Context context;
	private static RecentManager instance;
	private String filePath = "";

	private RecentManager(Context context) {
		this.context = context;
		filePath = context.getFileStreamPath("recent.easy").getPath();
	}

	public static RecentManager getInstance(Context context) {
		if (instance == null) {
			instance = new RecentManager(context);
		}
		return instance;
	}

	public ArrayList getRecents() {
		ArrayList result = new ArrayList();
		File file = new File(filePath);
		if (file.exists()) {
			// The stream is closed however the reading ends.
			try (FileInputStream fis = context.openFileInput(file.getName())) {
				InputStreamReader inputStreamReader = new InputStreamReader(fis);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String s = bufferedReader.readLine(); 
				// Reading stops at end of file or at the first empty line.
				while (s != null && !s.isEmpty()) {
					Keyword keyword = new Keyword();
					keyword.setWord(s);
					String mode = bufferedReader.readLine();
					// A word with no mode line after it is dropped. Entries are inserted at index
					// 0, so the last written entry comes first.
					if (mode != null && !mode.isEmpty()) {
						keyword.setMode(Integer.parseInt(mode));
						result.add(0, keyword);
					}
					s = bufferedReader.readLine();
				} 
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public void addRecent(Keyword keyword) {
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				file.createNewFile();
			}
			// Appending means a repeated word is stored again as a separate entry. The word is
			// written as UTF-8 and the mode as decimal digits.
			try (FileOutputStream fos = context.openFileOutput(file.getName(), Context.MODE_APPEND)) {
				fos.write(keyword.getWord().getBytes("UTF-8"));
				fos.write("\r\n".getBytes());
				fos.flush();
				fos.write(String.valueOf(keyword.getMode()).getBytes());
				fos.write("\r\n".getBytes());
				fos.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
