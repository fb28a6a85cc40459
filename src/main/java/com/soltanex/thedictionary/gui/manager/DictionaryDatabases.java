/*
 * A lazily created singleton owns two asset-backed dictionary databases and picks one by a mode
 * integer. Mode 0 selects the en-fr file, and any other value selects the fr-en file.
 */
package com.soltanex.thedictionary.gui.manager;

import android.content.Context;

import com.soltanex.thedictionary.startup.AssetDatabaseHelper;

public class DictionaryDatabases {

	private static DictionaryDatabases instance;
	private AssetDatabaseHelper enFrDatabase;
	private AssetDatabaseHelper frEnDatabase;
	private AssetDatabaseHelper currentDatabase = null;
	
	private DictionaryDatabases(Context context) {
		enFrDatabase = new AssetDatabaseHelper(context, "fdict_en-fr.db");
		frEnDatabase = new AssetDatabaseHelper(context, "fdict_fr-en.db");
	}
	
	public static DictionaryDatabases getInstance(Context context) {
		if (instance == null) {
			instance = new DictionaryDatabases(context);
			
		}
		return instance;
	}
	
	/**
	 * Also remembers the chosen helper in currentDatabase.
	 */
	public AssetDatabaseHelper getDatabase(int mode) {
		if (mode == 0) {
			currentDatabase = enFrDatabase;
		} else {
			currentDatabase = frEnDatabase;
		}
		return currentDatabase;
	}
	
	/**
	 * Follows the same 0-versus-other rule as getDatabase, so a mode always pairs a database with
	 * its matching dict file.
	 */
	public String getDictName(int mode) {
		if (mode == 0) {
			return "fdict_en-fr.dict";
		} else {
			return "fdict_fr-en.dict";
		}
	}
	
	/**
	 * Closes both helpers when the instance is finalized, and nulls each one so it is closed at
	 * most once.
	 */
	@Override
	protected void finalize() {
		if (enFrDatabase != null) {
			enFrDatabase.closeDatabase();
			enFrDatabase = null;
		}
		if (frEnDatabase != null) {
			frEnDatabase.closeDatabase();
			frEnDatabase = null;
		}
	}

}
