/*
 * Relays every broadcast it receives to the owning service's watchdog as a network change, which
 * the watchdog passes to its HTTP handler if one exists.
 */
package com.albetor.android.matoid.service.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards network changes to the watchdog of the VPN service.
 * 
 */
public class LocalVpnService$NetWorkChangeBroadcast extends BroadcastReceiver {

	final LocalVpnService service;

	public LocalVpnService$NetWorkChangeBroadcast(LocalVpnService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The receiver stays registered from onCreate to onDestroy, but the watchdog is null
		// before the VPN is established and after stopVpn.
		if (null != service.watchdog) {
			service.watchdog.onNetworkChanged();
		}
	}

}
