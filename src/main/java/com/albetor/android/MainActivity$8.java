package com.albetor.android;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalvebex.view.DragConfig;

/**
 * Runs when the page counter's first animation ends. It writes "page/total" into the counter and
 * then starts the fade_out animation on it.
 */
final class MainActivity$8 implements Animation.AnimationListener
{
	final MainActivity activity;
	
	/**
	 * Zero-based page index; the counter shows it plus one.
	 */
	private final int index;
	
	MainActivity$8(final MainActivity activity, final int index)
    {
        this.activity = activity;
        this.index = index;
    }	
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		final TextView counterView = this.activity.pageCounter;
        // The total is never less than the shown page. With index 2 and DragConfig.pageCount 2,
        // the text becomes "3/3" rather than "3/2".
        final StringBuilder append = new StringBuilder(String.valueOf(this.index + 1)).append("/");
        int pageCount;
        if (DragConfig.pageCount < this.index + 1) {
            pageCount = this.index + 1;
        }
        else {
            pageCount = DragConfig.pageCount;
        }
        counterView.setText(append.append(pageCount).toString());
        this.activity.pageCounter.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.fade_out));		
	}
	
	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(final Animation animation) {		
	}	
}
