/*
 * Click listener for the neutral button of the reconnect notice dialog that the state receiver
 * shows. It only dismisses the dialog.
 */
package com.albetor.android;

import android.content.DialogInterface;

final class TabTrafficSaved$VpnStateChangeBroadcast$1 implements
	DialogInterface.OnClickListener {
    final TabTrafficSaved$VpnStateChangeBroadcast receiver;

    TabTrafficSaved$VpnStateChangeBroadcast$1(
	    TabTrafficSaved$VpnStateChangeBroadcast receiver) {
	this.receiver = receiver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
    }
}
