package com.albetor.android.matoid.service.vpn;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.widget.Toast;

import com.albetor.android.matoid.monitor.NetworkStateMonitor;
import com.dalvebex.firewall.FirewallController;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficNotification;

import java.io.IOException;

/**
 * Local VPN service that establishes the TUN device and runs the watchdog
 * thread which supervises the packet handler threads.
 */
@TargetApi(14)
public class LocalVpnService extends VpnService {
	/**
	 * Set in onCreate under the class lock. getInstance and protectSocket read it, so it stays
	 * null until the service has been created.
	 */
	private static LocalVpnService instance = null;
	private ParcelFileDescriptor tunFd;
	VpnWatchdogThread watchdog;
	/**
	 * Public static state, written only by broadcastVpnState. onCreate skips setup while it is
	 * true.
	 */
	public static boolean isVpnConnected = false;
	/**
	 * Time in milliseconds of the last state broadcast.
	 */
	public static long tick = 0;
	private Builder builder;
	private LocalVpnService$NetWorkChangeBroadcast networkChangeReceiver;

	/**
	 * Constructor
	 */
	public LocalVpnService() {
		Logger.log("LocalVpnService", "LocalVpnService Constructed");
		watchdog = null;
	}

	/**
	 * Terminate the VPN Service.
	 */
	private void stopVpn() {
		Logger.log("LocalVpnService", "Started");

		// Has the watchdog thread started?
		try {
			// The watchdog shuts down its handlers and closes the same descriptor itself. The join
			// waits at most 60 seconds for that.
			if (watchdog != null && watchdog.isAlive()) {
				Logger.log("LocalVpnService", "Terminating VpnWatchdogThread...");
				watchdog.signalStop();
				watchdog.join(60000);
				Logger.log("LocalVpnService",
						"Terminated VpnWatchdogThread successfully");
			}
		} catch (Exception e) {
			Logger.log("LocalVpnService", "Failed terminating the watchdog Thread!");
		}
		// A dead watchdog is dropped too, so the next start command establishes again.
		watchdog = null;

		// Make sure that this vpn fd is closed..
		try {
			Logger.log("LocalVpnService", "Making sure the VPN FD is closed..");

			// tunFd stays null when establish failed or never ran.
			if (tunFd != null) {
				tunFd.close();
			}
		} catch (IOException e) {
			Logger.log("LocalVpnService", "Failed closing the VPN!");
			e.printStackTrace();
		}

		// broadcast disconnected
		broadcastVpnState(false);

		Logger.log("LocalVpnService", "Done");
	}

	/**
	 * Broadcast a VPN State change.
	 * 
	 * @param newStatus
	 *            is the VPN connected?
	 */
	private void broadcastVpnState(boolean newStatus) {
		// The static flag is set before the notification and broadcast, so receivers reading
		// isVpnConnected see the new value.
		isVpnConnected = newStatus;
		String reason;
		reason = isVpnConnected ? "Connected" : "Disconnected";
		TrafficNotification.updateTrafficNotification(this);
		// setPackage limits delivery to this app. The extra is "Connected" or "Disconnected";
		// onStartCommand sends "Connecting" on the same action.
		sendBroadcast(new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE")
				.putExtra("vpn_state", reason).setPackage(getPackageName()));
		tick = System.currentTimeMillis();
		Logger.log("LocalVpnService", "broadcast intent, action="
				+ "VPN_STATE_CHANGE" + ", vpnState=" + reason);
	}

	/**
	 * see if the watchdog is initialized.
	 * 
	 * @return true if a watchdog exists
	 */
	private boolean hasWatchdog() {
		return null != watchdog;
	}

	/**
	 * Waits for the watchdog to start.
	 * 
	 * @return true if the watchdog reported running in time.
	 */
	private boolean waitForWatchdogStart() {
		// Polls isRunning up to 10 times, 500 ms apart, so the caller waits at most about 5
		// seconds. Interruptions are printed and polling continues.
		if (null != watchdog) {
			for (int x = 0; x < 10; x++) {
				if (watchdog.isRunning()) {
					return true;
				}

				// sleep to give the watchdog some time..
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * Get the current VPN Service Instance
	 * 
	 * @return LocalVPNService
	 */
	public static LocalVpnService getInstance() {
		// Only prints a stack trace and still returns null, so protectSocket throws
		// NullPointerException before onCreate has run.
		if (instance == null) {
			try {
				throw new Exception(
						"Trying to use an unconfigured VPN instance!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return instance;
	}

	/**
	 * Prepares this device for VPN connection.
	 * 
	 * @return the intent asking the user for permission, or null if already
	 *         prepared
	 */
	public static Intent getPrepareVpnIntent(Context context) {
		Logger.log("LocalVpnService", String.format("context=%s", context));
		// Returns null once the user has consented. Otherwise the returned intent must be started
		// from an activity.
		return VpnService.prepare(context);
	}

	/**
	 * Protects a socket so that its traffic bypasses the VPN.
	 */
	public static boolean protectSocket(int sock) {
		return getInstance().protect(sock);
	}

	/* Interface Implementations */
	@Override
	public void onCreate() {
		Logger.log("LocalVpnService", "Called");
		// The instance and receiver are replaced only while disconnected. A create during an
		// active VPN keeps the previous ones.
		if (!isVpnConnected) {
			synchronized (LocalVpnService.class) {
				Logger.log("LocalVpnService", "VPN Service configured (last one was "+instance+")");
				instance = this;
			}
			// Listeners start from a known disconnected state.
			broadcastVpnState(false);
			networkChangeReceiver = new LocalVpnService$NetWorkChangeBroadcast(this);
			NetworkStateMonitor.registerVpnReceiver(this,
					networkChangeReceiver);
		}
	}

	@Override
	public void onDestroy() {
		Logger.log("LocalVpnService", "onDestroy - disconnecting the VPN");
		stopVpn();
		// Registered in onCreate and kept across stopVpn, so a VPN started again still hears
		// network changes (its onReceive skips a null watchdog).
		if (networkChangeReceiver != null) {
			unregisterReceiver(networkChangeReceiver);
			networkChangeReceiver = null;
		}
	}

	@Override
	public void onRevoke() {
		Logger.log("LocalVpnService", "disconnecting");
		stopVpn();
		Logger.log("LocalVpnService", "VPN Revoke completed successfully!");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// return type
		int type = START_STICKY;

		// Sent on every start command, even when nothing is established below.
		sendBroadcast(new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE")
				.putExtra("vpn_state", "Connecting").setPackage(getPackageName()));

		try {
			// establish only without a watchdog and once the VPN is prepared
			boolean needToEstablish = !hasWatchdog()
					&& null == getPrepareVpnIntent(this);

			// Establishment runs only with no watchdog and with consent already granted.
			// START_STICKY is returned in every case.
			if (needToEstablish) {
				// check to see if the threads are still up..
				if (hasWatchdog()) {
					Logger.log(
							"LocalVpnService",
							"VPN Service Threads are still up. Ignoring the reconnection..");
					return type;
				}

				// remember the notification volume so it can be muted while establishing
				AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				// Notification volume is set to 0 around establish and restored afterwards. A
				// volume already at 0 is left untouched.
				int mOriginVolume = mAudioManager
						.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
				Logger.log("LocalVpnService", "Establishing VPN...");

				tunFd = null;
				// A new builder is made on each attempt.
				builder = new Builder();

				// configure the VPN to use our Addr, and set the routes.
				builder.addAddress("198.51.100.10", 32);
				builder.addRoute("0.0.0.0", 0);

				// establish the VPN
				if (mOriginVolume != 0) {
					mAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0,
							0);
				}

				try {
					// A null result and an exception both leave tunFd null, which is handled
					// below.
					tunFd = builder.establish();
				} catch (Exception e) {
					if (mOriginVolume != 0) {
						mAudioManager.setStreamVolume(
								AudioManager.STREAM_NOTIFICATION, mOriginVolume, 0);
					}
				}

				if (mOriginVolume != 0) {
					mAudioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
							mOriginVolume, 0);
				}

				// On failure the flag is stored and the throw reaches the outer catch, which calls
				// stopVpn.
				if (tunFd == null) {
					Toast toast = Toast
							.makeText(this,
									"亲，您的手机VPN模块存在异常，请重新点击开启服务 : )",
									Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					PreferenceStore.putBoolean("is_using_iptables_without_tun",
							true, this);
					Logger.log("LocalVpnService",
							"Failed establishing the VPN connection");
					throw new Exception(
							"Failed establishing the VPN connection!");
				}
				// watchdog.
				watchdog = new VpnWatchdogThread(this, tunFd);

				if (null != watchdog) {
					watchdog.start();
				}

				// A watchdog not reporting running within about 5 seconds is treated as failure.
				if (!waitForWatchdogStart()) {
					Logger.log("LocalVpnService", "waitForWatchdogStart error");
					throw new Exception(
							"Failed starting the VPN watchdogThread!");
				}

				// Connected is broadcast only after the handler threads are up.
				broadcastVpnState(true);

				ConnectionChecker.check(this, false);
				FirewallController.apply(this);
				Logger.log("LocalVpnService", "VPN Service is up and running");
			}
		} catch (Exception e) {
			// Every failure above ends in stopVpn, which broadcasts disconnected.
			e.printStackTrace();
			stopVpn();
		}
		return type;
	}

}
