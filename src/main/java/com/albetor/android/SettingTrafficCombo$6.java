/*
 * Shows the monthly warning percentage while the seek bar moves, and saves it as
 * PreWarnTrafficPerMonth only when the drag ends. One drag therefore writes once and logs one
 * analytics event.
 */
package com.albetor.android;

import android.widget.SeekBar;

import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

final class SettingTrafficCombo$6
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    SettingTrafficCombo$6(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Also runs when onResume sets the progress in code, so the label follows a programmatic
        // change as well as a drag.
        int warnMonth = seekBar.getProgress();
        activity.monthWarnText.setText((new StringBuilder("\u6708\u6D41\u91CF\u63D0\u9192---")).append(warnMonth).append("%").toString());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
        MobclickAgent.onEvent(activity.context, "20130416");
        int warnMonth = seekBar.getProgress();
        activity.monthWarnText.setText((new StringBuilder("\u6708\u6D41\u91CF\u63D0\u9192---")).append(warnMonth).append("%").toString());
        PreferenceStore.putInt("PreWarnTrafficPerMonth", warnMonth, activity.context);
    }

    final SettingTrafficCombo activity;
}
