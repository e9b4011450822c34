/*
 * Hides the soft keyboard when the watched view loses focus, but only while the window's soft
 * input mode is 0.
 */
package com.albetor.android;

import android.view.View;

final class MainActivity$17 implements View.OnFocusChangeListener
{
	final MainActivity activity;
	
	MainActivity$17(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onFocusChange(final View view, final boolean hasFocus) {
		if (!hasFocus) {
            final int softInputMode = activity.getWindow().getAttributes().softInputMode;
            // 0 means the window has neither a state flag nor an adjust flag set. With any flag
            // set, this listener leaves the keyboard alone.
            final int unspecifiedMode = 0;
            if (softInputMode == unspecifiedMode) {
            	this.activity.hideInput();
            }
        }
		
	}
}
