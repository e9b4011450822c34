/*
 * A one-shot thread that injects key code 4 as a synchronous down/up pair and logs any failure.
 */
package com.albetor.android;

import android.app.Instrumentation;
import android.util.Log;

final class MainActivity$11 extends Thread
{
	final MainActivity activity;
	
	MainActivity$11(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	/**
	 * The call runs on this thread because Instrumentation's synchronous send cannot be made from
	 * the main thread.
	 */
	@Override
	public final void run() {
    	try {
    		new Instrumentation().sendKeyDownUpSync(4);
    	}
    	catch (Exception e) {
    		// Any failure, including a refused injection, is only logged with this tag. The thread
    		// then ends without retrying.
    		Log.e("Exception when onBack", e.toString());
    	}
	}
	
}
