/*
 * Resets all ten row arrows to right_arrow_gray on every touch event this scroll-view listener
 * receives, whatever row the touch concerns. It returns false so the scroll view still handles the
 * event.
 */
package com.albetor.android;

import android.view.MotionEvent;
import android.view.View;

final class SettingTrafficCombo$7
    implements android.view.View.OnTouchListener
{

    SettingTrafficCombo$7(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // This list must stay in step with the icons $1 highlights; an icon left out here would
        // not be reset by a touch on the scroll view.
        activity.icon1.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon2.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon3.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon4.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon5.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon6.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon7.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon8.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon9.setBackgroundResource(R.drawable.right_arrow_gray);
        activity.icon10.setBackgroundResource(R.drawable.right_arrow_gray);
        return false;
    }

    final SettingTrafficCombo activity;
}
