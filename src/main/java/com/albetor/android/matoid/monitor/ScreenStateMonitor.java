package com.albetor.android.matoid.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;

import com.albetor.android.PushMessage;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SimpleNotifier;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores mobile traffic at screen-off and, on screen-on, warns with the traffic used meanwhile.
 * Acts only when both warning preferences are on.
 */
@SuppressLint("SimpleDateFormat")
public class ScreenStateMonitor extends BroadcastReceiver {
    private boolean registered = false;
    private Context appContext = null;

    /**
     * Registers only once per instance; later calls keep the first context.
     */
    public final void register(Context inContext) {
        if (!registered) {
            registered = true;
            appContext = inContext;

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            appContext.registerReceiver(this, filter);
        }
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // appContext comes from register, so register must have run before any broadcast arrives.
        if (PreferenceStore.getBoolean2("IsWarnTrafficOver", appContext) && PreferenceStore.getBoolean2("IsScreenWarn", appContext)) {
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                // Values are in KB: mobile rx plus tx bytes divided by 1024, minus the KB stored
                // at screen-off.
                long screenTraffic = (TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()) / 1024
                                   - PreferenceStore.getLongOrZero("TrafficScreenOff", appContext);
                // Warns only if traffic grew and the screen stayed off for more than 3 minutes
                // (180000 ms).
                if (screenTraffic > 0 && (System.currentTimeMillis() - PreferenceStore.getLongOrZero("ScreenOffTime", appContext)) > 3 * 60 * 1000) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    String date = simpleDateFormat.format(new Date(PreferenceStore.getLongOrZero("ScreenOffTime", appContext)));
                    String warnText;
                    // From 1024 KB up the text shows MB with one decimal, e.g. 1536 KB gives "1.5
                    // MB"; below that it shows whole KB.
                    if (screenTraffic >= 1024) {
                        warnText = "从锁屏(" + date + ")至现在总共消耗" + String.format("%.1f MB", screenTraffic / 1024.0) + "流量";
                    }
                    else {
                        warnText = "从锁屏(" + date + ")至现在总共消耗" + screenTraffic + "KB流量";
                    }
                    
                    Intent mainIntent = new Intent(context, PushMessage.class); 
                    mainIntent.putExtra("PUSH_MESSAGE", warnText);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        SimpleNotifier.showNotification(
                                context,
                                mainIntent,
                                warnText,
                                "锁屏流量提醒:",
                                warnText,
                                4862237);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                PreferenceStore.putLong("TrafficScreenOff", (TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes()) / 1024, appContext);
                PreferenceStore.putLong("ScreenOffTime", System.currentTimeMillis(), appContext);
            }
        }
    }
}
