/*
 * Touch listener that puts all nine side menu entries back to their plain drawable and grey label,
 * whatever the event is.
 */
package com.albetor.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class MainActivity$18 implements View.OnTouchListener
{
	final MainActivity activity;
	
	MainActivity$18(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	/**
	 * This runs on every touch event, including DOWN, so it is a blanket reset rather than a
	 * release handler. It clears any highlight MainActivity$1 left behind when a touch on the
	 * surrounding area never reached an entry's own UP or CANCEL. The list of resets must stay in
	 * step with the nine entries in MainActivity$1. An entry missing here can stay lit.
	 */
	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		this.activity.iconSetting.setImageResource(R.drawable.others_setting);
        this.activity.labelSetting.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconTrdet.setImageResource(R.drawable.others_trdetail);
        this.activity.labelTrdet.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconBackground.setImageResource(R.drawable.others_background);
        this.activity.labelBackground.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconHelp.setImageResource(R.drawable.others_help);
        this.activity.labelHelp.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconFeedback.setImageResource(R.drawable.others_feedback);
        this.activity.labelFeedback.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconRate.setImageResource(R.drawable.others_rate);
        this.activity.labelRate.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconShare.setImageResource(R.drawable.others_share);
        this.activity.labelShare.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconRecommend.setImageResource(R.drawable.others_recommend);
        this.activity.labelRecommend.setTextColor(Color.rgb(200, 200, 200));
        this.activity.iconAbout.setImageResource(R.drawable.others_about);
        this.activity.labelAbout.setTextColor(Color.rgb(200, 200, 200));
        // The touch is not consumed, so the view and its children still handle it normally.
        return false;	
	}
}
