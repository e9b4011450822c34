package com.albetor.android;

import android.view.View;

import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

/**
 * Settings that change the moment their row is clicked: the free-time switch, the over-limit
 * warning and the screen warning.
 */
final class SettingTrafficCombo$2 implements android.view.View.OnClickListener
{

    SettingTrafficCombo$2(SettingTrafficCombo settingtrafficcombo)
    {
        activity = settingtrafficcombo;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case 2131427664: 
        	// The field flips first; the icon, the row states and the "free_time_switch"
        	// preference then follow the new value.
        	this.activity.freeTimeSwitchOn = !this.activity.freeTimeSwitchOn;
            if(this.activity.freeTimeSwitchOn)
            {
                this.activity.freeTimeSwitchIcon.setImageResource(2130837850);
                this.activity.freeTimeAmountRow.setEnabled(true);
                this.activity.freeTimeTrafficRow.setEnabled(true);
                this.activity.freeTimeTypeRow.setEnabled(true);
            } else {
                this.activity.freeTimeSwitchIcon.setImageResource(2130837849);
                this.activity.freeTimeAmountRow.setEnabled(false);
                this.activity.freeTimeTrafficRow.setEnabled(false);
                this.activity.freeTimeTypeRow.setEnabled(false);
            }
            PreferenceStore.putBoolean("free_time_switch", this.activity.freeTimeSwitchOn, this.activity.context);
        	return;
        case 2131427719: 
        	MobclickAgent.onEvent(activity.context, "20130415");
            // The branches below test the old value, so warnOver being true means the warning has
            // just been turned off.
            boolean warnOver = PreferenceStore.getBoolean2("IsWarnTrafficOver", activity.context);
            PreferenceStore.putBoolean("IsWarnTrafficOver", !warnOver, activity.context);
            // Both re-warn flags are set on every toggle, so a warning can fire again after the
            // setting changes.
            PreferenceStore.putBoolean("warn_again", true, activity.context);
            PreferenceStore.putBoolean("TrafficOverWarnAgain", true, activity.context);
            if(warnOver)
            {
                activity.warnOverIcon.setImageResource(2130837849);
                activity.monthWarnSeekBar.setEnabled(false);
                activity.warnScreenRow.setEnabled(false);
            } else {
                activity.warnOverIcon.setImageResource(2130837850);
                activity.monthWarnSeekBar.setEnabled(true);
                activity.warnScreenRow.setEnabled(true);
            }
            // Schedules the alarm only if syncing is enabled and none is pending.
            SettingTrafficCombo.syncTraffic(activity.context);
        	return;
        case 2131427728: 
        	boolean screenWarn = PreferenceStore.getBoolean2("IsScreenWarn", activity.context);
            PreferenceStore.putBoolean("IsScreenWarn", !screenWarn, activity.context);
            if(screenWarn)
                activity.screenWarnIcon.setImageResource(2130837849);
            else
                activity.screenWarnIcon.setImageResource(2130837850);
            SettingTrafficCombo.syncTraffic(activity.context);
        	return;
        }
    }

    final SettingTrafficCombo activity;
}
