/*
 * Handles debounced clicks on the back button and the settings rows. Most rows hand off to a
 * TrafficDialogs helper, or open a single-choice AlertDialog whose picks go to $3$1 or $3$2. The
 * two free-time rows build custom dialogs in a fresh AlertDialog window. Those two cases store the
 * dialog and its widgets in activity fields that $4 and $5 read later, so those handlers only work
 * after the matching case here has run. Ids not listed fall out of the switch and do nothing.
 */
package com.albetor.android;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SmsAction;
import com.dalvebex.utils.TrafficDialogs;
import com.dalvebex.utils.TrafficType;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

final class SettingTrafficCombo$3 extends DebouncedClickListener
{

    SettingTrafficCombo$3(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        switch(view.getId())
        {
        case R.id.btn_back: 
            activity.finish();
            return;

        case R.id.account_row: 
            // Each of these rows logs its own analytics event through MobclickAgent before opening
            // its dialog.
            MobclickAgent.onEvent(activity.context, "20130410");
            TrafficDialogs.showComboTotalDialog(activity.context, activity.totalTrafficText, TrafficType.TRAFFIC_COMBO_TOTAL, null);
            return;

        case R.id.query_row: 
            MobclickAgent.onEvent(activity.context, "20130411");
            TrafficDialogs.showMonthUsedDialog(activity.context, activity.umengChannel, activity.monthUsedText, null);
            return;

        case R.id.cycle_row: 
            MobclickAgent.onEvent(activity.context, "20130412");
            String balanceDays[] = activity.getResources().getStringArray(R.array.day_list);
            // Balance_Day is 1-based and the list is 0-based. An unset value reads as 0, giving
            // -1, which pre-checks no entry; onResume has normally already raised the stored day
            // to at least 1.
            int checkedDay = -1 + PreferenceStore.getIntOrZero("Balance_Day", activity.context);
            (new AlertDialog.Builder(activity.context)).setTitle("\u7ED3\u7B97\u65E5").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(balanceDays, checkedDay, new SettingTrafficCombo$3$1(this, balanceDays)).setNegativeButton("\u53D6\u6D88", null).show();
            return;

        case R.id.price_row: 
            MobclickAgent.onEvent(activity.context, "20130413");
            TrafficDialogs.showTrafficPriceDialog(activity.context, activity.priceText);
            return;

        case R.id.sms_row: 
            MobclickAgent.onEvent(activity.context, "20130417");
            // The order must match the indices $3$2 stores and onResume decodes: index 0 turns
            // auto-query off, and 1 to 3 are the active cycles.
            String cycles[] = {
                "\u5173\u95ED", "\u6BCF\u5929", "\u6BCF\u4E09\u5929", "\u6BCF\u5468"
            };
            // Defaults to index 2 when nothing is stored, the same default onResume uses.
            int checkedCycle = PreferenceStore.getInt2("IsAutoQueryCycle", activity.context, 2);
            (new AlertDialog.Builder(activity.context)).setTitle("\u6821\u6B63\u5468\u671F").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(cycles, checkedCycle, new SettingTrafficCombo$3$2(this)).setNegativeButton("\u53D6\u6D88", null).show();
            return;

        case R.id.area_row: 
            TrafficDialogs.showSmsQueryDialog(activity.context, activity.operatorText, SmsAction.SMS_SETING);
            return;

        case R.id.warn_day_row: 
            // The daily limit can only be edited while the over-limit warning is on; otherwise the
            // tap does nothing.
            if(PreferenceStore.getBoolean2("IsWarnTrafficOver", activity.context))
                activity.showWarnDialog();
            return;

        case R.id.free_time_traffic_row: 
            TrafficDialogs.showFreeTimeDialog(activity.context, activity.freeTimeUsedText);
            return;

        case R.id.free_time_traffic_type_row: 
            // The new dialog replaces activity.dialog, which $4 cancels on confirm or cancel.
            activity.dialog = (new AlertDialog.Builder(activity)).create();
            activity.dialog.show();
            // FLAG_ALT_FOCUSABLE_IM is cleared after show() so the amount field can bring up the
            // keyboard, as in showWarnDialog.
            activity.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            Window packageWindow = activity.dialog.getWindow();
            // The layout is set after show(), because showing an AlertDialog installs its own
            // layout and would replace content set before it.
            packageWindow.setContentView(R.layout.freetime_type_dialog);
            activity.halfPriceCheck = (CheckBox)packageWindow.findViewById(R.id.half_check);
            // Both check boxes and both buttons go to buttonClickListener ($4), which reads the
            // halfPriceCheck, freeTimeCheck and trafficAmountEdit fields assigned here.
            activity.halfPriceCheck.setOnClickListener(activity.buttonClickListener);
            activity.freeTimeCheck = (CheckBox)packageWindow.findViewById(R.id.freetime_check);
            activity.freeTimeCheck.setOnClickListener(activity.buttonClickListener);
            Button okButton = (Button)packageWindow.findViewById(R.id.confirm);
            okButton.setTypeface(activity.typeface);
            okButton.setOnClickListener(activity.buttonClickListener);
            Button cancelButton = (Button)packageWindow.findViewById(R.id.cancle);
            cancelButton.setTypeface(activity.typeface);
            cancelButton.setOnClickListener(activity.buttonClickListener);
            ((TextView)packageWindow.findViewById(R.id.over_title)).setTypeface(activity.typeface);
            ((TextView)packageWindow.findViewById(R.id.half_text)).setTypeface(activity.typeface);
            ((TextView)packageWindow.findViewById(R.id.freetime_text)).setTypeface(activity.typeface);
            ((TextView)packageWindow.findViewById(R.id.freetraffic_text)).setTypeface(activity.typeface);
            ((TextView)packageWindow.findViewById(R.id.unit)).setTypeface(activity.typeface);
            activity.trafficAmountEdit = (EditText)packageWindow.findViewById(R.id.freetraffic_edit);
            activity.trafficAmountEdit.setTypeface(activity.typeface);
            // Re-read from PreferenceStore rather than taken from the field, because $4 saves the
            // amount only to the store.
            activity.freeTimeTraffic = PreferenceStore.getLong2("free_time_traffic", activity.context, 0L);
            if(activity.freeTimeTraffic > 0L)
            {
                // The stored amount is the entered number times 1024, so dividing gives it back:
                // 51200 shows as 50. A zero or unset amount leaves the field empty.
                String traffic = String.valueOf(activity.freeTimeTraffic / 1024L);
                activity.trafficAmountEdit.setText(traffic);
            }
            // Type 1 checks the first box; type 2 checks the second and enables the amount field.
            // Any other value, such as 0, leaves both boxes unchecked and the field disabled.
            if(activity.freeTimeType == 1)
            {
                activity.halfPriceCheck.setChecked(true);
                activity.trafficAmountEdit.setEnabled(false);
            } else
            if(activity.freeTimeType == 2)
            {
                activity.freeTimeCheck.setChecked(true);
                activity.trafficAmountEdit.setEnabled(true);
            } else
            {
                activity.trafficAmountEdit.setEnabled(false);
            }
            return;
            
        case R.id.free_traffic_amount: 
            activity.dialog = (new AlertDialog.Builder(activity)).create();
            activity.dialog.show();
            // Same order as the type dialog above: show, clear the flag, then set the content.
            activity.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            Window rangeWindow = activity.dialog.getWindow();
            rangeWindow.setContentView(R.layout.freetime_range_dialog);
            ((TextView)rangeWindow.findViewById(R.id.over_title)).setTypeface(activity.typeface);
            Button rangeOkButton = (Button)rangeWindow.findViewById(R.id.freetime_confirm);
            rangeOkButton.setTypeface(activity.typeface);
            // Both buttons go to dialogRowClickListener ($5), which reads the four time fields
            // assigned below.
            rangeOkButton.setOnClickListener(activity.dialogRowClickListener);
            Button rangeCancelButton = (Button)rangeWindow.findViewById(R.id.freetime_cancle);
            rangeCancelButton.setTypeface(activity.typeface);
            rangeCancelButton.setOnClickListener(activity.dialogRowClickListener);
            activity.startHourText = (TextView)rangeWindow.findViewById(R.id.startt_hour_edit);
            activity.startMinText = (TextView)rangeWindow.findViewById(R.id.startt_minute_edit);
            activity.endHourText = (TextView)rangeWindow.findViewById(R.id.end_hour_edit);
            activity.endMinText = (TextView)rangeWindow.findViewById(R.id.end_minute_edit);
            // One watcher per kind is shared by two fields; the watchers keep no per-field state,
            // so sharing is enough.
            SettingTrafficCombo$3$3 hourWatcher = new SettingTrafficCombo$3$3(this);
            SettingTrafficCombo$3$4 minuteWatcher = new SettingTrafficCombo$3$4(this);
            activity.startHourText.addTextChangedListener(hourWatcher);
            activity.endHourText.addTextChangedListener(hourWatcher);
            activity.startMinText.addTextChangedListener(minuteWatcher);
            activity.endMinText.addTextChangedListener(minuteWatcher);
            // freeTimeRange must look like start-end, with each half written as hour:minute. For
            // example, 23:00-07:00 gives 23, 00, 07 and 00, and a value missing the '-' or a ':'
            // makes an index [1] throw. The setText calls pass through the watchers added above,
            // so an out-of-range stored number is capped as it is shown.
            if(!activity.freeTimeRange.equals(""))
            {
                String startHour = activity.freeTimeRange.split("-")[0].split(":")[0];
                String startMinute = activity.freeTimeRange.split("-")[0].split(":")[1];
                String endHour = activity.freeTimeRange.split("-")[1].split(":")[0];
                String endMinute = activity.freeTimeRange.split("-")[1].split(":")[1];
                activity.startHourText.setText(startHour);
                activity.startMinText.setText(startMinute);
                activity.endHourText.setText(endHour);
                activity.endMinText.setText(endMinute);
            }
            return;
        }
    }

    final SettingTrafficCombo activity;
}
