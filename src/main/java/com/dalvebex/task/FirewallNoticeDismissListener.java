/*
 * Dismisses the notice that checkFirewallReady shows when the firewall is off.
 */
package com.dalvebex.task;

import android.content.DialogInterface;

final class FirewallNoticeDismissListener implements
		DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
