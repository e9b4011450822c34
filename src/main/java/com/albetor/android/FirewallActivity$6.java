/*
 * First step of switching the firewall off, posted by FirewallActivity$1 while batchCloseDialog is
 * showing. It unblocks 3G, applies the rules and, on success, shows the unbanned 3G button and
 * stores IsBan3g as false. After the app list reload it replaces batchCloseDialog with
 * wifiCloseDialog and posts $6$1 for the Wi-Fi step.
 */
package com.albetor.android;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.firewall.FirewallController;
import com.dalvebex.task.FirewallAppListLoader;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;

final class FirewallActivity$6 extends Handler
{

	@Override
	public final void handleMessage(Message msg)
	{
		FirewallController.set3gBlocked(activity,false);
		if(FirewallController.applyRules(activity))
		{
			activity.ban3gButton.setBackgroundResource(R.drawable.icon_ban3g_false);
			PreferenceStore.putBoolean("IsBan3g", false, activity);
		}
		activity.refreshButton.setEnabled(false);
		(new FirewallAppListLoader(activity, activity.listView, activity.headerLayout, activity.refreshButton, activity.hasRoot)).startTask(new Void[0]);
		// The Wi-Fi step is chained only when batchCloseDialog is set, which $1 does before
		// posting this handler.
		if(activity.batchCloseDialog != null)
		{
			activity.batchCloseDialog.dismiss();
			if(MobileOS.getNetworkState(activity.appContext) == NetworkType.Mobile)
			{
				HttpHandler.resetBlocked3GUidsFrom();
			}
			activity.wifiCloseDialog = new ProgressDialog(activity);
			// 0 is ProgressDialog.STYLE_SPINNER, the style used for batchCloseDialog.
			activity.wifiCloseDialog.setProgressStyle(0);
			activity.wifiCloseDialog.setMessage("\u6279\u91CF\u5173\u95EDwifi\u9632\u706B\u5899\u4E2D...");
			activity.wifiCloseDialog.setIndeterminate(true);
			activity.wifiCloseDialog.show();
			(new FirewallActivity$6$1(this)).sendEmptyMessageDelayed(0, 100L);
		}
	}

	final FirewallActivity activity;

	FirewallActivity$6(FirewallActivity firewallActivity)
	{
		super();
		activity = firewallActivity;
	}
}
