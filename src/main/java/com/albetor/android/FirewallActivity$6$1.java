/*
 * Second step of switching the firewall off, posted by FirewallActivity$6 once the 3G step is
 * done. It unblocks Wi-Fi, applies the rules and, on success, shows the unbanned Wi-Fi button; it
 * then reloads the app list and closes wifiCloseDialog.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.firewall.FirewallController;
import com.dalvebex.task.FirewallAppListLoader;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;

final class FirewallActivity$6$1 extends Handler
{

	/**
	 * The activity is reached through this handler's activity field.
	 */
	final FirewallActivity$6 outerHandler;

	@Override
	public final void handleMessage(Message msg)
	{
		FirewallController.setWifiBlocked(outerHandler.activity, false);
		if(FirewallController.applyRules(outerHandler.activity))
		{
			outerHandler.activity.banWifiButton.setBackgroundResource(R.drawable.icon_banwifi_false);
			// False is written only on a successful apply.
			PreferenceStore.putBoolean("IsBanWifi", false, outerHandler.activity);
		}
		outerHandler.activity.refreshButton.setEnabled(false);
		(new FirewallAppListLoader(outerHandler.activity, outerHandler.activity.listView, outerHandler.activity.headerLayout, outerHandler.activity.refreshButton, outerHandler.activity.hasRoot)).startTask(new Void[0]);
		if(outerHandler.activity.wifiCloseDialog != null)
		{
			outerHandler.activity.wifiCloseDialog.dismiss();
		}
		// Only the Wi-Fi list is reset here, and only while on Wi-Fi; the 3G list is reset by $6.
		if(MobileOS.getNetworkState(outerHandler.activity.appContext) == NetworkType.Wifi)
		{
			HttpHandler.resetBlockedWifiUidsFrom();
		}
	}

	FirewallActivity$6$1(FirewallActivity$6 handler)
	{
		super();
		outerHandler = handler;
	}
}
