/*
 * Builds one dictionary entry's definition by finding every row of the chosen dictionary
 * database's word table whose keyword matches. For each row it reads that row's text slice from
 * the dictionary's asset data file through the reader, and joins the slices in cursor order.
 * Pronunciations come from the first matching row only. load must run before
 * getFormattedDefinition, because that method hands the stored text to HighlightFormatter and a
 * definition that was never loaded is null.
 */
package com.soltanex.thedictionary.data;

import android.content.Context;
import android.database.Cursor;

import com.soltanex.thedictionary.format.HighlightFormatter;
import com.soltanex.thedictionary.gui.manager.DictionaryDatabases;
import com.soltanex.thedictionary.startup.AssetDatabaseHelper;
import com.soltanex.thedictionary.startup.AssetTextReader;

public class WordDefinition {
	private String keyword;
	private String definition;
	private String pronunciation1;
	private String pronunciation2;
	private AssetTextReader reader;
	private int dictionaryId;
	
	public WordDefinition(String keyword, AssetTextReader reader, int dictionaryId) {
		this.keyword = keyword;
		this.reader = reader;
		this.dictionaryId = dictionaryId;
	}
	
	
	public String getKeyword() {
		return this.keyword;
	}
	
	public void load(Context context) {
		// Reload the txt
		String resultString = "";
		int wordLength = 0;
		int startPos = 0;

		DictionaryDatabases dictDbs = DictionaryDatabases.getInstance(context);
		AssetDatabaseHelper dictionary = dictDbs.getDatabase(this.dictionaryId);

		String[] columns = { "_id", "keyword", "wordLength", "startPos", "prosound1", "prosound2" };
		String[] filters = { this.keyword };
		Cursor rs = dictionary.query("word", columns, "keyword = ?",
				filters, "", "");

		int ps1 = rs.getColumnIndex("prosound1");
		int ps2 = rs.getColumnIndex("prosound2");
		int iWordLen = rs.getColumnIndex("wordLength");
		int iStartPos = rs.getColumnIndex("startPos");

		// With no matching rows the cursor is already after its end, so the loop body never runs:
		// definition becomes an empty string and both pronunciations stay null. A null reader also
		// leaves definition empty.
		rs.moveToFirst();

		while (!rs.isAfterLast()) {

			if (rs.isFirst()) {
				pronunciation1 = rs.getString(ps1);
				pronunciation2 = rs.getString(ps2);
			}

			if (this.reader != null) {
				startPos = rs.getInt(iStartPos);
				wordLength = rs.getInt(iWordLen);
				resultString += this.reader.readText(startPos, wordLength, dictDbs.getDictName(this.dictionaryId));
			}

			rs.moveToNext();
		}
		rs.close();

		this.definition = resultString;
	}

	public String getFormattedDefinition() {
		return HighlightFormatter.getInstance().format(this.definition);
	}
}
