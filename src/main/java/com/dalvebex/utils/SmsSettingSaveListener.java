/*
 * Positive button of the SMS settings dialog; it works like the send button but sends no message.
 * It persists the area and operator names and positions held in the static fields of
 * TrafficDialogs, syncs traffic and refreshes the optional operator label. It saves the entered
 * index and number as QueryIndex and QueryNumber, then restores mShowing so dismiss closes the
 * dialog.
 */
package com.dalvebex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetor.android.R;
import com.albetor.android.SettingTrafficCombo;

import java.lang.reflect.Field;

final class SmsSettingSaveListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final EditText queryIndexText;
    private final EditText queryNumberText;
    private final boolean showQueryDialog;
    private final ImageView setLogo;
    private final TextView operator;

    /**
     * A null operator label is allowed and skipped. The EditTexts belong to the dialog and are
     * read only when the button is pressed.
     */
    SmsSettingSaveListener(Context context, TextView operator, EditText queryIndexText, EditText queryNumberText) {
        this.context = context;
        this.operator = operator;
        this.showQueryDialog = true;
        this.setLogo = null;
        this.queryIndexText = queryIndexText;
        this.queryNumberText = queryNumberText;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The names come from the static fields filled by the spinner listeners and keep their
        // initial empty string if no selection event fired. The positions are rewritten here even
        // though the listeners already stored them on selection.
        PreferenceStore.putString("AreaName", TrafficDialogs.areaName, context);
        PreferenceStore.putInt("AreaPosition", TrafficDialogs.areaPosition, context);
        PreferenceStore.putString("OperatorName", TrafficDialogs.operatorName, context);
        PreferenceStore.putInt("OperatorPosition", TrafficDialogs.operatorPosition, context);
		SettingTrafficCombo.syncTraffic(context);
        
        if (operator != null) {
        	// For example, operator name "A" and area name "B" give "A  B", with two spaces
        	// between them.
        	operator.setText(new StringBuilder(String.valueOf(TrafficDialogs.operatorName)).append("  ").append(TrafficDialogs.areaName).toString());
        }
        
        if (!showQueryDialog) {
	        View qureyTrafficDialog = (((Activity)context).getLayoutInflater()).inflate(R.layout.qurey_traffic_dialog2, null);
	        final EditText queryIndexText = (EditText)qureyTrafficDialog.findViewById(R.id.query_index_text);
	        final EditText queryNumberText = (EditText)qureyTrafficDialog.findViewById(R.id.query_number_text);
	        String queryNumber = PreferenceStore.getString2("QueryNumber", context);
	        String queryIndex = PreferenceStore.getString2("QueryIndex", context);
	        if (TextUtils.isEmpty(queryNumber)) {
	        	TrafficDialogs.resetDefaultQuery(context);
		        queryNumber = PreferenceStore.getString2("DefaultQueryNumber", context);
		        queryIndex = PreferenceStore.getString2("DefaultQueryIndex", context);
	        }
	        queryNumberText.setText(queryNumber);
	        queryIndexText.setText(queryIndex);
		    
	        new AlertDialog.Builder(context).setTitle("短信查询").setIcon(android.R.drawable.ic_dialog_info).setView(qureyTrafficDialog)
                .setPositiveButton("确定", new SmsQueryOkListener(queryIndexText, queryNumberText, context)).setNegativeButton("取消", new SmsQueryCancelListener())
                .setNeutralButton("默认", new SmsQueryResetListener(context, queryIndexText, queryNumberText)).show();
        }
        
        PreferenceStore.putString("QueryNumber", "", context);
        PreferenceStore.putString("QueryIndex", "", context);
        if (setLogo != null) {
        	TrafficDialogs.showAutoCorrectNotice(context);
        	setLogo.setImageResource(R.drawable.setting_succ);
			PreferenceStore.putBoolean("IsAutoQueryTraffic", true, context);
        }
        // Saved values are what the query dialogs show first next time, because showSmsQueryDialog
        // falls back to defaults only when QueryNumber is empty. Saving an empty number therefore
        // brings the defaults back on the next open.
        String queryIndex = queryIndexText.getText().toString();
        String queryNumber = queryNumberText.getText().toString();

        PreferenceStore.putString("QueryIndex", queryIndex, context);
        PreferenceStore.putString("QueryNumber", queryNumber, context);
        
        try {
            // This undoes a false mShowing left by the reset button. If reflection fails, the
            // trace is printed and dismiss still runs.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
