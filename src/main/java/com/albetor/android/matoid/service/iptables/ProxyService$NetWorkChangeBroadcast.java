package com.albetor.android.matoid.service.iptables;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes this app's network-change broadcasts to the watchdog so it can reset its tunnel; does
 * nothing while no watchdog exists.
 */
public class ProxyService$NetWorkChangeBroadcast extends BroadcastReceiver {
    
  public ProxyService$NetWorkChangeBroadcast(ProxyService proxyService)
  {
    service = proxyService;
  }

  final ProxyService service;
  
  @Override
	public void onReceive(Context context, Intent intent) {
		if(service.watchdogThread != null){
			service.watchdogThread.onNetworkChanged();
		}
	}
}
