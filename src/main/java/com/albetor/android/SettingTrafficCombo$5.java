/*
 * Handles the free-time range dialog that $3 builds. Confirm needs all four fields filled and
 * joins them as start-hour:start-minute-end-hour:end-minute. It saves the result to
 * free_time_range and to the activity field, shows it on the row, then falls through to close the
 * dialog. A blank field shows a toast and keeps the dialog open.
 */
package com.albetor.android;

import android.view.View;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

final class SettingTrafficCombo$5 extends DebouncedClickListener
{

    SettingTrafficCombo$5(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        switch(view.getId())
        {
        case R.id.freetime_confirm: 
            String startHour = activity.startHourText.getText().toString();
            String startMinute = activity.startMinText.getText().toString();
            String endHour = activity.endHourText.getText().toString();
            String endMinute = activity.endMinText.getText().toString();
            if(!startHour.equals("") && !startMinute.equals("") && !endHour.equals("") && !endMinute.equals(""))
            {
                // No zero padding is added: 23, 0, 7 and 30 give 23:0-7:30, which $3 can still
                // split when the dialog reopens.
                activity.freeTimeRange = (new StringBuilder(String.valueOf(startHour))).append(":").append(startMinute).append("-").append(endHour).append(":").append(endMinute).toString();
                PreferenceStore.putString("free_time_range", activity.freeTimeRange, activity.context);
                activity.freeTimeRangeText.setText(activity.freeTimeRange);
            } else
            {
                Toast.makeText(activity, "\u8BF7\u586B\u5199\u5B8C\u6574\u65F6\u95F4\u6BB5\uFF01", Toast.LENGTH_SHORT).show();
                return;
            }
            // fall through

        case R.id.freetime_cancle: 
            activity.dialog.cancel();
            return;
        }
    }

    final SettingTrafficCombo activity;
}
