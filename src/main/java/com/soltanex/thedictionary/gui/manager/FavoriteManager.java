/*
 * A singleton over the FavoriteDatabase table "favorite", whose rows hold _id, word and mode.
 * Every read goes through a cursor, and readFavorite turns each row into a WordRecord. Each method
 * that opens a cursor closes it before returning. Removal first looks up the matching row's _id
 * and then deletes by that id.
 */
package com.soltanex.thedictionary.gui.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.soltanex.thedictionary.data.WordDefinition;
import com.soltanex.thedictionary.data.WordRecord;
import com.soltanex.thedictionary.startup.FavoriteDatabase;
import com.soltanex.thedictionary.startup.InvalidWordException;

import java.util.ArrayList;

public class FavoriteManager {

	private static FavoriteManager instance;
	private Context context;
	private FavoriteDatabase favoriteDatabase = null;

	private FavoriteManager(Context context) {
		this.context = context;
		favoriteDatabase = new FavoriteDatabase(context);
	}

	/**
	 * Column indexes are looked up by name on every call, so the cursor must include _id, word and
	 * mode.
	 */
	private WordRecord readFavorite(Cursor cursor) {
		WordRecord result = new WordRecord();
		result.setText(cursor.getString(cursor.getColumnIndex("word")));
		result.setId(cursor.getLong(cursor.getColumnIndex("_id")));
		result.setType(cursor.getInt(cursor.getColumnIndex("mode")));
		return result;
	}

	public static FavoriteManager getInstance(Context context) {
		if (instance == null) {
			instance = new FavoriteManager(context);
		}
		return instance;
	}

	/**
	 * Matches on the word alone and returns the first matching row, or null when no row matches.
	 */
	public WordRecord findFavorite(String word, int mode) {
		WordRecord result = null;
		if (favoriteDatabase != null) {
			String[] selectionArgs = new String[] {word};
			Cursor cursor = favoriteDatabase.queryFavorites("favorite", 
					new String[] {"_id", "word", "mode"}, "word = ?", 
					selectionArgs, "", "");
			if (cursor.moveToFirst()) {
				result = readFavorite(cursor);
			} 
			cursor.close();
		}
		return result;
	}

	/**
	 * Builds the list in cursor order, and an empty table yields an empty list.
	 */
	public ArrayList getFavorites() {
		ArrayList result = new ArrayList();
		Cursor cursor = queryFavorites();
		if (cursor.moveToFirst()) {
			do {
				result.add(readFavorite(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return result;
	}

	public void addFavorite(WordDefinition word, int mode) {
		if (favoriteDatabase != null) {
			try {
				ContentValues values = new ContentValues();
				values.put("word", word.getKeyword());
				values.put("mode", mode);
				// A rejected insert raises InvalidWordException, which is only logged, so the
				// caller gets no sign that nothing was stored.
				favoriteDatabase.insertFavorite("favorite", values);
			} catch (InvalidWordException e) {
				e.printStackTrace();
			}
		}
	}

	public Cursor queryFavorites() {
		return favoriteDatabase.queryFavorites("favorite", 
				new String[] {"_id", "word", "mode"}, null, null, "", "");
	}

	/**
	 * Only the first row matching both word and mode is deleted, so any duplicate rows remain.
	 */
	public void removeFavorite(WordDefinition word, int mode) {
		if (favoriteDatabase != null) {
			String[] selectionArgs = new String[] {word.getKeyword(), String.valueOf(mode)};
			Cursor cursor = favoriteDatabase.queryFavorites("favorite", 
					new String[] {"_id", "word", "mode"}, "word = ? AND mode = ?", 
					selectionArgs, "", "");
			if (cursor.moveToFirst()) {
				WordRecord record = readFavorite(cursor);
				// The cursor is closed before the delete runs.
				cursor.close();
				favoriteDatabase.deleteFavorite("favorite", record.getId());
			} else {
				cursor.close();
			}
		}
	}
}
