/*
 * Holds the context it is built with; on any click, whatever the pressed button, it starts the
 * view intent first and sets the opt-out through RateThisAppPrompt after.
 */
package com.soltanex.thedictionary.startup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateNowListener implements android.content.DialogInterface.OnClickListener {
	final Context context;

	RateNowListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Opens this app's store page; a rated app is not prompted again.
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		RateThisAppPrompt.setOptOut(context, true);
	}
}
