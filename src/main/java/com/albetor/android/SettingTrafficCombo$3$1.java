/*
 * Applies a pick in the balance-day list that $3 opens. It stores the 1-based day, schedules a
 * sync, recomputes and stores clearDay, updates the row label, starts a TotalTrafficLoader and
 * closes the dialog.
 */
package com.albetor.android;

import android.content.Context;
import android.content.DialogInterface;

import com.dalvebex.task.TotalTrafficLoader;
import com.dalvebex.utils.DateUtil;
import com.dalvebex.utils.PreferenceStore;

final class SettingTrafficCombo$3$1 implements android.content.DialogInterface.OnClickListener
{

    SettingTrafficCombo$3$1(SettingTrafficCombo$3 rowListener, String days[])
    {
        this.listener = rowListener;
        this.days = days;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        String day = this.days[which];
        // which is the 0-based list index, so picking the third entry stores 3; $3 subtracts one
        // again to pre-check that entry next time.
        PreferenceStore.putInt("Balance_Day", which + 1, this.listener.activity.context);
        SettingTrafficCombo.syncTraffic(this.listener.activity.context);
        // Runs only after Balance_Day is stored, because the call is given just the context and
        // not the picked day.
        long clearDay = DateUtil.getBalanceCycleStart(this.listener.activity.context);
        PreferenceStore.putLong("clearDay", clearDay, this.listener.activity.context);
        this.listener.activity.balanceDayText.setText(day);
        (new TotalTrafficLoader(null, 1)).startTask(new Context[] {
            this.listener.activity.context
        });
        dialog.dismiss();
    }

    private final String days[];
    final SettingTrafficCombo$3 listener;
}
