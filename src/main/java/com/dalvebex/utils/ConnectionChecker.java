package com.dalvebex.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.albetor.android.R;
import com.albetor.android.matoid.service.mtunnel.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 代理连接状态、root 命令与 APN 模式工具
 */
public final class ConnectionChecker {

  // 一次开启或关闭最长可能用时；忙碌超过它就算操作超时
  private static final long OPERATION_TIMEOUT = 60000L;

  private static volatile boolean busy = false;
  private static volatile long busySince = 0;
  private static Boolean rooted = null;
  private static Boolean alternateMode = null;
  private static Context appContext = null;

  /**
   * 记下应用 context，把 raw 里的 iptables 和 busybox 装到 files 目录；recheckRoot 为 true 时下次重新检查 root
   */
  public static void check(Context context, boolean recheckRoot) {
    appContext = context.getApplicationContext();
    install(R.raw.iptables, "iptables");
    install(R.raw.busybox_g1, "busybox_g1");
    if (recheckRoot) {
      rooted = null;
    }
  }

  private static void install(int resId, String name) {
    File file = new File(appContext.getFilesDir(), name);
    if (file.exists()) {
      return;
    }
    try {
      InputStream in = appContext.getResources().openRawResource(resId);
      OutputStream out = new FileOutputStream(file);
      byte[] buffer = new byte[4096];
      int count;
      while ((count = in.read(buffer)) > 0) {
        out.write(buffer, 0, count);
      }
      out.close();
      in.close();
      file.setExecutable(true, false);
    } catch (IOException e) {
      Logger.log("ConnectionChecker", "install " + name + " failed: " + e);
    }
  }

  /**
   * 用 check 装好的那份 iptables，不用 PATH 上的
   */
  public static String getIptablesPath() {
    return new File(appContext.getFilesDir(), "iptables").getPath();
  }

  /**
   * 以 root 身份（su）执行脚本，返回退出码；su 无法运行时返回 -1
   */
  public static int runCommand(String script) {
    try {
      Process process = new ProcessBuilder("su").redirectErrorStream(true).start();
      OutputStream in = process.getOutputStream();
      in.write((script + "\nexit\n").getBytes());
      in.close();
      BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String line;
      while ((line = out.readLine()) != null) {
        Logger.log("ConnectionChecker", line);
      }
      return process.waitFor();
    } catch (Exception e) {
      Logger.log("ConnectionChecker", "runCommand failed: " + e);
      return -1;
    }
  }

  /**
   * su 能执行命令即为已 root，结果缓存
   */
  public static boolean isRooted() {
    if (rooted == null) {
      rooted = runCommand("exit 0") == 0;
    }
    return rooted;
  }

  /**
   * 没有 tun 设备时只能走 iptables，需要 root
   */
  public static boolean isVpnSupported() {
    return isRooted();
  }

  /**
   * iptables 不支持 nat REDIRECT 时用另一套规则，结果缓存
   */
  public static boolean isAlternateMode() {
    if (alternateMode == null) {
      String rule = " -t nat -%s OUTPUT -p tcp -d 127.0.0.1 --dport 9 -j REDIRECT --to-ports 9";
      alternateMode = runCommand(getIptablesPath() + String.format(rule, "A")) != 0;
      runCommand(getIptablesPath() + String.format(rule, "D"));
    }
    return alternateMode;
  }

  /**
   * 清掉代理的 nat 转发规则
   */
  public static void resetRules() {
    runCommand(getIptablesPath() + " -t nat -F OUTPUT");
  }

  public static void setBusy(boolean value) {
    busy = value;
    busySince = System.currentTimeMillis();
  }

  public static boolean isConnecting() {
    return busy;
  }

  /**
   * 忙碌太久说明上次开启卡住了：清掉忙碌标志，返回 false 让用户重新点击
   */
  public static boolean isOperationValid() {
    if (busy && System.currentTimeMillis() - busySince > OPERATION_TIMEOUT) {
      busy = false;
      return false;
    }
    return true;
  }

  /**
   * 探测本地代理端口能否连上
   */
  public static boolean checkConnection(int port, boolean rooted) {
    Socket socket = new Socket();
    try {
      socket.connect(new InetSocketAddress("127.0.0.1", port), 3000);
      return true;
    } catch (IOException e) {
      Logger.log("ConnectionChecker", "proxy port " + port + " (rooted " + rooted + ") not reachable: " + e);
      return false;
    } finally {
      try {
        socket.close();
      } catch (IOException e) {
      }
    }
  }

  public static void setConnectFailed(Context context, boolean failed) {
    PreferenceStore.putBoolean("ConnectFailed", failed, context);
  }

  public static void setProxyStopped(Context context, boolean stopped) {
    PreferenceStore.putBoolean("ProxyStopped", stopped, context);
  }

  /**
   * 发代理通知前先清掉上次留下的（id 0 断开、id 1 已连接）
   */
  public static void prepareNotification(Context context) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    manager.cancel(0);
    manager.cancel(1);
  }

  /**
   * 把应用自己的 APN（代理为本地端口）设为首选；先记下原来的首选 APN 供 cleanUp 恢复
   */
  public static boolean setupApn(Context context, String port, String apnName) {
    if (!ApnUtils.selectPreferApnByName(context, apnName)) {
      PreferenceStore.putInt("oldApnId", ApnUtils.getPreferApnId(context), context);
    }
    return ApnUtils.setupApn(context, "", "", "127.0.0.1", port);
  }

  public static void setApnMode(Context context, boolean value) {
    PreferenceStore.putBoolean("ApnMode", value, context);
  }

  public static boolean isUsingApn(Context context) {
    return PreferenceStore.getBoolean2("ApnMode", context);
  }

  /**
   * 切换 APN 会让移动网络断开几秒，这时要提示用户
   */
  public static boolean shouldShowReconnectNotice(Context context) {
    return isUsingApn(context);
  }

  /**
   * 断开或重新连接前调用：准备 iptables，APN 模式下恢复原来的首选 APN
   */
  public static void cleanUp(Context context) {
    check(context, false);
    if (isUsingApn(context)) {
      ApnUtils.setPreferredApn(context, PreferenceStore.getIntOrZero("oldApnId", context));
      setApnMode(context, false);
    }
  }

  /**
   * 压缩率设置（CompressRate）对应的压缩类型；未设置时为中
   */
  public static Config.CompressionType getConnectionType(Context context) {
    String rate = PreferenceStore.getString2("CompressRate", context);
    if (rate.endsWith("不压缩")) {
      return Config.CompressionType.NONE;
    } else if (rate.endsWith("低")) {
      return Config.CompressionType.LOW;
    } else if (rate.endsWith("高")) {
      return Config.CompressionType.HIGH;
    } else if (rate.endsWith("智能")) {
      return Config.CompressionType.SMART;
    }
    return Config.CompressionType.MEDIUM;
  }
}
