package com.albetor.android.matoid.service.vpn;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.utils.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This class is the "Watchdog" - handling threads freeing, error events, and
 * monitoring any of the running threads..
 * 
 */
public final class VpnWatchdogThread extends Thread {

	/**
	 * Count 1. signalStop releases it for good, so each instance watches only once.
	 */
	private CountDownLatch stopLatch;
	private Context context;
	private ParcelFileDescriptor tunFd;
	private volatile HttpHandler httpHandler;
	private UdpHookHandler udpHandler;
	private TunPacketHandler tunHandler;
	private int errorCount;
	private Date errorWindowStart;
	/**
	 * Volatile because waitForWatchdogStart polls it from the service thread.
	 */
	private volatile boolean running;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            context for watchdog.
	 * @param parcelFd
	 *            parcelfd for watchdog.
	 */
	public VpnWatchdogThread(Context context, ParcelFileDescriptor parcelFd) {
		this.context = context;
		this.tunFd = parcelFd;
		this.running = false;
		this.stopLatch = new CountDownLatch(1);
	}

	/**
	 * Monitors the handler threads until signalled to stop.
	 */
	private void watchLoop() {
		// loop forever.
		while (true) {
			// Each second without a stop signal, dead handlers are restarted. A dead TUN handler
			// restarts all three, while UDP and HTTP restart alone. Every restart counts as an
			// error.
			try {
				// await for stop latch
				while (!stopLatch.await(1000, TimeUnit.MILLISECONDS)) {
					// Check that the tun packet handler is up
					if (tunHandler != null && !tunHandler.isAlive()) {
						Logger.log("VpnWatchdogThread",
								"TunPacketHandler has died!");
						countError();
						stopThreads();
						startThreads();
						Logger.log("VpnWatchdogThread",
								"Full Threads restart is done");
						// startThreads replaced every handler, so the other checks are skipped
						// this round.
						continue;
					}
					// Check the UdpHookHandler
					if (udpHandler != null && !udpHandler.isAlive()) {
						Logger.log("VpnWatchdogThread",
								"UdpHookHandler has died! Restarting it...");
						countError();
						udpHandler = new UdpHookHandler(tunFd);
						udpHandler.start();
						Logger.log("VpnWatchdogThread", "UdpHookHandler restart is done");
					}
					// check local proxyserver
					if (httpHandler != null && !httpHandler.isAlive()) {
						countError();
						httpHandler = new HttpHandler(context, 1);
						httpHandler.start();
					}
				}
				// log
				Logger.log("VpnWatchdogThread", "Signaled to stop");
				// get unstuck
				return;
			} catch (InterruptedException e) {
				// An interrupt does not end the loop; watching resumes.
				Logger.log("VpnWatchdogThread", "Signaled to stop");
				e.printStackTrace();
			} catch (WatchdogException e) {
				// After stopThreads all handlers are null, so the loop only waits for the stop
				// signal.
				Logger.log("VpnWatchdogThread", "checkLoop Exception");
				e.printStackTrace();
				stopThreads();
			} catch (IOException e) {
				Logger.log("VpnWatchdogThread",
						"Unexpected Exception caught, will terminate");
				e.printStackTrace();
			}
		}
	}

	/**
	 * tries to close tun fd.
	 */
	private void closeTunFd() {
		if (null != tunFd) {
			try {
				tunFd.close();
				// Nulled only after a successful close, so finalize retries a failed one.
				tunFd = null;
			} catch (IOException e) {
				Logger.log("VpnWatchdogThread",
						"Exception caught when tried to close Tunnel FD");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Track an error..
	 * 
	 * @throws WatchdogException
	 *             when more than 5 errors occurred within 10 seconds
	 */
	private void countError() throws WatchdogException {
		Date nClock = new Date();
		long nError = errorCount;
		// The window restarts after more than 10 s since its start. Errors at 0, 1, 2, 3, 4 and 5
		// s make the sixth throw; an error at 11 s resets the count to 1.
		long nErrorTimeframe = nClock.getTime() - errorWindowStart.getTime();
		if (nErrorTimeframe > 10000L) {
			// reset counts
			errorWindowStart = nClock;
			nError = 0;
		}

		// inc now.
		nError++;
		errorCount = (int) nError;
		if (nError > 5) {
			Logger.log("VpnWatchdogThread", "Too many errors " + nError
					+ "occurred since '" + errorWindowStart
					+ "'! Throwing Critical Exception!");
			String msg = String.format(
					"Too Many Errors (%d) Occurred in TimeRange! First error was at: '%s'",
					nError, errorWindowStart);
			throw new WatchdogException(this, msg);
		} else {
			Logger.log("VpnWatchdogThread", "Current Errors Count is " + nError
					+ "(since '" + errorWindowStart + "')");
		}
	}

	/**
	 * Stop HTTP, UDP, and TUN handler threads.
	 */
	private void stopThreads() {
		Logger.log("VpnWatchdogThread", "Shutting down threads..");
		// stop udp handler
		if (null != udpHandler) {
			// Order: signal UDP, terminate and join HTTP, join UDP, then signal and join TUN. Each
			// join waits at most 20 s, and a thread is interrupted only after a timeout.
			udpHandler.signalStop();
		}
		// stop httphandler
		if(httpHandler != null) httpHandler.terminate();
		// wait for local proxy to shutdown
		if (null != httpHandler) {
			try {
				httpHandler.join(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// kill?!
			if (httpHandler.isAlive()) {
				httpHandler.interrupt();
			}
			httpHandler = null;
		}
		// try waiting for udp handler to return.
		if (null != udpHandler) {
			Logger.log("VpnWatchdogThread", "Joining UdpHookHandler..");
			try {
				udpHandler.join(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// still alive?!
			if (udpHandler.isAlive()) {
				Logger.log("VpnWatchdogThread", "Timeout Occured while waited for udpHookHandler to terminate!");
				udpHandler.interrupt();
			}
			udpHandler = null;
		}
		// wait for tun to return.
		if (null != tunHandler) {
			Logger.log("VpnWatchdogThread", "Terminating TunPacketHandler..");
			tunHandler.signalStop();
			try {
				tunHandler.join(20000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// still alive.
			if (tunHandler.isAlive()) {
				Logger.log("VpnWatchdogThread", "Timeout Occured while waited for tunPacketHandler to terminate!");
				tunHandler.interrupt();
			}
			tunHandler = null;
		}
		Logger.log("VpnWatchdogThread", "Interrupting all alive threads..");
		Logger.log("VpnWatchdogThread", "Finished Interrupt");
	}

	/**
	 * start threads.
	 */
	private void startThreads() {
		// stop them first.
		stopThreads();

		Logger.log("VpnWatchdogThread", "Starting Threads..");

		// start httpHandler
		httpHandler = new HttpHandler(context, 1);
		// HTTP starts first because TunPacketHandler waits only about 0.8 s for its bind port.
		httpHandler.start();

		// start udp handler
		udpHandler = new UdpHookHandler(tunFd);
		udpHandler.start();

		// start tun handler.
		tunHandler = new TunPacketHandler(tunFd);
		tunHandler.start();

		Logger.log("VpnWatchdogThread", "Threads are up!");

	}

	/**
	 * on Network Changed.
	 */
	public final void onNetworkChanged() {
		HttpHandler handler = httpHandler;
		if (null != handler) {
			// Only the HTTP handler reacts to network changes. UDP and TUN are untouched.
			handler.resetTunnelByNetWorkChange();
		}
	}

	/**
	 * check is running.
	 * 
	 * @return is running boolean
	 */
	public final boolean isRunning() {
		return running;
	}

	/**
	 * signal to go stop.
	 */
	public final void signalStop() {
		// Only releases the latch. Handler shutdown and the fd close happen afterwards on the
		// watchdog thread.
		stopLatch.countDown();
	}

	/**
	 * Closes the tunnel FD if it is still open when this object is collected.
	 */
	@Override
	public final void finalize() {
		// Runs only when the collector chooses, so the normal close path is run().
		if (null != tunFd) {
			Logger.log("VpnWatchdogThread",
					"Tunnel FD wasn't closed on finalize.. Will close it now");
			closeTunFd();
		}
	}

	/**
	 * THread::Run()
	 */
	@Override
	public final void run() {
		// Make sure the latch wasn't released..
		if (0 != stopLatch.getCount()) {
			// Reset error state
			errorCount = 0;
			// The error window starts when the watchdog runs.
			errorWindowStart = new Date();

			// Log
			Logger.log("VpnWatchdogThread", "VpnWatchdogThread Starting..");

			// Start and watch.
			startThreads();

			Logger.log("VpnWatchdogThread",
					"Threads are up. Beginning watch..");
			// Set only after startThreads returns; waitForWatchdogStart observes this.
			running = true;
			watchLoop();

			// shut down the threads
			Logger.log("VpnWatchdogThread", "Shutting down all threads..");

			// Shutting down the threads
			stopThreads();

			// close fd
			closeTunFd();

			// log
			Logger.log("VpnWatchdogThread", "Going down..Closing VPN");
		}
		// Reached after a normal stop and when the latch was released before run. The service is
		// then stopped.
		Logger.log("VpnWatchdogThread",
				"VpnWatchdogThread already ran! Aborting..");
		// mark as dead.
		running = false;
		((LocalVpnService) context).stopSelf();
	}

}
