/*
 * Opens a fixed web page through whatever app handles ACTION_VIEW when the attached view is
 * clicked.
 */
package com.soltanex.thedictionary.gui.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WebsiteClickListener implements View.OnClickListener {

	private final String url = "https://community.example/dictionary";
	
	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse(url);

		if (uri.getScheme().isEmpty()) {
			uri = Uri.parse("http://" + url);
		}

		final Intent i = new Intent(Intent.ACTION_VIEW, uri);

		Context context = view.getContext();
		context.startActivity(i);
	}

}
