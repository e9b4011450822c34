/*
 * Refreshes the app's ongoing status notification from stored traffic figures and VPN state, or
 * cancels all of the app's notifications when the IsPermanentNotification preference is off. It
 * reads the month's saved traffic, used traffic and plan total from PreferenceStore, builds either
 * used-and-remaining or used-and-over text plus a progress value, and fills a custom RemoteViews
 * layout. Because the notification id is fixed, each call replaces the previous notification.
 */
package com.dalvebex.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.albetor.android.MainActivity;
import com.albetor.android.R;
import com.albetor.android.TabTrafficSaved;
import com.albetor.net.vpn.VpnManager;

/**
 * 常驻通知栏的流量状态通知
 */
public final class TrafficNotification {

  public static void updateTrafficNotification(Context context) {
    
    // 获取Manager和状态
    NotificationManager nManager = (NotificationManager) context.getSystemService(
        Context.NOTIFICATION_SERVICE);
    boolean isPermanentNotification = PreferenceStore.getBoolean2(
        "IsPermanentNotification", context);
    
    // 不启用常驻通知，直接cancelAll
    if (!isPermanentNotification) {
      // cancelAll also removes the app's notifications posted under other ids, such as those from
      // SimpleNotifier.
      nManager.cancelAll();
      return ;
    }
    
    // 设置Notification基础设置
    Intent intent = new Intent();
    
    // 获取流量相关属性
    long monthTrafficSaved = PreferenceStore.getLongOrZero("Month_Traffic_Saved", context);
    // Dividing by 1048576 turns, for example, 5242880 into 5.0, which is shown as MB.
    float totalMbSaved = (float) (monthTrafficSaved / 1048576.0);
    String statusStr = "迅捷流量正在为您服务";
    if (!VpnManager.isVpnRunning(context)) {
      statusStr = "点击开启加速省流量服务";
      intent.setClass(context, TabTrafficSaved.class);
    } else {
      intent.setClass(context, MainActivity.class);
    }
    
    // 计算套餐流量使用情况
    int trafficCombo = PreferenceStore.getInt2("Traffic_Combo_Total", context, -1);
    // Divides by 1024 and rounds to two decimals: 1000 becomes 0.9765625, round(97.65625) gives
    // 98, and the result is 0.98.
    float used = Math.round((float) (PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context) / 1024.0) * 100.0f) / 100.0f;   
    float percent = 0.0f;  
    // Starts at 1 so that when no plan is set, the overflow branch below, which needs a negative
    // remainder, is skipped.
    float trafficLeft = 1.0f;
    String trafficDesc = "套餐未设置";
    if (trafficCombo <= 0) {
      intent.putExtra("SetCombo", true);
    } else {
      // For example, a plan of 500 with 300 used gives percent 0.6 and 200 left in MB; 2048 left
      // would be shown as 2.0 GB.
      percent = used / trafficCombo;
      trafficLeft = trafficCombo - used;

      // 格式化剩余流量
      String trafficDescRemain;
      if (trafficLeft < 1024.f) {
        trafficDescRemain = String.format("  剩余%.1fMB", trafficLeft);
      } else {
        trafficDescRemain = String.format("  剩余%.1fGB", trafficLeft / 1024.f);
      }
      
      // 格式化已用
      String trafficDescUsed;
      if (used < 1024.f) {
        trafficDescUsed = String.format("已用%.1fMB", used);
      } else {
        trafficDescUsed = String.format("已用%.1fGB", used / 1024.f);
      }
      
      trafficDesc = trafficDescUsed + trafficDescRemain;
    }
    
    // 格式化超额
    if (trafficLeft < 0) {
      String trafficOverflow;
      if (Math.abs(trafficLeft) < 1024.f) {
        trafficOverflow = String.format("  已超额%.1fMB", Math.abs(trafficLeft));
      } else {
        trafficOverflow = String.format("  已超额%.1fGB", Math.abs(trafficLeft) / 1024.f);
      }
      
      String trafficDescUsed;
      if (used < 1024.f) {
        trafficDescUsed = String.format("已用%.1fMB", used);
      } else {
        trafficDescUsed = String.format("已用%.1fGB", used / 1024.f);
      }
      
      trafficDesc = trafficDescUsed + trafficOverflow;
    }
    
    // 避免画超出进度条显示的流量
    percent = percent > 1 ? 1 : percent;
    // The cast truncates, so 0.999 gives 99 and only a percent of 1 or more reaches 100.
    int progress = (int) (percent * 100);
    
    // 设置Intent的数据
    PendingIntent pIntent = PendingIntent.getActivity(context, 0, 
        intent, PendingIntent.FLAG_UPDATE_CURRENT);
    
    // 生成Notification
    Notification notification = new Notification();
    notification.icon = R.drawable.icon;
    
    // 设置主View
    RemoteViews remoteView = new RemoteViews(
        context.getPackageName(), R.layout.traffic_notif);
    
    remoteView.setTextViewText(R.id.text_traffic, String.format("%.1f MB", totalMbSaved));
    remoteView.setTextViewText(R.id.text_traffic_used_left, trafficDesc);
    remoteView.setTextViewText(R.id.text_button_descrip, statusStr);
    // Below 100 the used bar shows the progress; at 100, when the plan is reached or exceeded, the
    // used bar is emptied and the other bar is filled completely.
    if (progress < 100) {
      remoteView.setProgressBar(R.id.pbar_used, 100, progress, false);
      remoteView.setProgressBar(R.id.pbar_left, 100, 0, false);
    } else {
      remoteView.setProgressBar(R.id.pbar_used, 100, 0, false);
      remoteView.setProgressBar(R.id.pbar_left, 100, 100, false);
    }
    
    notification.contentView = remoteView;
    notification.contentIntent = pIntent;
    // The ongoing flag keeps the notification from being dismissed by the user's clear action.
    notification.flags |= Notification.FLAG_ONGOING_EVENT;
    
    // Notify
    nManager.notify(4862233, notification);
  }
  
}
