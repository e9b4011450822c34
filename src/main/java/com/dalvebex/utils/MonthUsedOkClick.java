/*
 * OK button of the month-used dialog. It reads megabytes and treats empty input as 0. When the
 * kilobyte value differs from GetMonthUsedTraffic, it syncs, re-arms the warning flags, stores the
 * value, refreshes the notification and updates the total view. It then dismisses the dialog and
 * sends what 1 to the optional handler.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetor.android.SettingTrafficCombo;
import com.dalvebex.view.DebouncedClickListener;

import java.lang.reflect.Field;

final class MonthUsedOkClick extends DebouncedClickListener {
	
    private final Context context;
    private final EditText inputText;
    private final TextView totalTextView;
    private final AlertDialog dialog;
    private final Handler handler;

    MonthUsedOkClick(Context context, EditText inputText, TextView totalTextView, AlertDialog dialog, Handler handler) {
        this.context = context;
        this.inputText = inputText;
        this.totalTextView = totalTextView;
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public final void onDebouncedClick(View view) {
        try {
            // Forces the mShowing flag declared by the dialog class's superclass to true, so the
            // dismiss below is not skipped. A reflection failure is only printed.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String value = inputText.getText().toString();
        if (value.length() == 0)
            value = "0";
        Float f;
        try {
            // Text that Float cannot parse, such as a lone point, returns early with the dialog
            // still open.
            f = Float.valueOf(value);
        } catch (NumberFormatException e) {
            return;
        }
        
        // The cast truncates: "2.5" gives 2560 and "0.001" gives 1.
        Long traffic = Long.valueOf((long)(f * 1024));
        if (traffic.longValue() != PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context)) {
        	SettingTrafficCombo.syncTraffic(context);
        	PreferenceStore.putBoolean("warn_again", true, context);
            PreferenceStore.putBoolean("TrafficOverWarnAgain", true, context);
        	PreferenceStore.putLong("GetMonthUsedTraffic", traffic.longValue(), context);
            TrafficNotification.updateTrafficNotification(context);
            if (totalTextView != null)
                TrafficTextFormatter.setTrafficText(totalTextView, f);
        }

        dialog.dismiss();
        if (handler != null) {
			handler.sendEmptyMessage(1);
        }
        dialog.cancel();
    }
}
