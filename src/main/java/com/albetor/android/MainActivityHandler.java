/*
 * Sends messages to a MainActivity that is held only through a WeakReference. Code 100 fetches
 * traffic-saving data and code 1 refreshes the view; other codes only reach the base Handler.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class MainActivityHandler extends Handler
{
	WeakReference<MainActivity> activityRef;
	
	public MainActivityHandler(MainActivity mainActivity) {
		activityRef = new WeakReference<MainActivity>(mainActivity);
	}

	@Override
	public void handleMessage(Message msg)
	{
		// Once the activity has been garbage-collected, the message is dropped. The weak reference
		// means a pending message does not keep a finished activity in memory.
		MainActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
        
        switch (msg.what) {
        case 100:
        	activity.fetchTrafficSavingData();
        	break;
        case 1:
        	activity.updateView();
        	break;
        }
        
        super.handleMessage(msg);
	}
}
