/*
 * Reads incoming SMS when auto-query is on, which it is by default. It collects bodies from three
 * fixed sender numbers, parses used traffic from them and stores the result as the month's usage,
 * optionally aborting the broadcast.
 */
package com.dalvebex.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.UsageParser;

public class SmsMonitor extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String extractSMS = "", extractNumber = "";
		if (PreferenceStore.getBooleanDefaultTrue("IsAutoQueryTraffic", context)) {

			if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
				Bundle bundle = intent.getExtras();
				SmsMessage[] messages = null;
				if (bundle != null) {
					Object[] pdus = (Object[]) bundle.get("pdus");
					messages = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					}
					StringBuilder builder = new StringBuilder();
					String address = "";
					for (SmsMessage message : messages) {
						address = message.getDisplayOriginatingAddress();
						// An address containing +86 loses its first three characters before it is
						// compared.
						if(address.contains("+86"))
						{
							address=address.substring(3);
						}
						if (address.equals("10001") || address.equals("10086") || address.equals("10010"))
						{
							builder.append(message.getDisplayMessageBody());
							// Bodies from matching senders are concatenated, and extractNumber
							// ends up as the last matching address, which is passed to the parser.
							extractNumber=address;
						}
					}				

					if(!TextUtils.isEmpty(extractNumber))
					{						
						extractSMS = UsageParser.extractUsage(builder.toString(), extractNumber);
						if (!TextUtils.isEmpty(extractSMS)) 
						{
						   //自动校正成功
							Toast.makeText(
									context,
									"自动校正已用流量成功！\n本月已用" + extractSMS
										+ "MB。", Toast.LENGTH_LONG).show();
							// The parsed value is taken as MB and stored times 1024, so "123.5" is
							// stored as 126464.
							PreferenceStore.putLong("GetMonthUsedTraffic",(long) (Float.parseFloat(extractSMS) * 1024.0F),
									context);
							Boolean boo2 = PreferenceStore.getBoolean2("IsSmsIntercept", context);
							// The intercept flag is one-shot: when the query alarm has set it, the
							// ordered broadcast is aborted so later receivers don't see it, and
							// the flag is cleared.
							if (boo2) {
								abortBroadcast();
								PreferenceStore.putBoolean("IsSmsIntercept", !boo2,
										context);
							}
						}
							
					}
					
				}
			}
			
		}
		
	}
}
