package com.albetor.android;

import android.os.Handler;

import com.dalvebex.view.IndexListener;

/**
 * Keeps the page container and the activity's page in step when the index changes.
 */
final class MainActivity$5 implements IndexListener
{
	final MainActivity activity;
	
	MainActivity$5(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onIndexChanged(final int index) {
		this.activity.pageContainer.scrollToScreen(index);
        this.activity.setPage(index);
        // DragConfig.pageSwitching stays set for 800 ms after the change. The Handler binds to the
        // calling thread's looper.
        new Handler().postDelayed(new MainActivity$5$1(this), 800L);			
	}	
}
