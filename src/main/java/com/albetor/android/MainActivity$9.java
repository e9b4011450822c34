package com.albetor.android;

import android.content.Context;
import android.content.DialogInterface;

import com.albetor.net.vpn.VpnManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Dialog button listener that starts the VPN with the context captured at creation, then logs
 * analytics event "201301".
 */
final class MainActivity$9 implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	private final Context context;
	
	MainActivity$9(final MainActivity activity, final Context context)
    {
        this.activity = activity;
        this.context = context;
    }
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// The VPN start uses the captured context, while the analytics event uses the activity's
		// own context field; the two can differ.
		VpnManager.start(this.context);
        MobclickAgent.onEvent(this.activity.context, "201301");		
	}
}
