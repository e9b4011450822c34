/*
 * Debounced clicks on the top bar's add and search buttons and on the overlay view.
 */
package com.albetor.android;

import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class MainActivity$15 extends DebouncedClickListener
{
	final MainActivity activity;
	
	MainActivity$15(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override	
	public final void onDebouncedClick(final View view) {
		switch (view.getId())
        {
            case R.id.top_add:
            {
                // Delegates to a static helper on the activity and passes the activity in
                // explicitly.
                MainActivity.onTopButtonClick(this.activity);
                break;
            }
            case R.id.top_search:
            {
                // Focus is requested before the panel toggles, so the search input already holds
                // focus when the panel changes state.
                this.activity.searchInput.requestFocus();
                this.activity.toggleSearchPanel();
                break;
            }
            case R.id.overlay:
            {
            	// GONE rather than INVISIBLE, so the overlay stops taking touches and no longer
            	// takes part in layout.
            	this.activity.overlayView.setVisibility(View.GONE);
            	break;
            }
        }			
	}
}
