/*
 * Keeps favorite words in a private SQLite file, favor.db, in one table of auto-numbered rows that
 * each hold a word and an integer mode. Inserts are checked for a non-empty word before the
 * database is opened. Deletes go by row id, and queries pass their arguments straight to
 * SQLiteDatabase.query.
 */
package com.soltanex.thedictionary.startup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteDatabase extends SQLiteOpenHelper {

	public static String path = "/data/data/com.soltanex.thedictionary.gui.dev/databases/";
	
	private final Context context;
	
	public FavoriteDatabase(Context context) {
		super(context, "favor.db", null, 1);
		this.path = context.getDatabasePath("favor.db").getPath();
		this.context = context;		
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TABLE = "CREATE TABLE favorite (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
				"word VARCHAR NOT NULL," +
				"mode INTEGER NOT NULL" +
				");";
		
		db.execSQL(CREATE_TABLE);
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version bump drops the favorite table and recreates it empty, so all saved favorites
		// are lost.
		if (newVersion > oldVersion) {
		    db.execSQL("DROP TABLE IF EXISTS " + "favorite" + ";");
		    onCreate(db);
		}
	}
	
	public int deleteFavorite(String table, long id) {
		String[] whereArgs = new String[] { String.valueOf(id) };
		SQLiteDatabase db = this.getWritableDatabase();
		
		// Returns the number of rows removed, or 0 when no row has that id.
		return db.delete(table, "_id = ?", whereArgs);
	}
	
	/**
	 * Throws InvalidWordException without opening the database when word is absent, null or empty.
	 * Otherwise it returns the new row id, or -1 when SQLite rejects the row, for example when
	 * mode is missing and its NOT NULL constraint fails.
	 */
	public long insertFavorite(String table, ContentValues values) throws InvalidWordException {
		this.validateWord(values);
		SQLiteDatabase db = this.getWritableDatabase();
		
		return db.insert(table, null, values);
	}
	
	public Cursor queryFavorites(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
		SQLiteDatabase db = this.getReadableDatabase();
		return db.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
	}
	
	protected void validateWord(ContentValues values) throws InvalidWordException {
		if (!values.containsKey("word") ||
				values.getAsString("word")==null ||
				values.getAsString("word").isEmpty()) {
			throw new InvalidWordException("Word must be set");
		}
	}
}
