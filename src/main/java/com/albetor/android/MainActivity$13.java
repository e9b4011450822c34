/*
 * Runnable that calls MainActivity.refreshStatus for the captured activity, so the refresh can be
 * posted to a Handler or a thread.
 */
package com.albetor.android;

final class MainActivity$13 implements Runnable
{
	final MainActivity activity;
	
	MainActivity$13(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void run() {
		MainActivity.refreshStatus(this.activity);
    }
}
