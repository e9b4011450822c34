/*
 * Debounced click listener that only toggles the activity's search panel, whichever view was
 * clicked.
 */
package com.albetor.android;

import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class MainActivity$7 extends DebouncedClickListener
{
	final MainActivity activity;
	
	MainActivity$7(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onDebouncedClick(final View view) {
		this.activity.toggleSearchPanel();		
	}
}
