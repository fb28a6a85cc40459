/*
 * Handles cancelling the rating dialog by clearing the stored install date and launch count, so
 * the prompt starts counting again.
 */
package com.soltanex.thedictionary.startup;

import android.content.Context;
import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnCancelListener {
	final Context context;

	DismissListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		RateThisAppPrompt.resetCounters(context);
	}
}
