/*
 * Handles the rating dialog's negative button by storing opt-out as true, which stops all prompts
 * once the next init reads it.
 */
package com.soltanex.thedictionary.startup;

import android.content.Context;
import android.content.DialogInterface;

final class OptOutListener implements android.content.DialogInterface.OnClickListener {
	final Context context;

	OptOutListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		RateThisAppPrompt.setOptOut(context, true);
	}
}
