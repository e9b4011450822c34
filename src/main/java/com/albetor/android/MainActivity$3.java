/*
 * Handler that hides the progress view, making it GONE, on a message with what == 0. Other message
 * codes are only passed to the base class.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class MainActivity$3 extends Handler
{
	final MainActivity activity;
	
	MainActivity$3(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void handleMessage(final Message message) {
		if (message.what == 0) {
			this.activity.progressView.setVisibility(View.GONE);
        }
        super.handleMessage(message);		
	}
}
