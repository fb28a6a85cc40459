/*
 * Handles both buttons of the exit dialog that SearchActivity shows on back. Yes starts a fresh
 * SearchActivity with a "finish" extra in a cleared task. No does nothing, and the dialog simply
 * closes.
 */
package com.soltanex.thedictionary.gui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener
{
	final SearchActivity activity;
	
	ExitDialogListener(SearchActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which){
        case DialogInterface.BUTTON_POSITIVE:
        	// SearchActivity.onCreate reads the "finish" extra and finishes at once when it is
        	// true, so the new instance never shows its layout.
        	Intent intent = new Intent(activity.getApplicationContext(), SearchActivity.class);
        	intent.putExtra("finish", true);
        	// NEW_TASK with CLEAR_TASK removes every activity in the task, so the self-finishing
        	// SearchActivity leaves nothing behind.
        	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        			| Intent.FLAG_ACTIVITY_CLEAR_TOP
        			| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        	activity.startActivity(intent);
        	activity.finish();
            break;

        case DialogInterface.BUTTON_NEGATIVE:
            //No button clicked
            break;
        }
    }
}
