/*
 * Adapter that forwards each value from a ValueListener source to MainActivity.setPage, unchanged.
 */
package com.albetor.android;

import com.dalvebex.view.ValueListener;

final class MainActivity$16 implements ValueListener
{
	final MainActivity activity;
	
	MainActivity$16(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onValue(final int page) {
		this.activity.setPage(page);		
	}
}
