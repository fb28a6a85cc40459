/*
 * Installs a dictionary SQLite database from the asset of the same name and answers queries on it.
 * Each construction deletes any file already at the app's database path for that name, copies the
 * asset there afresh, then opens the copy read-write into the held connection. onCreate and
 * onUpgrade do nothing because the schema and data arrive in the copied file. Queries use the
 * helper's own readable connection, not the held one.
 */
package com.soltanex.thedictionary.startup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Title: AssetDatabaseHelper 
 * Create database from asset file.
 */

public class AssetDatabaseHelper extends SQLiteOpenHelper {

	public String path = "/data/data/com.soltanex.thedictionary.gui.dev/databases/";
	public String assetName = "";
	private SQLiteDatabase database;

	private final Context context;

	public AssetDatabaseHelper(Context context, String assetName) {
		super(context, assetName, null, 6);
		
		this.path = context.getDatabasePath(assetName).getPath();
		this.assetName = assetName;
		this.context = context;
		
		// ensureDatabase has to finish first, since openDatabase opens the file at path and needs
		// it to exist.
		ensureDatabase();
		
		openDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// empty

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// empty
	}

	/**
	 * Copy data source file from asset
	 * 
	 * @throws IOException
	 */
	private void copyFromAssets() throws IOException {

		// Both streams are closed even when the copy fails.
		try (InputStream myInput = context.getAssets().open(assetName);
				OutputStream myOutput = new FileOutputStream(path)) {
			byte[] buffer = new byte[4096];
			int length;
			// Copies in 4096-byte chunks; the loop stops when read reports 0 or -1 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
		}
	}

	/**
	 * Check that the db exists
	 * 
	 */
	private boolean databaseExists() {
		boolean exists = false;
		try {
			File dbFile = new File(this.path);
			exists = dbFile.exists();
		} catch (SQLiteException e) {
			Log.e(e.getMessage(), e.getCause().toString());
		}

		return exists;
	}	

	/**
	 * Query the database without grouping
	 */
	public Cursor query(String table, String[] columns, String selection,
            String[] selectionArgs,
            String orderBy, String limit) {
		
		SQLiteDatabase db = this.getReadableDatabase();
		return db.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
		
	}

	/**
	 * Delete an existing database file, then copy a fresh one from the assets
	 */
	public void ensureDatabase() {
		
		//Delete the exist db
		if (databaseExists()) {
			Log.v("DB Exists", "db exists");
			deleteDatabaseFile();
		}

		// Opening and closing the helper's database creates the file and its directory, so the
		// FileOutputStream in copyFromAssets can overwrite it. A failed copy is turned into an
		// Error, so construction stops rather than going on.
		if (!databaseExists()) {
			this.getReadableDatabase();
			closeDatabase();
			try {
				copyFromAssets();
			} catch (IOException e) {
				Log.e("Database processing Error","The copying process of application database is failed. There might be some broken.\r\n Check your installation package again!");	
				throw new Error("Error copying database");
			}
		}
		
	}

	public void deleteDatabaseFile() {
		File dbFile = new File(path);
		if(dbFile.exists()){
			dbFile.delete();
			System.out.println("delete database file.");
		}
	}
	
	/**
	 * Open the database
	 * 
	 */
	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(path, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Close the database
	 * 
	 */
	public synchronized void closeDatabase() {
		// Closes both the held connection and any connection the helper opened through
		// getReadableDatabase.
		if (database != null)
			database.close();

		close();
	}

}
