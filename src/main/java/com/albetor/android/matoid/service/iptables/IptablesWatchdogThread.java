package com.albetor.android.matoid.service.iptables;

import android.content.Context;

import com.albetor.android.matoid.service.mtunnel.HttpHandler;
import com.dalvebex.utils.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the HttpHandler tunnel thread, restarts it when it dies, and stops the service once
 * watching ends.
 */
public final class IptablesWatchdogThread extends Thread {
	
	private CountDownLatch stopLatch;
	private Context context;
	private int port = 0;
    private volatile boolean running;
    
    private volatile HttpHandler tunnel;
    private int errorCount;
    private Date errorWindowStart;

    public IptablesWatchdogThread(Context context, int type) {
    	this.context = context;
        stopLatch = new CountDownLatch(1);
        // type is stored as port and passed to HttpHandler unchanged.
        this.port = type;
        this.running = false;
    }

    private void startThreads() {
    	Logger.log("IptablesWatchdogThread", "Starting Threads..");
        
        //Connection Handler
        tunnel = new HttpHandler(context, port);
        tunnel.start();
    }

    /**
     * Asks the tunnel to end, waits up to 20 s, then interrupts it if it is still alive.
     */
    private void stopThreads() {
    	Logger.log("IptablesWatchdogThread", "Shutting down threads..");
        if(tunnel !=null){
        	tunnel.terminate();
        }
        if(tunnel != null)
        {
            try{
               	tunnel.join(20000);
            } catch(InterruptedException e){
               	e.printStackTrace();
            }
            
            if(tunnel.isAlive()){
            	tunnel.interrupt();
            }
            tunnel = null;
        }

        Logger.log("IptablesWatchdogThread", "Interrupting alive thread..");
        Logger.log("IptablesWatchdogThread", "Finished Interrupt");
    }

    /**
     * Watches the tunnel thread until the stop latch counts down and restarts it when it dies
     */
    private void watchLoop() {
        while (true) {
            try {
                // Wakes once per second to check the tunnel; returns true once signalStop has been
                // called.
                if (stopLatch.await(1000, TimeUnit.MILLISECONDS)) {
                	Logger.log("IptablesWatchdogThread", "Signaled to stop");
                    break;
                }

                if (!tunnel.isAlive()) {
                    // The count restarts when more than 10 s have passed since the window began.
                    // Deaths at 0, 1, 2, 3, 4 and 5 s give a count of 6, which ends watching.
                    Date errorTime = new Date();

                    /*
                     * Handle possible thread errors. If there's over 5 errors in a 10 second timespace, 
                     * break out and terminate watch.
                     */
                    if (errorTime.getTime() - errorWindowStart.getTime() > 10000) {
                        errorWindowStart = errorTime;
                        errorCount = 0;
                    }
                    errorCount++;
                    if (errorCount > 5) {
                    	Logger.log("IptablesWatchdogThread", "Too many errors " + errorCount + "occurred since '" + errorWindowStart + "'! Throwing Critical Exception!");
                        String message = String.format(
                                "Too Many Errors (%d) Occurred in TimeRange! First error was at: '%s'",
                                errorCount, errorWindowStart);
                        throw new CriticalWatchdogException(this, message);
                    }
                    Logger.log("IptablesWatchdogThread", "Current Errors Count is " + errorCount + "(since '" + errorWindowStart + "')");
                    // Restart threads
                    stopThreads();
                    startThreads();
                }
            } catch (InterruptedException e) {
            	// Interrupts and other IOExceptions are only logged, and watching goes on.
            	Logger.log("IptablesWatchdogThread", "Signaled to stop");
				e.printStackTrace();
            } catch (CriticalWatchdogException e) {
            	Logger.log("IptablesWatchdogThread", "checkLoop Exception");
            	e.printStackTrace();
                /*
                 * If the Watchdog threw a critical exception, break out of the loop(and terminate watch)
                 */
                stopThreads();
                break;
            } catch (IOException e) {
            	Logger.log("IptablesWatchdogThread", "Unexpected Exception caught, will terminate");
				e.printStackTrace();
			}
        }
    }
    
    /**
     * Does nothing before the tunnel is started or after it is stopped.
     */
    public final void onNetworkChanged(){
    	HttpHandler handler = tunnel;
    	if(handler != null){
    		handler.resetTunnelByNetWorkChange();
    	}
    }

    /**
     * Returns true if the Watchdog Thread is running
     */
    public final boolean isRunning() {
        return running;
    }

    /**
     * Notifies the blocking latch that it should give up the block and return
     * control of the thread.
     */
    public final void signalStop() {
        stopLatch.countDown();
    }

    /**
     * Called on start
     */
    @Override
    public final void run() {
        // A latch that has already counted down is unusable, so the watch is skipped
        if (stopLatch.getCount() != 0) {
            errorCount = 0;
            errorWindowStart = new Date();

            // Start the tunnel thread, then block in the watch loop until the latch counts down
            Logger.log("IptablesWatchdogThread", "VpnWatchdogThread Starting..");
            startThreads();
            Logger.log("IptablesWatchdogThread", "Threads are up. Beginning watch..");
            // Set only after the tunnel has started; waitForWatchdogStart polls this flag.
            running =true;
            watchLoop();
            Logger.log("IptablesWatchdogThread", "Shutting down all threads..");
            stopThreads();
            Logger.log("IptablesWatchdogThread", "Going down..Closing VPN");
        }
        Logger.log("IptablesWatchdogThread", "VpnWatchdogThread already ran! Aborting..");
        // context must be the ProxyService itself, or the cast fails; the service is stopped
        // whenever run ends.
        running = false;
        ((ProxyService)context).stopSelf();
    }
}
