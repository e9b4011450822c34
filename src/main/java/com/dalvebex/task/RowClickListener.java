/*
 * Handles taps on a firewall row's Wi-Fi or mobile button. When root and the firewall preference
 * allow it, it shows a spinner and schedules a ToggleResultHandler to flip that network's rule for
 * the tagged app.
 */
package com.dalvebex.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.albetor.android.R;
import com.dalvebex.firewall.FirewallApp;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

final class RowClickListener extends DebouncedClickListener {
	final FirewallAppListLoader owner;

	RowClickListener(FirewallAppListLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void onDebouncedClick(View view) {
		// The adapter tags each button with its row's FirewallApp; an untagged view is ignored.
		FirewallApp trafficItem = (FirewallApp) view.getTag();
		if (trafficItem != null) {
			boolean bool = PreferenceStore.getBoolean2(
					"IsOpenFirewall", owner.contextRef.get());
			if (FirewallAppListLoader.checkFirewallReady(owner.contextRef.get(),
					owner.firewallEnabled, bool)) {
				Context context = (Context) owner.contextRef.get();
				switch (view.getId()) {
				case R.id.row_wifi_btn_app:
					owner.progressDialog = new ProgressDialog(context);
					owner.progressDialog
							.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					owner.progressDialog.setMessage("设置中...");
					owner.progressDialog.show();
					// The new state is the inverse of the current one. The handler is bound to
					// this thread's looper and runs 100 ms later, after the dialog is shown.
					new ToggleResultHandler(owner,
							trafficItem, true,
							!trafficItem.isWifiAllowed(), view, context)
							.sendEmptyMessageDelayed(0, 100L);
					break;

				case R.id.row_mobile_btn_app:
					owner.progressDialog = new ProgressDialog(context);
					owner.progressDialog
							.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					owner.progressDialog.setMessage("设置中...");
					owner.progressDialog.show();
					new ToggleResultHandler(owner,
							trafficItem, false,
							!trafficItem.isMobileAllowed(), view, context)
							.sendEmptyMessageDelayed(0, 100L);
					break;
				}
			}
		}
	}
}
