/*
 * Handles the rating dialog's neutral button by clearing the stored install date and launch count,
 * which restarts both prompt thresholds.
 */
package com.soltanex.thedictionary.startup;

import android.content.Context;
import android.content.DialogInterface;

final class RemindLaterListener implements android.content.DialogInterface.OnClickListener {
	final Context context;

	RemindLaterListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		RateThisAppPrompt.resetCounters(context);
	}
}
