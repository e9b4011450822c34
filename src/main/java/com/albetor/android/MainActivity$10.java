/*
 * A dialog button listener that opens the system APN settings screen, whichever button index it is
 * given.
 */
package com.albetor.android;

import android.content.DialogInterface;
import android.content.Intent;

final class MainActivity$10 implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	MainActivity$10(final MainActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Built from the raw action string rather than a Settings constant. If no activity handles
		// it, startActivity throws.
		final Intent mIntent = new Intent("android.settings.APN_SETTINGS");
        this.activity.startActivity(mIntent);
	}
}
