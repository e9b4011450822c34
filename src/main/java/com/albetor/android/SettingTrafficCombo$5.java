package com.albetor.android;

import android.view.View;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

/**
 * OK and cancel buttons of the free-time range dialog.
 */
final class SettingTrafficCombo$5 extends DebouncedClickListener
{

    SettingTrafficCombo$5(SettingTrafficCombo settingtrafficcombo)
    {
        activity = settingtrafficcombo;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        switch(view.getId())
        {
        case 2131427528: 
            String s = activity.startHourText.getText().toString();
            String s1 = activity.startMinText.getText().toString();
            String s2 = activity.endHourText.getText().toString();
            String s3 = activity.endMinText.getText().toString();
            // All four fields must be filled; otherwise a toast appears and the dialog stays open.
            if(!s.equals("") && !s1.equals("") && !s2.equals("") && !s3.equals(""))
            {
                // 23, 00, 07 and 00 give "23:00-07:00", which $3 splits back. No zero padding is
                // added, so "7" stays "7".
                activity.freeTimeRange = (new StringBuilder(String.valueOf(s))).append(":").append(s1).append("-").append(s2).append(":").append(s3).toString();
                PreferenceStore.putString("free_time_range", activity.freeTimeRange, activity.context);
                activity.freeTimeRangeText.setText(activity.freeTimeRange);
            } else
            {
                Toast.makeText(activity, "\u8BF7\u586B\u5199\u5B8C\u6574\u65F6\u95F4\u6BB5\uFF01", 0).show();
                return;
            }
            // fall through

        case 2131427529: 
            activity.dialog.cancel();
            return;
        }
    }

    final SettingTrafficCombo activity;
}
