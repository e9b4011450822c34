/*
 * Broadcast receiver that TabTrafficSaved registers for proxy state changes. When the vpn_state
 * extra equals Connected, it shows a notice dialog if ConnectionChecker says the reconnect notice
 * is due, and otherwise the activity's shared toast. For every broadcast it then calls
 * refreshStats, so the status frame and currentState follow the new state.
 */
package com.albetor.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvebex.utils.ConnectionChecker;

import java.io.Serializable;

public class TabTrafficSaved$VpnStateChangeBroadcast extends BroadcastReceiver {
    final TabTrafficSaved activity;

    @Override
    public void onReceive(Context context, Intent intent) {
	Serializable state = intent.getSerializableExtra("vpn_state");

	if (state.equals("Connected")) {
	    if (ConnectionChecker.shouldShowReconnectNotice(context)) {
		new AlertDialog.Builder(context).setTitle("温馨提示：")
				.setIcon(android.R.drawable.ic_dialog_info).setMessage("服务启动后会断开网络几秒钟，请稍等！")
				.setNeutralButton("我知道了", new TabTrafficSaved$VpnStateChangeBroadcast$1(this)).show();
	    } else {
		if (activity.toast != null) {
		    activity.toast.setText("服务启动成功!");
		    // 1 is the value of Toast.LENGTH_LONG.
		    activity.toast.setDuration(1);
		    activity.toast.show();
		}
	    }

	}
	activity.refreshStats();
    }

    public TabTrafficSaved$VpnStateChangeBroadcast(
		TabTrafficSaved activity) {
	    this.activity = activity;
	}

}
