package com.soltanex.thedictionary.startup;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * @Title: AssetTextReader 
 * Read data from the asset file (dictionary data file)
 */

public class AssetTextReader {
	private static AssetTextReader instance = null;
	private AssetManager assets = null;

	protected AssetTextReader(AssetManager assets) {
		this.assets = assets;
	}

	/**
	 * Reader single instance
	 * @param assets
	 * @return
	 */
	public static AssetTextReader getInstance(AssetManager assets) {
		// The first AssetManager passed is kept, and later arguments are ignored.
		if (instance == null) {
			instance = new AssetTextReader(assets);
		}
		return instance;
	}
	
	/**
	 * 
	 * @param offset
	 * @param length
	 * @param sourceDicName
	 * @return
	 */
	public String readText(int offset, int length, String sourceDicName) {
		// Reads length bytes starting at byte offset and decodes them as UTF-8. Returns an empty
		// string at end of file or on an I/O error.
		byte[] temp = new byte[length];
		String ret = "";
		try {
			InputStream is = assets.open(sourceDicName);
			
			if(offset > 0) {
				do {
					// skip may move fewer bytes than asked, so it repeats until offset reaches 0.
					offset -= is.skip(offset);
				} while(offset > 0);
			}
			int statusRead = is.read(temp, 0, length);
			// read may return fewer bytes than asked, so it repeats until length bytes are in or
			// the file ends, and only the bytes read are decoded.
			int more = statusRead;
			while (more > 0 && statusRead < length) {
				more = is.read(temp, statusRead, length - statusRead);
				statusRead += Math.max(more, 0);
			}
			
			if(statusRead != -1) {
				ret = new String(temp, 0, statusRead, Charset.forName("UTF-8"));
			}
			is.close();
		} catch (FileNotFoundException e) {
			Log.e("Data File Reader", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("Data File Reader", e.getMessage(), e);
		}
		return ret;
	}
}
