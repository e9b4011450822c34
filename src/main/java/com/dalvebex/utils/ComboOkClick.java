/*
 * OK button of the combo-total dialog. It parses a whole number. Only when that number differs
 * from the stored Traffic_Combo_Total does it sync traffic, save the value, re-arm both warning
 * flags, refresh the notification and update the display. It then sends what 1 to the handler and
 * cancels the dialog.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albetor.android.SettingTrafficCombo;
import com.dalvebex.view.DebouncedClickListener;

final class ComboOkClick extends DebouncedClickListener {
	
    private final Context context;
    private final TextView inputText;
    private final TextView displayText;
    private final AlertDialog dialog;
    private final Handler handler;
    private final TrafficType trafficType;

    ComboOkClick(TextView inputText, Context context, TextView displayText, TrafficType trafficType, Handler handler, AlertDialog dialog) {
        this.inputText = inputText;
        this.context = context;
        this.displayText = displayText;
        this.trafficType = trafficType;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        String value = inputText.getText().toString();
        if (value != null && !TextUtils.isEmpty(value)) {
			int traffic;
			try {
				// Integer parsing rejects decimals such as "1.5". On failure the method returns
				// with the dialog still open and no handler message sent.
				traffic = Integer.valueOf(value).intValue();
			} catch (NumberFormatException e) {
				return;
			}
			// An unset total reads as 0, so entering 0 before any total exists saves nothing.
			// syncTraffic runs before the new total is stored.
			if (traffic != PreferenceStore.getIntOrZero("Traffic_Combo_Total", context)) {
				SettingTrafficCombo.syncTraffic(context);
				PreferenceStore.putInt("Traffic_Combo_Total", traffic, context);
				PreferenceStore.putBoolean("warn_again", true, context);
                PreferenceStore.putBoolean("TrafficOverWarnAgain", true, context);
                TrafficNotification.updateTrafficNotification(context);
				// The display changes only when trafficType says it shows the combo total.
				if (displayText != null && trafficType == TrafficType.TRAFFIC_COMBO_TOTAL) {
					displayText.setTextColor(Color.rgb(163, 163, 163));
					TrafficTextFormatter.setTrafficText(displayText, traffic);
				}
			}
		}
        if (handler != null) {
			Message me = new Message();
			me.what=1;
			handler.sendMessage(me);
		}
        dialog.cancel();
    }
}
