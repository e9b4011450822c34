/*
 * Runs a native proxy server on its own thread, using the wsld library, which is loaded once per
 * process. The constructor stores the context and package manager in static fields, so every
 * static helper needs an instance to have been built first. run() sends the blocked-uid list for
 * the current network to native code. It then sends one serialized Settings message per network
 * class through setSettings before it enters handleHTTP. terminate() calls stopServer. Until the
 * library is loaded, the static native wrappers do nothing, or return -1.
 */
package com.albetor.android.matoid.service.mtunnel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.albetor.android.matoid.service.mtunnel.Config.Settings;
import com.albetor.android.matoid.service.mtunnel.Config.WorkMode;
import com.albetor.android.matoid.service.vpn.Util;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.DataFileManager;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;

import java.util.StringTokenizer;

public class HttpHandler extends Thread {
	//Member Variable
	private int mode  = -1; //iptables, vpn or sdk
	
	 private static final String TAG = "Mtunnel";
	 /**
	  * Process-wide flag. It guards the one-time library load and every static native wrapper
	  * below. It is volatile so other threads see it once the constructor sets it.
	  */
	 private static volatile boolean isLoadLibrary =false;
	 /**
	  * Static, but each constructor call overwrites it, so all static helpers use the context of
	  * the latest instance.
	  */
	 private static Context context;
	 private static PackageManager packageManager;
    private native int getVersion();
    private native void handleHTTP();
    private native void stopServer();
    private static native int getBindPort();
    private static native void resetBlockedUids(final int[] blockedUids);
    private static native void setCompressionType(int type);
    private static native void setBypassRemoteProxy(boolean bypassRemoteProxy);    
    private native void setSettings(byte[] msg,int soRcvBuf);
    private native void resetTunnel();

    public static boolean applyPatch(final String patchPath, final String oldExePath, final String patchedExePath) {
        return false;
    }

	public HttpHandler (Context context, int mode)
	{
		this.context = context;
		this.packageManager = context.getPackageManager();
		this.mode = mode;
		// Restored before any settings are built, because setSettingsAction reads the ProxyAddress
		// host and port.
		ProxyAddress.restore(context);
		if(!isLoadLibrary)
		{
		    DataFileManager.copyAssetsToFiles(context);
			System.loadLibrary("wsld");
			// Set only after loadLibrary returns. If loading throws, the flag stays false and a
			// later construction tries again.
			isLoadLibrary = true;
		}
	}
	
	public void resetTunnelByNetWorkChange() {	
		resetTunnel();
	}
	
	
	/**
	 * Builds one Settings message for the given network class and passes its bytes to native
	 * setSettings, together with a receive-window value. The mode picks the listen host and work
	 * mode. Mode -1 throws, and any value outside -1..2 leaves both unset.
	 */
	private void setSettingsAction (NetworkType networkState) {
		int socketRcvWndSize = 0;
		Settings.Builder mtunnelSettings = Settings.newBuilder();
		switch (mode) {
		case -1:
			throw new RuntimeException("Unkonw Mode Error!");
		case 0:
			mtunnelSettings.setHost("127.0.0.1");
			mtunnelSettings.setWorkMode(WorkMode.IPTABLES);
			break;
		case 1:
			mtunnelSettings.setHost("0.0.0.0");	
			mtunnelSettings.setWorkMode(WorkMode.VPN);	
			break;
		case 2:
			mtunnelSettings.setHost("127.0.0.1");
			mtunnelSettings.setWorkMode(WorkMode.SDK);
			break;
		default:
			break;
		}
		mtunnelSettings.setPort(8123);
		mtunnelSettings.setBypassRemote(false);
		mtunnelSettings.setRemoteHost(ProxyAddress.getHost());
		mtunnelSettings.setRemotePort(ProxyAddress.getPort());
		mtunnelSettings.setPackageName(context.getPackageName());
		mtunnelSettings.setDeviceId(NetworkDescriptor.getDeviceId2(context));
		mtunnelSettings.setCompressionType(ConnectionChecker.getConnectionType(context));
		mtunnelSettings.setFilesDir(getFilesDir());
		
		
		// Each network class sets the low-bandwidth flag and the second argument to setSettings:
		// none 0, Wi-Fi 1, 2G 2, 3G 3, 4G 4, NUM_NETWORK_STATES 5. The values 1 to 4 match what
		// getNetworkState returns for the same classes.
		switch (networkState) {
		case NETWORK_NONE:
			mtunnelSettings.setLowBandwidth(true);
			socketRcvWndSize = 0;
			break;
		case NETWORK_2G:
			socketRcvWndSize = 2;
			mtunnelSettings.setLowBandwidth(false);
			break;
		case NETWORK_3G:
			socketRcvWndSize = 3;
			mtunnelSettings.setLowBandwidth(false);
			break;
		case NETWORK_4G:
			socketRcvWndSize = 4;
			mtunnelSettings.setLowBandwidth(false);
			break;
		case NETWORK_WIFI:
			socketRcvWndSize = 1;
			mtunnelSettings.setLowBandwidth(true);
			break;
		case NUM_NETWORK_STATES:
			mtunnelSettings.setLowBandwidth(true);
			socketRcvWndSize = 5;
			break;
		}
		mtunnelSettings.addAllowedHost("1");
		mtunnelSettings.addAllowedHost("feedback.umeng.com");
		mtunnelSettings.setEnabled(false);
		// each entry packs the app uid into the upper 32 bits and a port into the lower 32 bits
		try {
			// If the package is not installed, NameNotFoundException is thrown, printed and
			// skipped, so the later entries are still added.
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.uu.uunavi",
					PackageManager.GET_ACTIVITIES);
			// The cast to long must come before the shift. Java masks int shift counts to five
			// bits, so an int shifted by 32 stays unchanged.
			mtunnelSettings.addAllowedUid((0x03e9L) | ((long)applicationInfo.uid << 32));
			mtunnelSettings.addAllowedUid((0x03eaL) | ((long)applicationInfo.uid << 32));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.tuyoo.doudizhu.main",
					PackageManager.GET_ACTIVITIES);
			mtunnelSettings.addAllowedUid((0x232bL) | ((long)applicationInfo.uid << 32));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.UCMobile",
					PackageManager.GET_ACTIVITIES);
			long  uid = applicationInfo.uid;
			// uid is already a long here, so no cast is needed. For example, uid 10050 with port
			// 80 gives (10050L << 32) | 80.
			mtunnelSettings.addAllowedUid(uid << 32 | 80L);
			mtunnelSettings.addAllowedUid(uid << 32 | 8080L);
			mtunnelSettings.addAllowedUid(uid << 32 | 443L);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		mtunnelSettings.setNetworkDescription(NetworkDescriptor.getNetworkDescription(context));
		// run() calls this method once for each of five network classes, and each call sends a
		// complete message.
		setSettings(mtunnelSettings.build().toByteArray(), socketRcvWndSize);
	}
	
	/**
	 * Resolves a uid to a package name through the static packageManager, after first passing the
	 * uid through Util.uidFor. A name containing a colon is cut at the first colon:
	 * "android.uid.system:1000" becomes "android.uid.system". A null or empty name yields
	 * "unknown".
	 */
	public static String getAppName(int uid) {
		String appName = "";
		uid = Util.uidFor(uid);
		appName = packageManager.getNameForUid(uid);
		if (!TextUtils.isEmpty(appName)) {
			if (appName.contains(":")) {
				appName = appName.substring(0, appName.indexOf(":"));
			}
		} else {
			appName = "unknown";
		}
		return appName;
	}
	
	/**
	 * Returns -1 before the native library is loaded, and otherwise the port that the native
	 * server reports.
	 */
	public static int getBindPortFrom () {
		if(!isLoadLibrary) {
			return -1;
		}
		return getBindPort();
	}
	
	/**
	 * Returns 0 when uid appears in the pipe-separated preference list for the current network,
	 * and 1 otherwise. The Wi-Fi list is used only when the type name is exactly "WIFI". Any other
	 * name, including null, uses the 3G list. Example: list "10012|10045" with uid 10045 gives 0.
	 * A non-numeric token throws NumberFormatException.
	 */
	public static int getPassByUid (int uid) {
		String networkState = MobileOS.getNetworkTypeName(context);
		String uidString;
		String uidList;
		if ("WIFI".equals(networkState)) {
			uidList = PreferenceStore.getStringOrDefault("AllowedUidsWifi", context, "");
			if (uidList.length() > 0) {
				StringTokenizer st = new StringTokenizer(uidList, "|");
				while(st.hasMoreTokens()) {
					uidString = st.nextToken();
					if (uidString.equals("")) {
						continue;
					}
					if (uid == Integer.parseInt(uidString)) {
						return 0;
					}
				}
			}
		} else {
			uidList = PreferenceStore.getStringOrDefault("AllowedUids3G", context, "");
			if (uidList.length() > 0) {
				StringTokenizer st = new StringTokenizer(uidList, "|");
				while(st.hasMoreTokens()) {
					uidString = st.nextToken();
					if (uidString.equals("")) {
						continue;
					}
					if (uid == Integer.parseInt(uidString)) {
						return 0;
					}
				}
			}
		}
		return 1;
	}
	
	
	public static void resetBlockedUidsFrom(final int[] blockedUids) {
		if(!isLoadLibrary) {
			return ;
		}
		
		resetBlockedUids(blockedUids);
	}
	
	/**
	 * Parses the Wi-Fi list into an int array sized by countTokens and sends it to native code. An
	 * empty preference sends null instead. A non-numeric token throws NumberFormatException before
	 * anything is sent.
	 */
	public static void resetBlockedWifiUidsFrom ()
	{
		if(!isLoadLibrary) {
			return ;
		}
		String uidList =  PreferenceStore.getStringOrDefault("AllowedUidsWifi", context, "");
		if(uidList.length() > 0) {
			StringTokenizer st = new StringTokenizer(uidList, "|");
			int[] uids = new int[st.countTokens()];
			int i = 0;
			while(st.hasMoreTokens()) {
				uids[i] = Integer.parseInt(st.nextToken());
				i++;
			}
			resetBlockedUidsFrom (uids);
		} else {
			resetBlockedUidsFrom (null);
		}
	}
	
	/**
	 * Works like the Wi-Fi variant, but reads the 3G list.
	 */
	public static void resetBlocked3GUidsFrom ()
	{
		if(!isLoadLibrary) {
			return ;
		}
		
		String uidList =  PreferenceStore.getStringOrDefault("AllowedUids3G", context, "");

		if(uidList.length() > 0) {
			StringTokenizer st = new StringTokenizer(uidList, "|");
			int[] uids = new int[st.countTokens()];
			int i = 0;
			while(st.hasMoreTokens()) {
				uids[i] = Integer.parseInt(st.nextToken());
				i++;
			}
			resetBlockedUidsFrom (uids);
		} else {
			resetBlockedUidsFrom (null);
		}
	}
	
	public static void setBypassRemoteProxyFrom(boolean bypassRemoteProxy) {
		if(!isLoadLibrary) {
			return ;
		}
		setBypassRemoteProxy(bypassRemoteProxy);
	}
	public static void setCompressionTypeFrom (Context ct) {
		if(!isLoadLibrary) {
			return ;
		}
		// The native side receives the enum's ordinal, so reordering that enum's constants changes
		// the value sent.
		setCompressionType(ConnectionChecker.getConnectionType(ct).ordinal());
	}
	
	@Override
    public void run () {
		// Only one list is sent, Wi-Fi or mobile. If the state is neither, no blocked-uid reset
		// happens.
		if(MobileOS.getNetworkState(context) == com.dalvebex.utils.NetworkType.Wifi) {
			resetBlockedWifiUidsFrom ();
		}
		if(MobileOS.getNetworkState(context) == com.dalvebex.utils.NetworkType.Mobile) {
			resetBlocked3GUidsFrom ();
		}

		// An exception while building settings, such as the one for mode -1, is caught and logged,
		// and handleHTTP is never reached.
		try {
			setSettingsAction(NetworkType.NETWORK_NONE);
			setSettingsAction(NetworkType.NETWORK_2G);
			setSettingsAction(NetworkType.NETWORK_3G);
			setSettingsAction(NetworkType.NETWORK_4G);
			setSettingsAction(NetworkType.NETWORK_WIFI);
			Log.d(TAG, "mtunnel start");
			// Runs on this thread, and "mtunnel end" is logged only after it returns.
			handleHTTP();
			Log.d(TAG, "mtunnel end");
		} catch (Exception e) {
			Log.e(TAG,"handleHTTP start fail!" + e.toString());
		}
	}
	
	
    public void terminate () {
    	{
            Logger.log(TAG, "Signalling native Mtunnel HttpHandler to stop..");
            // Usually called from a thread other than the one running handleHTTP.
            stopServer();
        }
    }
    
    public static String getFilesDir () {
		return "/data/data/com.albetor.android/files";
	}
    
    /**
     * Maps the network type name to 0 (null or unrecognised), 1 for WIFI, 2 for EDGE or GPRS, 3
     * for 3G and 4 for LTE.
     */
    public static int getNetworkState () {
		 String networkState = MobileOS.getNetworkTypeName(context);
		 if(networkState == null)
			 return 0;
		 else if(networkState.equals("WIFI"))
			 return 1;
		 else if(networkState.equals("EDGE") || networkState.equals("GPRS"))
			 return 2;
		 else if(networkState.equals("3G"))
			 return 3;
		 else if(networkState.equals("LTE")) 
		     return 4;
		 else 
			 return 0;
	 }
}
