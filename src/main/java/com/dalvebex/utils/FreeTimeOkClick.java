/*
 * OK button of the free-time traffic dialog. It reads megabytes and stores them as kilobytes under
 * free_time_traffic_used when the value changed, updating the display and syncing first. It then
 * cancels the dialog; empty or bad input instead shows a toast and leaves the dialog open.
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
import android.widget.Toast;

import com.albetor.android.SettingTrafficCombo;
import com.dalvebex.view.DebouncedClickListener;

final class FreeTimeOkClick extends DebouncedClickListener {
	
    private final Context context;
    private final TextView inputText;
    private final TextView displayText;
    private final AlertDialog dialog;
    private final Handler handler;

    FreeTimeOkClick(TextView inputText, Context context, TextView textView, AlertDialog dialog) {
        this.inputText = inputText;
        this.context = context;
        displayText = textView;
        handler = null;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        String value = inputText.getText().toString();
		if (value != null && !TextUtils.isEmpty(value)) {
			try {
				float traffic = Float.valueOf(value).floatValue();
				// The cast truncates, so "1.5" becomes 1536. A value equal to the stored one skips
				// the save but still closes the dialog.
				if ((long)(traffic * 1024) != PreferenceStore.getLongOrZero("free_time_traffic_used", context)) {
					if (displayText != null) {
						displayText.setTextColor(Color.rgb(163, 163, 163));
						TrafficTextFormatter.setTrafficText(displayText, traffic);
					}
					SettingTrafficCombo.syncTraffic(context);
					PreferenceStore.putLong("free_time_traffic_used", (long)(traffic * 1024), context);
				}
				if (handler != null) {
					Message me = new Message();
					me.what = 1;
					handler.sendMessage(me);
				}
				dialog.cancel();
			} catch (Exception e) {
				Toast.makeText(context, "请输入合法数字", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(context, "请填写已用闲时流量", Toast.LENGTH_LONG).show();
		}
    }
}
