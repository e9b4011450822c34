/*
 * Drives the free-time type dialog that $3 builds. The two check boxes allow at most one pick:
 * checking either one unchecks the other, and only the second enables the amount field. Confirm
 * stores free_time_type, and for type 2 a positive amount, then falls through to cancel the
 * dialog. Invalid input shows a toast and keeps the dialog open with nothing stored.
 */
package com.albetor.android;

import android.view.View;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;

final class SettingTrafficCombo$4
    implements android.view.View.OnClickListener
{

    SettingTrafficCombo$4(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.half_check: 
            if(activity.halfPriceCheck.isChecked())
            {
                activity.freeTimeCheck.setChecked(false);
                activity.trafficAmountEdit.setEnabled(false);
                return;
            }
            // Unchecking the first box changes nothing else, because the amount field is only
            // enabled while the second box is checked and so is already disabled.
            break;

        case R.id.freetime_check: 
            if(activity.freeTimeCheck.isChecked())
            {
                activity.halfPriceCheck.setChecked(false);
                activity.trafficAmountEdit.setEnabled(true);
                return;
            }
            activity.trafficAmountEdit.setEnabled(false);
            return;

        case R.id.confirm: 
            // The first box is tested first, although the handlers above keep at most one box
            // checked.
            if(activity.halfPriceCheck.isChecked())
            {
                activity.freeTimeTypeText.setText("\u6298\u534A\u6D41\u91CF\u5305");
                activity.freeTimeType = 1;
            } else
            if(activity.freeTimeCheck.isChecked())
            {
                String amountText = activity.trafficAmountEdit.getText().toString();
                if(amountText.equals(""))
                {
                    Toast.makeText(activity, "\u8BF7\u586B\u5199\u6D41\u91CF\u5305\uFF01", Toast.LENGTH_SHORT).show();
                    break;
                }
                Long amount;
                try
                {
                    // new Long parses whole decimal numbers only, so input such as 1.5 goes to the
                    // catch.
                    amount = new Long(amountText);
                }
                catch(NumberFormatException e)
                {
                    Toast.makeText(activity, "\u8BF7\u586B\u5199\u6D41\u91CF\u5305\uFF01", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(amount.longValue() > 0L)
                {
                    // Stored as the entered number times 1024, so 50 becomes 51200, and $3 divides
                    // it back when the dialog reopens. The activity's freeTimeTraffic field is not
                    // updated here.
                    PreferenceStore.putLong("free_time_traffic", amount.longValue() * 1024L, activity.context);
                } else
                {
                    Toast.makeText(activity, "\u8BF7\u586B\u5199\u6D41\u91CF\u5305\uFF01", Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.freeTimeTypeText.setText("\u95F2\u65F6\u6D41\u91CF\u5305");
                activity.freeTimeType = 2;
            } else
            {
                // With neither box checked the type returns to 0, and any previously stored amount
                // stays in the store.
                activity.freeTimeTypeText.setText("\u672A\u8BBE\u7F6E");
                activity.freeTimeType = 0;
            }
            PreferenceStore.putInt("free_time_type", activity.freeTimeType, activity.context);
            // fall through

        case R.id.cancle: 
            activity.dialog.cancel();
            return;
        }
    }

    final SettingTrafficCombo activity;
}
