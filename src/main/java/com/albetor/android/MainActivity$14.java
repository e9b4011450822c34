package com.albetor.android;

import android.view.View;

/**
 * The top menu button toggles the side panel, choosing the action from the activity's menuVisible
 * flag.
 */
final class MainActivity$14 implements View.OnClickListener
{
	final MainActivity activity;
	
	MainActivity$14(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(final View view) {
		switch (view.getId())
        {
            case R.id.top_menu: {
                if (this.activity.menuVisible) {
                    this.activity.closePanel();
                    break;
                }
                this.activity.openPanel();
                break;
            }
        }		
	}
}
