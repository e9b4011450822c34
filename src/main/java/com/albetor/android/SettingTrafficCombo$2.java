/*
 * Handles taps on the three on/off rows. Each case flips one stored boolean, swaps the switch
 * image between switch_on and switch_off, and enables or disables the controls that depend on it.
 * The two warning toggles then call SettingTrafficCombo.syncTraffic. The free-time toggle works
 * from the activity's freeTimeSwitchOn field, which onCreate loaded, while the warning toggles
 * re-read their current value from PreferenceStore on every tap.
 */
package com.albetor.android;

import android.view.View;

import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

final class SettingTrafficCombo$2 implements android.view.View.OnClickListener
{

    SettingTrafficCombo$2(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.free_time_switch_row: 
        	// The field is flipped first and then written, so the field and the preference stay
        	// equal. The three free-time rows are enabled only while it is true.
        	this.activity.freeTimeSwitchOn = !this.activity.freeTimeSwitchOn;
            if(this.activity.freeTimeSwitchOn)
            {
                this.activity.freeTimeSwitchIcon.setImageResource(R.drawable.switch_on);
                this.activity.freeTimeAmountRow.setEnabled(true);
                this.activity.freeTimeTrafficRow.setEnabled(true);
                this.activity.freeTimeTypeRow.setEnabled(true);
            } else {
                this.activity.freeTimeSwitchIcon.setImageResource(R.drawable.switch_off);
                this.activity.freeTimeAmountRow.setEnabled(false);
                this.activity.freeTimeTrafficRow.setEnabled(false);
                this.activity.freeTimeTypeRow.setEnabled(false);
            }
            PreferenceStore.putBoolean("free_time_switch", this.activity.freeTimeSwitchOn, this.activity.context);
        	return;
        case R.id.warn_over_row: 
        	MobclickAgent.onEvent(activity.context, "20130415");
            // warnOver holds the value from before the tap, so the true branch below is the one
            // that turns the warning off.
            boolean warnOver = PreferenceStore.getBoolean2("IsWarnTrafficOver", activity.context);
            PreferenceStore.putBoolean("IsWarnTrafficOver", !warnOver, activity.context);
            // Both re-warn flags are set to true whichever way the switch moves.
            PreferenceStore.putBoolean("warn_again", true, activity.context);
            PreferenceStore.putBoolean("TrafficOverWarnAgain", true, activity.context);
            if(warnOver)
            {
                activity.warnOverIcon.setImageResource(R.drawable.switch_off);
                activity.monthWarnSeekBar.setEnabled(false);
                activity.warnScreenRow.setEnabled(false);
            } else {
                activity.warnOverIcon.setImageResource(R.drawable.switch_on);
                activity.monthWarnSeekBar.setEnabled(true);
                activity.warnScreenRow.setEnabled(true);
            }
            SettingTrafficCombo.syncTraffic(activity.context);
        	return;
        case R.id.warn_screen_row: 
        	// Same old-value pattern as the over-limit toggle: true here means the screen warning
        	// is being switched off.
        	boolean screenWarn = PreferenceStore.getBoolean2("IsScreenWarn", activity.context);
            PreferenceStore.putBoolean("IsScreenWarn", !screenWarn, activity.context);
            if(screenWarn)
                activity.screenWarnIcon.setImageResource(R.drawable.switch_off);
            else
                activity.screenWarnIcon.setImageResource(R.drawable.switch_on);
            SettingTrafficCombo.syncTraffic(activity.context);
        	return;
        }
    }

    final SettingTrafficCombo activity;
}
