/*
 * Dispatches four alarm actions by their action string: it restarts the traffic service, runs the
 * combo upload task, sends a usage query while arming a one-shot SMS intercept, or posts usage
 * reminders. The reminder branch reads the combo total, used traffic and saved traffic from
 * preferences to build a summary notification. Unknown actions are ignored.
 */
package com.dalvebex.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import com.albetor.android.PushMessage;
import com.albetor.android.SettingTrafficCombo;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.UploadComboDetailTask;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SimpleNotifier;
import com.dalvebex.utils.SizeFormatter;
import com.dalvebex.utils.TrafficDialogs;

import java.text.DecimalFormat;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if ("com.dalvebex.alarm.action".equals(action)) {
			Intent service = TotalTrafficService.newActionIntent(context,
					TotalTrafficService.ACTION_START_SERVICE);
			context.startService(service);
		}
		else if("upload.combo.detail.alarm.action".equals(action)) {	
			SettingTrafficCombo.clearPendingSync();
			final UploadComboDetailTask uploadTask = new UploadComboDetailTask(context);
			uploadTask.execute(new Void[]{});
		}
		else if ("correction.traffic.alarm.action".equals(action))
		{
			TrafficDialogs.resetDefaultQuery(context);
			MobileOS.sendQueryMessage(context);
			// IsSmsIntercept lets SmsMonitor swallow the reply to this query once, because
			// SmsMonitor clears the flag after a successful parse.
			PreferenceStore.putBoolean("IsSmsIntercept", true, context);			
		}
		else if("push.message.alarm.action".equals(action))  //push消息提醒
		{
			// The prompt to enable the service appears only on a mobile connection with no VPN
			// running, but the usage summary below is posted in every case.
			if (MobileOS.getNetworkState(context).equals(NetworkType.Mobile) && !VpnManager.isVpnRunning(context))
			{
				try {
					Intent pushIntent;	
					pushIntent = new Intent(context, PushMessage.class);
									
					pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					SimpleNotifier.showNotification(context, pushIntent, "流量提醒", "流量提醒", "您尚未开启马头流量，无法享受加速省流量服务，快来开启吧！", 4862234);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			
			// Date parts are read in the GMT+8 zone, and Time.month is zero-based, hence the +1.
			final Time month = new Time("GMT+8");
			month.setToNow();
			int y = month.year;
			int m = month.month + 1;
			int d = month.monthDay;
			String currMonth = y+"年"+m+"月"+d+"日";
			
			DecimalFormat df = new DecimalFormat("0.#");
			// The combo total is multiplied by 1024 to match the unit of GetMonthUsedTraffic. With
			// a total of 500 and usage of 409600 the balance is 102400, so the text says
			// remaining; usage of 600000 gives -88000 and the exceeded wording.
			long totalMonthlyUsage = PreferenceStore.getInt2("Traffic_Combo_Total", context, 0) * 1024;
			long monthlySaved = PreferenceStore.getLongOrZero("Month_Traffic_Saved", context);
			long monthlyBalanceFlow = totalMonthlyUsage
					- PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context);
			
			String flow_str="";
			if(monthlyBalanceFlow>=0){
				flow_str="，剩余";
			}else{
				flow_str="，超出";
			}

			
			// Used traffic is recovered as total minus balance, and the balance is printed as an
			// absolute value because flow_str already carries its sign.
			String pushMessage = currMonth + "，您的流量已使用" + SizeFormatter.formatBytes(totalMonthlyUsage-monthlyBalanceFlow, df) + ""
					+ flow_str
					+ SizeFormatter.formatBytes(Math.abs(monthlyBalanceFlow), df)
					+ "，马头已为您节省了" + SizeFormatter.formatBytes(monthlySaved / 1024L, df) + "";

			Intent pushIntent = new Intent(context, PushMessage.class);
			pushIntent.putExtra("PUSH_MESSAGE", pushMessage);			
			pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				SimpleNotifier.showNotification(context, pushIntent, "流量提醒", "流量提醒", pushMessage, 4862235);//流量节省
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
		
	}

}
