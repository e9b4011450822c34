/*
 * On boot it starts the traffic service and then, on a background thread, re-applies firewall
 * rules if they are enabled. If boot start is enabled, the thread launches the proxy activity
 * after a 30-second wait. On pre-ICS devices it also restores the stored preferred APN.
 */
package com.dalvebex.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.albetor.android.R;
import com.albetor.android.StartProxyActivity;
import com.dalvebex.firewall.FirewallController;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.ApnUtils;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;

public class BootMonitor extends BroadcastReceiver {
	private String bootCompletedAction = "android.intent.action.BOOT_COMPLETED";

	@Override
	public void onReceive(final Context ctx, Intent intent) {
		if (intent.getAction().equals(bootCompletedAction)) {
			Intent service = TotalTrafficService.newActionIntent(ctx,
					TotalTrafficService.ACTION_START_SERVICE);
			ctx.startService(service);

		}
		if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
			new Thread() {
				private final Context context = ctx;

				@Override
				public final void run() {
					if (PreferenceStore.getBoolean2("IsOpenFirewall", context)) {
						// If the rules fail to apply or fail verification, the firewall flag is
						// cleared so the stored setting matches the real state.
						if (!FirewallController.applyRules(context, -1L)
								|| !FirewallController.checkRules(context)) {
							PreferenceStore.putBoolean(
									"IsOpenFirewall", false, context);
						}
					}
					if (PreferenceStore.getBoolean2("IsBootStart", context)) {
						try {
							Thread.sleep(30000);
							Intent it = new Intent(context, StartProxyActivity.class);
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(it);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					super.run();
				}
			}.start();
			if(!MobileOS.isIcsOrNewer()){
				// The preferred APN is reset to the saved oldApnId only when the admin-named APN
				// is selected; oldApnId reads as 0 when absent.
				if(ApnUtils.selectPreferApnByName(ctx, ctx.getString(R.string.admin_apn_name))){
					ApnUtils.setPreferredApn(ctx, PreferenceStore.getIntOrZero("oldApnId", ctx));
				}
			}
			
		}
	}
}
