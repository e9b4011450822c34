/*
 * Applies a Wi-Fi ban toggle posted by FirewallActivity$1. It sets the new block state in
 * FirewallController and applies the rules; only on success does it redraw the button and save
 * IsBanWifi. The app list reload and the dialog dismissal happen either way.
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

final class FirewallActivity$4 extends Handler
{

	/**
	 * Flag as read before the click; the target is its negation, e.g. false leads to blocking
	 * Wi-Fi, the banned drawable and IsBanWifi true.
	 */
	private final boolean wasBanned;

	@Override
	public final void handleMessage(Message msg)
	{
		FirewallController.setWifiBlocked(activity, !wasBanned);
		if(FirewallController.applyRules(activity))
		{
			if(!wasBanned)
			{
				activity.banWifiButton.setBackgroundResource(R.drawable.icon_banwifi_true);
			} else
			{
				activity.banWifiButton.setBackgroundResource(R.drawable.icon_banwifi_false);
			}
			PreferenceStore.putBoolean("IsBanWifi", !wasBanned, activity);
		}
		activity.refreshButton.setEnabled(false);
		(new FirewallAppListLoader(activity, activity.listView, activity.headerLayout, activity.refreshButton, activity.hasRoot)).startTask(new Void[0]);
		if(activity.progressDialog != null)
		{
			activity.progressDialog.dismiss();
		}
		// Resets the HttpHandler UID list only for the network type in use; on any other type
		// neither list is reset.
		if(MobileOS.getNetworkState(activity.appContext) == NetworkType.Mobile)
		{
			HttpHandler.resetBlocked3GUidsFrom();
		} else
			if(MobileOS.getNetworkState(activity.appContext) == NetworkType.Wifi)
			{
				HttpHandler.resetBlockedWifiUidsFrom();
			}
	}

	final FirewallActivity activity;

	FirewallActivity$4(FirewallActivity firewallActivity, boolean banned)
	{
		super();
		activity = firewallActivity;
		wasBanned = banned;
	}
}
