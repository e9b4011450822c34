package com.albetor.android.matoid.service.iptables;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.albetor.android.R;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.TrafficNotification;

import java.lang.ref.WeakReference;

/**
 * Runs on the main thread. Message codes: 0 busy, 1 not busy, 2 connected, 3 connect failed.
 */
final class ProxyService$1 extends Handler
{
  ProxyService$1(ProxyService proxyService)
  {
    this.service = proxyService;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    SharedPreferences.Editor editor = service.prefs.edit();
    switch (msg.what)
    {
    case 0:
      ConnectionChecker.setBusy(true);
      break;
    case 1:
      ConnectionChecker.setBusy(false);
      break;
    case 2:
    	ProxyService proxyService = service;
      	proxyService.notification.icon = R.drawable.ic_launcher_gray;
      	proxyService.notification.tickerText = "已连接 | 马头流量已开启";
      	// Ongoing, so the user cannot swipe the notification away.
      	proxyService.notification.flags = Notification.FLAG_ONGOING_EVENT;
        ConnectionChecker.prepareNotification(proxyService);
      	proxyService.notification.setLatestEventInfo(proxyService, "马头正为您加速省流量", "点击关闭服务", proxyService.contentIntent);
        
        Notification notification = proxyService.notification;
        // Foreground id 1 matches the id that stopForegroundCompat(1) cancels.
        if (proxyService.startForegroundMethod != null)
        {
        	proxyService.startForegroundArgs[0] = 1;
        	proxyService.startForegroundArgs[1] = notification;
        	proxyService.invokeMethod(
        			proxyService.startForegroundMethod
            );
          } else {
      	    proxyService.setForegroundArgs[0] = Boolean.valueOf(true);
      	    proxyService.invokeMethod(
      	    		proxyService.setForegroundMethod
            );
      	    proxyService.notificationManager.notify(1, notification);
          }
        ConnectionChecker.setConnectFailed(proxyService, false);
        // Set only here, so isRunning() turns true only after a successful connect.
        ProxyService.instance = new WeakReference<ProxyService>(proxyService);
        Intent intent = new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE").putExtra("vpn_state", "Connected").setPackage(service.getPackageName());
        service.sendBroadcast(intent);
        TrafficNotification.updateTrafficNotification(proxyService);
        break;
      case 3:
        ConnectionChecker.setConnectFailed(service, true);

        // On failure the service stops itself, which runs the teardown in onDestroy.
        service.stopSelf();
      }
      editor.commit();
      super.handleMessage(msg);
    }
    

  final ProxyService service;
}
