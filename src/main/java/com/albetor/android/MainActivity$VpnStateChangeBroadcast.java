package com.albetor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that asks the activity to update its VPN state on every broadcast it gets. It ignores
 * the intent's action and extras.
 */
public class MainActivity$VpnStateChangeBroadcast extends BroadcastReceiver
{
	final MainActivity activity;
	
	public MainActivity$VpnStateChangeBroadcast(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		this.activity.updateVpnState();		
	}
}
