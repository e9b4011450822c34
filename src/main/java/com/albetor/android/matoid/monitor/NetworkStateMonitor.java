package com.albetor.android.matoid.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.albetor.android.matoid.service.iptables.ProxyService$NetWorkChangeBroadcast;
import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.albetor.android.matoid.service.vpn.LocalVpnService$NetWorkChangeBroadcast;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;

/**
 * Turns the system connectivity broadcast into app broadcasts kept inside this package, and clears
 * the blocked UID list of the network now active.
 */
public class NetworkStateMonitor extends BroadcastReceiver {

	private String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";
	
	public static void registerProxyReceiver(Context context, ProxyService$NetWorkChangeBroadcast receiver) {
		IntentFilter intentFilter = new IntentFilter("com.albetor.android.network.STATE_CHANGE");
		context.registerReceiver(receiver, intentFilter);
	}
	
	public static void registerVpnReceiver(Context context, LocalVpnService$NetWorkChangeBroadcast receiver) {
		IntentFilter intentFilter = new IntentFilter("com.albetor.android.network.STATE_CHANGE");
		context.registerReceiver(receiver, intentFilter);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent or any other action returns early, so nothing is rebroadcast.
		if(intent == null || !intent.getAction().equals(connectivityAction)){
            return;
        }
		
		// setPackage keeps both broadcasts inside this app's own package.
		Intent netWorkChangeIntent = new Intent("com.albetor.android.network.STATE_CHANGE").setPackage(context.getPackageName());
		context.sendBroadcast(netWorkChangeIntent);
		Intent proxyStateIntent = new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE").putExtra("vpn_state", "CHANGED").setPackage(context.getPackageName());
		context.sendBroadcast(proxyStateIntent);
		
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo active = manager.getActiveNetworkInfo();
    	// With no active network neither blocked list is reset; Wifi and Mobile each clear only
    	// their own list.
    	if(active != null){
    		if(MobileOS.getNetworkState(context) == NetworkType.Wifi){
    			HttpHandler.resetBlockedWifiUidsFrom();
    		}
    		if(MobileOS.getNetworkState(context) == NetworkType.Mobile){
    			HttpHandler.resetBlocked3GUidsFrom();
    		}
    	}
    }
}
