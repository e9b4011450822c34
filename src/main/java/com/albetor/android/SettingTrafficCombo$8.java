/*
 * Saves the daily limit typed into the dialog from showWarnDialog. The text is parsed as a float
 * and stored even when it is zero or negative. A positive value is shown through
 * TrafficTextFormatter and sets TrafficOverWarnDayAgain; anything else shows the unset label.
 */
package com.albetor.android;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficTextFormatter;
import com.dalvebex.view.DebouncedClickListener;

final class SettingTrafficCombo$8 extends DebouncedClickListener
{

	SettingTrafficCombo$8(SettingTrafficCombo activity,EditText editText, AlertDialog alertDialog) {
		this.activity = activity;
		this.editText = editText;
		this.dialog = alertDialog;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        String input = editText.getText().toString();
        try {
			float perDayTraffic = Float.valueOf(input);
			PreferenceStore.putFloat("PreWarnTrafficPerDay", perDayTraffic, activity.context);
			if (perDayTraffic > 0) {
				TrafficTextFormatter.setTrafficText(activity.dayWarnText, Float.valueOf(perDayTraffic));
				PreferenceStore.putBoolean("TrafficOverWarnDayAgain", true, activity.context);
			}else{
				activity.dayWarnText.setText("未制定");
			}
			dialog.cancel();
		} catch (Exception e) {
			// Any parse failure, such as empty text, lands here: the dialog stays open and nothing
			// is stored.
			Toast.makeText(activity.context, "请输入合法数字",Toast.LENGTH_LONG).show();
		}
        
    }

    final SettingTrafficCombo activity;
    private final EditText editText;
    private final AlertDialog dialog;
}
