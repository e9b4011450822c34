/*
 * Applies one firewall rule change when its delayed message arrives and updates the row to match.
 * Only a successful applyRule changes the FirewallApp flag, the button background and the saved
 * rules. The progress dialog is dismissed either way, and HttpHandler's blocked-UID cache is reset
 * for the network that is current.
 */
package com.dalvebex.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.albetor.android.R;
import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.firewall.FirewallApp;
import com.dalvebex.firewall.FirewallRules;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;

final class ToggleResultHandler extends Handler {

	final FirewallAppListLoader owner;

	private final FirewallApp trafficItem;

	private final boolean isWifiTarget;

	/**
	 * The new allowed state for the target network, not the current one.
	 */
	private final boolean enabled;

	private final View view;

	private final Context context;

	ToggleResultHandler(FirewallAppListLoader owner, FirewallApp trafficItem,
			boolean isWifiTarget, boolean enabled, View view, Context context) {
		this.owner = owner;
		this.trafficItem = trafficItem;
		this.isWifiTarget = isWifiTarget;
		this.enabled = enabled;
		this.view = view;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 设置iptables
		int uid = trafficItem.getUid();
		Context ownerContext = owner.contextRef.get();
		boolean isVerified = FirewallRules.applyRule(ownerContext, uid,
				this.isWifiTarget, this.enabled);
		// 设置按钮背景
		if (isVerified) {
			if (this.isWifiTarget) {
				trafficItem.setWifiAllowed(this.enabled);
			} else {
				trafficItem.setMobileAllowed(enabled);
			}

			// Same mapping as TrafficListAdapter: an allowed network shows firewall_refuse, a
			// blocked one firewall_allow.
			if (enabled) {
				view.setBackgroundResource(R.drawable.firewall_refuse);
			} else {
				view.setBackgroundResource(R.drawable.firewall_allow);
			}
			// 保存到本地
			FirewallRules.save(this.context);
		}
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
		}
		
		// recreate
		boolean shouldReset = false;
		// The network state is read separately for each check; with no connection, neither cache
		// is reset.
		if (MobileOS.getNetworkState(this.context) == NetworkType.Wifi) {
			shouldReset = true;
		}
		if (shouldReset) {
			HttpHandler.resetBlockedWifiUidsFrom();
		}
		
		shouldReset = false;
		if (MobileOS.getNetworkState(this.context) == NetworkType.Mobile) {
			shouldReset = true;
		}
		if (shouldReset) {
			HttpHandler.resetBlocked3GUidsFrom();
		}
		
	}
}
