package com.albetor.android;

import android.view.MotionEvent;
import android.view.View;

/**
 * Resets every row icon to the released background whenever the scroll view is touched.
 */
final class SettingTrafficCombo$7
    implements android.view.View.OnTouchListener
{

    SettingTrafficCombo$7(SettingTrafficCombo settingtrafficcombo)
    {
        activity = settingtrafficcombo;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.icon1.setBackgroundResource(2130837814);
        activity.icon2.setBackgroundResource(2130837814);
        activity.icon3.setBackgroundResource(2130837814);
        activity.icon4.setBackgroundResource(2130837814);
        activity.icon5.setBackgroundResource(2130837814);
        activity.icon6.setBackgroundResource(2130837814);
        activity.icon7.setBackgroundResource(2130837814);
        activity.icon8.setBackgroundResource(2130837814);
        activity.icon9.setBackgroundResource(2130837814);
        activity.icon10.setBackgroundResource(2130837814);
        // Returns false so the scroll view still scrolls.
        return false;
    }

    final SettingTrafficCombo activity;
}
