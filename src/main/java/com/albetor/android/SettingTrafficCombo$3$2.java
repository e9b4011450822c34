/*
 * Applies a pick in the query-cycle list. It stores the index, sets the row label to the same text
 * onResume shows for that index, and turns automatic querying on or off. Turning it on needs a
 * stored AreaName. Without one, the SMS query dialog opens instead and the auto-query flags are
 * left as they were, though the new cycle index is already saved.
 */
package com.albetor.android;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SmsAction;
import com.dalvebex.utils.TrafficDialogs;

/**
 * Handles a pick in the query-cycle list. The index which is stored as IsAutoQueryCycle, 0 to 3
 * in the order of the cycles array in $3.
 */
final class SettingTrafficCombo$3$2
    implements android.content.DialogInterface.OnClickListener
{

    SettingTrafficCombo$3$2(SettingTrafficCombo$3 rowListener)
    {
        this.listener = rowListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PreferenceStore.putInt("IsAutoQueryCycle", which, this.listener.activity.context);
        // TextUtils.isEmpty is true for both null and an empty string, so either one counts as no
        // area set.
        String areaName = PreferenceStore.getString2("AreaName", this.listener.activity.context);
        switch(which)
        {
        // Cases 1, 2 and 3 differ only in their label. Each one sets IsAutoQueryTraffic and
        // IsSmsIntercept to true once an area is known.
        case 1:
            this.listener.activity.autoQueryCycleText.setText("\u6BCF\u5929");
            if(TextUtils.isEmpty(areaName))
            {
                TrafficDialogs.showSmsQueryDialog(this.listener.activity.context, this.listener.activity.operatorText, SmsAction.SMS_SETING);
            } else
            {
                TrafficDialogs.showAutoCorrectNotice(this.listener.activity.context);
                PreferenceStore.putBoolean("IsAutoQueryTraffic", true, this.listener.activity.context);
                PreferenceStore.putBoolean("IsSmsIntercept", true, this.listener.activity.context);
            }
            break;
        // Off cancels the correction alarm and clears IsAutoQueryTraffic; IsSmsIntercept is left
        // as it is.
        case 0:
            this.listener.activity.autoQueryCycleText.setText("\u5173\u95ED");
            MobileOS.cancelCorrectionAlarm(this.listener.activity);
            PreferenceStore.putBoolean("IsAutoQueryTraffic", false, this.listener.activity.context);
            break;
        case 2:
            this.listener.activity.autoQueryCycleText.setText("\u6BCF\u4E09\u5929");
            if(TextUtils.isEmpty(areaName))
            {
                TrafficDialogs.showSmsQueryDialog(this.listener.activity.context, this.listener.activity.operatorText, SmsAction.SMS_SETING);
            } else
            {
                TrafficDialogs.showAutoCorrectNotice(this.listener.activity.context);
                PreferenceStore.putBoolean("IsAutoQueryTraffic", true, this.listener.activity.context);
                PreferenceStore.putBoolean("IsSmsIntercept", true, this.listener.activity.context);
            }
            break;
        case 3:
            this.listener.activity.autoQueryCycleText.setText("\u6BCF\u5468");
            if(TextUtils.isEmpty(areaName))
            {
                TrafficDialogs.showSmsQueryDialog(this.listener.activity.context, this.listener.activity.operatorText, SmsAction.SMS_SETING);
            } else
            {
                TrafficDialogs.showAutoCorrectNotice(this.listener.activity.context);
                PreferenceStore.putBoolean("IsAutoQueryTraffic", true, this.listener.activity.context);
                PreferenceStore.putBoolean("IsSmsIntercept", true, this.listener.activity.context);
            }
            break;
        }
        // The list dialog is dismissed for every index, including when the SMS dialog was opened
        // on top of it.
        dialog.dismiss();
    }

    final SettingTrafficCombo$3 listener;
}
