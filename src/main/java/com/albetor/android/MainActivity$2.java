/*
 * Handler that makes the activity's progress view visible on a message with what == 1.
 * MainActivity$3 hides it on what == 0.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The no-argument Handler constructor binds to the looper of the thread that creates it, so
 * messages are handled there.
 */
final class MainActivity$2 extends Handler
{
	final MainActivity activity;
	
	MainActivity$2(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void handleMessage(final Message message) {
		if (message.what == 1) {
			this.activity.progressView.setVisibility(View.VISIBLE);
        }
        super.handleMessage(message);		
	}
}
