/*
 * Dismisses the root-required notice shown by checkFirewallReady.
 */
package com.dalvebex.task;

import android.content.DialogInterface;

final class RootNoticeDismissListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
