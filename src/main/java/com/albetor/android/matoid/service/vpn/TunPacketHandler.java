package com.albetor.android.matoid.service.vpn;

import android.annotation.SuppressLint;
import android.os.ParcelFileDescriptor;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.utils.Logger;

/**
 * A Thread that hands the TUN device to the native packet handler.
 *
 */
public class TunPacketHandler extends Thread{
	private ParcelFileDescriptor parcelFd = null;
	
	/**
	 * Constructor
	 * 
	 * @param parcelFd ParcelFileDescriptor for this thread.
	 */
	public TunPacketHandler( ParcelFileDescriptor parcelFd ) {
		super();
		this.parcelFd= parcelFd;
	}
	
	/**
	 * Called from the watchdog. This will stop the native loop in handleTun.
	 */
	public final void signalStop(){
		Logger.log("TunPacketHandler", "Signalling native TunPacketHandler to stop..");
		// Called from the watchdog thread while run is blocked in handleTun.
		stopServer();
	}
	
	/**
	 * Runs the native TUN loop. This can block.
	 * 
	 * @param fdTun native fd for tun
	 * @param bindPort bind port of localproxyserver
	 */
	private native void handleTun( int fdTun, int bindPort);
	
	/**
	 * stop the server
	 */
	private native void stopServer();
	
	@SuppressLint("NewApi")
	@Override
	public void run() {
		try {			
			// wait for the local proxy bind port
			int runs = 0;
			int bindPort = 0;
			// Polls for the proxy port up to 8 times, 100 ms apart, about 0.8 seconds in all. It
			// gives up with bindPort still 0.
			while(runs++<8){
				bindPort = HttpHandler.getBindPortFrom();
				if(bindPort > 0) { Logger.log("TunPacketHandler", "get port "+bindPort); break;}				
				Thread.sleep(100);
			}
			
			if(bindPort > 0) {
				// run the native tun loop
				handleTun( parcelFd.getFd(), bindPort);		
				Logger.log("TunPacketHandler", "TunPacketHandler Thread is shutting down gracefully");
			}else Logger.log("TunPacketHandler", "Get BindPort Fail!");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("TunPacketHandler", "Critical Error! Exception thrown from native TunPacketHandler! Going Down..");
		}
		
		Logger.log("TunPacketHandler", "TunPacketHandler Thread is exiting");
	}
}
