package com.albetor.android.matoid.service.iptables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.albetor.android.R;
import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.albetor.android.matoid.service.vpn.Util;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;

/**
 * Worker that sets up the proxy off the main thread and posts result codes to the service handler.
 */
final class ProxyService$2 extends Thread
{
  ProxyService$2(ProxyService proxyService)
  {
    bindPort = 0;
    service = proxyService;
  }

  int bindPort ;

  /**
   * Tries up to 8 times, 100 ms apart (about 0.8 s), until HttpHandler reports a positive port;
   * throws if none comes.
   */
  @SuppressLint("HandlerLeak")
private void findBindPort() throws Exception {
      	 int i = 0;
      	 bindPort = 0;
           while (i < 8) {
          	 i++;
          	 bindPort = HttpHandler.getBindPortFrom();
               if (bindPort > 0) {
              	 
               	 Logger.log("ProxyService", "get port " + bindPort);
                   return;
               }
               Thread.sleep(100);
           }
           throw new Exception("Failed Bind Port!");
      }

      /**
       * type is handed to the watchdog, which passes it on to HttpHandler as its port argument.
       */
      private void startWatchdog(Context context, int type) throws Exception {
          ProxyService proxyService = service;
          proxyService.watchdogThread = new IptablesWatchdogThread(context,type);
          proxyService.watchdogThread.start();

          // The bind port is looked up only after the watchdog reports it is running.
          if (!proxyService.waitForWatchdogStart()) {
          	Logger.log("ProxyService", "waitForWatchdogStart error");
              throw new Exception("Failed starting the Iptables watchdogThread!");
          }
          findBindPort();
      }

      private boolean setupConnection(Context context) {
          try {
              ProxyService proxyService = service;
              // Clears earlier rules and any old watchdog first, so every setup starts from a
              // clean slate.
              proxyService.disconnect();
              boolean success = true;
              // Rooted or ICS-and-newer devices use iptables; all others go through an APN.
              if(ConnectionChecker.isRooted() || MobileOS.isIcsOrNewer()) {
            	  startWatchdog(context,0);
                  int port = bindPort;
                  String command = "";
                  int appuid = context.getPackageManager().getApplicationInfo("com.albetor.android", PackageManager.GET_UNINSTALLED_PACKAGES).uid;
                  // The owner match limits the nat rules to this package's uid.
                  command = Util.decrypt("uZ1iJVcVSKnFq9xZcaiZ2s/RVW6k6dmNu8Msq3XucCVrV3jzlTLQty2Do/nAGv8NszbIRvHpsw9vkOLjgldeLg==").replace("-d 0.0.0.0", "").replace("-t nat", "-t nat -m owner --uid-owner " + appuid);
                  String alternateRules = Util.decrypt("Myjml3ybegk1H9i41qYfuAL+4XYI9KdxE3SDFr9HKVMKetRNbZeXlD5hp8iFara3dK4W/SRboP5ijkeQV7rKf21J5olVmDlJ");
                  String defaultRules = Util.decrypt("G0kZ9CP0B+dff3WngpX0YP/DSviSX3mZnMxXjz4Oaq/aRoQUwLEkPuYxHAvqiFscNpzlZL16R9D5jf5K9eC1JJ1hcTbuOJPCtAN+C2wjxOFiVPaZKn6WBQ==");
                  if(ConnectionChecker.isAlternateMode()) {
                	  command += alternateRules;
                  } else {
                	  command += defaultRules;
                  }
                  // Placeholders in the rule text are replaced: "iptables" by the device binary
                  // path, "8123" by the bound port.
                  command = command.replace("iptables",ConnectionChecker.getIptablesPath());
                  command = command.replace("8123",String.valueOf(port));
                  ConnectionChecker.runCommand(command);
              } else {
            	  startWatchdog(context,2);
            	  int port = bindPort;
                  String authString = proxyService.getResources().getString(R.string.admin_apn_url);
                  if (ConnectionChecker.setupApn(context, String.valueOf(port), proxyService.getResources().getString(R.string.admin_apn_name)) == true) {
                	  ConnectionChecker.setApnMode(context, true);
                	  Logger.log("ProxyService", "APN服务-------启动成功------setAPNmode true----------！");
                	  success = true;
                  } else {
                	 ConnectionChecker.setApnMode(context, false);
                 	 Logger.log("ProxyService", "APN服务-------启动失败------setAPNmode false----------！");
                 	 success = false;
                 	 throw new Exception("Setting Apn Fail!");
                  }
              }
              return success;
          } catch (Exception e) {
              // Any failure, including a failed APN setup, makes the method return false.
              Log.e("ProxyService", "Error setting up port forward during connect", e);
          }
          return false;
      }
  
  @Override
  public final void run()
  {
	// The connection is checked only after setup succeeded. Result 2 or 3 is always followed by 1,
	// which clears busy.
	if ((setupConnection(service)) && (ConnectionChecker.checkConnection(bindPort, ConnectionChecker.isRooted()))) {
	      service.handler.sendEmptyMessage(2);
	} else {
	      service.handler.sendEmptyMessage(3);
	}
    service.handler.sendEmptyMessage(1);
    super.run();
  }

  final ProxyService service;
}
