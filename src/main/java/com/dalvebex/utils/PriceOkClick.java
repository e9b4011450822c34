/*
 * OK button of the traffic price dialog. A parsable price is stored under Traffic_Price, traffic
 * is synced, and the label shows the price with a per-MB suffix. The dialog is cancelled whether
 * or not a price was saved.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albetor.android.SettingTrafficCombo;
import com.dalvebex.view.DebouncedClickListener;

final class PriceOkClick extends DebouncedClickListener {
	
    private final Context context;
    private final TextView inputText;
    private final TextView displayText;
    private final AlertDialog dialog;

    PriceOkClick(TextView inputText, Context context, TextView displayText, AlertDialog dialog) {
        this.inputText = inputText;
        this.context = context;
        this.displayText = displayText;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        String value = inputText.getText().toString();
		if (value != null && !TextUtils.isEmpty(value)) {
			float traffic_price;
			try {
				// Unlike the other OK buttons, a parse failure here closes the dialog without
				// saving.
				traffic_price = Float.valueOf(value).floatValue();
			} catch (NumberFormatException e) {
				dialog.cancel();
				return;
			}
			// There is no change check: the price is saved and synced even when it equals the
			// stored one.
			PreferenceStore.putFloat("Traffic_Price", traffic_price, context);
			SettingTrafficCombo.syncTraffic(context);
			if (displayText != null) {
				displayText.setText(new StringBuilder(String.valueOf(traffic_price)).append("元/MB").toString());
			}
		}
        dialog.cancel();
    }
}
