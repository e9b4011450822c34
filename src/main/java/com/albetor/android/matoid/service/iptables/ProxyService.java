package com.albetor.android.matoid.service.iptables;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.albetor.android.R;
import com.albetor.android.ShutDownActivity;
import com.albetor.android.matoid.monitor.NetworkStateMonitor;
import com.dalvebex.firewall.FirewallController;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.TrafficNotification;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Foreground service that sets up the proxy (iptables or APN) on a worker thread and reports its
 * state through PROXY_STATE_CHANGE broadcasts.
 */
public class ProxyService extends Service
{
  /**
   * Parameter types for looking up setForeground, startForeground and stopForeground by
   * reflection.
   */
  private static final Class<?>[] SET_FOREGROUND_SIG = {
    boolean.class
  };
  private static final Class<?>[] START_FOREGROUND_SIG = {
    int.class, Notification.class
  };
  private static final Class<?>[] STOP_FOREGROUND_SIG = {
    boolean.class
  };
  /**
   * Weak, so the static field does not keep a destroyed service alive; isRunning clears it once
   * the referent is gone.
   */
  static WeakReference<ProxyService> instance = null;
  Notification notification;
  NotificationManager notificationManager;
  private Intent shutDownIntent;
  PendingIntent contentIntent;
  private ProxyService$NetWorkChangeBroadcast networkChangeReceiver;
  Method setForegroundMethod;
  Method startForegroundMethod;
  private Method stopForegroundMethod;
  IptablesWatchdogThread watchdogThread = null;
  SharedPreferences prefs = null;
  Object[] setForegroundArgs = new Object[1];
  Object[] startForegroundArgs = new Object[2];
  private Object[] stopForegroundArgs = new Object[1];

  final Handler handler = new ProxyService$1(this);

  /**
   * Uses stopForeground(true) when it exists; otherwise cancels the notification by id and calls
   * setForeground with false.
   */
  private void stopForegroundCompat(int id)
  {
    if (this.stopForegroundMethod != null)
    {
      this.stopForegroundArgs[0] = Boolean.valueOf(true);
      // Reflection failures are swallowed, so stopping the foreground state never throws here.
      try
      {
        this.stopForegroundMethod.invoke(this, this.stopForegroundArgs
          );
      }
      catch (InvocationTargetException e)
      {
      }
      catch (IllegalAccessException e)
      {
      }
    }
    else
    {
      this.notificationManager.cancel(id);
      this.setForegroundArgs[0] = Boolean.valueOf(false);
      invokeMethod(this.setForegroundMethod
        );
    }
  }

  /**
   * Reflection errors are ignored, so callers cannot tell whether the call took effect.
   */
  final void invokeMethod(Method method)
  {
    try
    {
      method.invoke(this, this.startForegroundArgs);
    }
    catch (InvocationTargetException e)
    {
    }
    catch (IllegalAccessException e)
    {
    }
  }

  /**
   * True only while instance still refers to a live service; a cleared reference is reset to null.
   */
  public static final boolean isRunning()
  {
    boolean running = false;
    if (instance != null)
    {
      if (instance.get() == null)
        instance = null;
      else
        running = true;
    }
    return running;
  }

  /**
   * Removes firewall rules (rooted devices only), then stops the watchdog and waits up to 60 s for
   * it to end.
   */
  final void disconnect()
  {
	Logger.log("ProxyService", "------onDisconnect-----isRood = " + ConnectionChecker.isRooted());
	ConnectionChecker.cleanUp(this);	
	if (ConnectionChecker.isRooted())
	{
	  FirewallController.reset(this);
	  ConnectionChecker.resetRules();
	}
    try
    {
      if ((this.watchdogThread != null) && (this.watchdogThread.isAlive()))
      {
        Logger.log("ProxyService", "Terminating VpnWatchdogThread...");
        this.watchdogThread.signalStop();
        this.watchdogThread.join(60000L);
        this.watchdogThread = null;
        Logger.log("ProxyService", "Terminated VpnWatchdogThread successfully");
      }
    }
    catch (Exception e)
    {
      Logger.log("ProxyService", "Failed terminating the watchdog Thread!");
    }
  }

  /**
   * Polls up to 10 times, 500 ms apart, so it gives up after about 5 s; false when no watchdog
   * exists.
   */
  final boolean waitForWatchdogStart()
  {
    boolean started = false;
    if (this.watchdogThread != null)
    {
      for (int i = 0; i < 10; i++)
      {
        if (this.watchdogThread.isRunning())
        {
          started = true;
          break;
        }
        try
        {
          Thread.sleep(500L);
        }
        catch (InterruptedException e)
        {
	      e.printStackTrace();
        }
      }
    }
    return started;
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    this.notificationManager = ((NotificationManager)getSystemService(NOTIFICATION_SERVICE));
    shutDownIntent = new Intent(this, ShutDownActivity.class);
    shutDownIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Tapping the notification opens ShutDownActivity.
    this.contentIntent = PendingIntent.getActivity(this, 0, shutDownIntent, 0);
    this.notification = new Notification();
    this.networkChangeReceiver = new ProxyService$NetWorkChangeBroadcast(this);
	NetworkStateMonitor.registerProxyReceiver(this, this.networkChangeReceiver);
    // If either startForeground or stopForeground is missing, both are treated as missing.
    try
    {
      this.startForegroundMethod = getClass().getMethod("startForeground", START_FOREGROUND_SIG);
      this.stopForegroundMethod = getClass().getMethod("stopForeground", STOP_FOREGROUND_SIG);
    }
    catch (NoSuchMethodException e)
    {
      this.stopForegroundMethod = null;
      this.startForegroundMethod = null;
    }
    try
    {
      this.setForegroundMethod = getClass().getMethod("setForeground", SET_FOREGROUND_SIG);
    }
    catch (NoSuchMethodException e)
    {
      // setForeground is only needed where startForeground is missing
      if (this.startForegroundMethod == null)
        throw new IllegalStateException("OS doesn't have Service.startForeground OR Service.setForeground!");
    }
  }

  @Override
  public void onDestroy()
  {
	// Busy is set for the whole teardown and cleared only at the end.
	ConnectionChecker.setBusy(true);
    stopForegroundCompat(1);
    this.notification.icon = R.drawable.ic_launcher_gray;
    this.notification.tickerText = "断开连接";
    this.notification.flags = Notification.FLAG_AUTO_CANCEL;
    ConnectionChecker.prepareNotification(this);
	this.notification.setLatestEventInfo(this, getString(R.string.app_name), "mato代理服务停止", this.contentIntent);
    // The stop notice uses id 0 and is cancelled again once disconnect returns.
    this.notificationManager.notify(0, this.notification);
    disconnect();
    // Registered in onCreate and kept across disconnect, so a reconnect still hears network changes.
    unregisterReceiver(this.networkChangeReceiver);
    try
    {
      this.notificationManager.cancel(0);
    }
    catch (Exception e)
    {
    }
    // Cleared before the Disconnected broadcast, so receivers already see isRunning() as false.
    instance = null;
    TrafficNotification.updateTrafficNotification(this);
    sendBroadcast(new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE").putExtra("vpn_state", "Disconnected").setPackage(getPackageName()));
    ConnectionChecker.setBusy(false);
    super.onDestroy();
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    // Start requests while connected are ignored; message 0 marks busy before the connect thread
    // starts.
    if (!isRunning())
    {
      this.handler.sendEmptyMessage(0);
      new ProxyService$2(this).start();
    }
  }
}
