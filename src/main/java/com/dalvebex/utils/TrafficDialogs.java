/*
 * Builds the traffic settings dialogs and wires each button to a listener in this package. Four
 * numeric dialogs (free-time used, combo total, month used and price) follow one pattern: create
 * and show an AlertDialog, replace its content with a custom layout, prefill the field from
 * preferences, attach OK and Cancel listeners, then toggle the keyboard 100 ms later. The SMS
 * query dialog pairs area and operator spinners with index and number fields. Its listeners pass
 * the chosen names and positions through the static fields here, and resetDefaultQuery derives the
 * default index and number from the stored positions.
 */
package com.dalvebex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.albetor.android.R;
import com.dalvebex.service.TotalTrafficService;


public final class TrafficDialogs {
    /**
     * The spinner listeners set these on each selection, and the send and save listeners write
     * them to preferences.
     */
    static String areaName = "";
    static String operatorName = "";
    static int areaPosition = 0;
    static int operatorPosition = 0;
    /**
     * It holds no state, so this one shared instance is attached to both the month-used and price
     * fields.
     */
    static TextWatcher digitFilter = new DigitFilterWatcher();

    /**
     * Picks the operator's index array and default-number slot from the stored OperatorPosition,
     * then indexes that array by the stored AreaPosition and stores the results as
     * DefaultQueryIndex and DefaultQueryNumber. For example, operator 2 and area 5 give
     * operators_index_telecom[5] and operators_default_number[2]. Any operator position other than
     * 1 or 2 falls back to the mobile array and slot 0. AreaPosition must lie within the chosen
     * array, or the lookup throws.
     */
    public static void resetDefaultQuery(Context context) {
        int operatorPos = PreferenceStore.getIntOrZero("OperatorPosition", context);
        int opRes;
        int numIndex;

        switch (operatorPos) {
            case 1:
                opRes = R.array.operators_index_unicom;
                numIndex = 1;
                break;
            case 2:
                opRes = R.array.operators_index_telecom;
                numIndex = 2;
                break;
            default:
                opRes = R.array.operators_index_mobile;
                numIndex = 0;
        }

        int areaPos = PreferenceStore.getIntOrZero("AreaPosition", context);
        String defaultNumber;
        // This one pair of positions uses a fixed number instead of the array entry.
        if (operatorPos == 1 && areaPos == 17) {
            defaultNumber = "10655898";
        } else {
            defaultNumber = context.getResources().getStringArray(R.array.operators_default_number)[numIndex];
        }
        String defaultIndex = context.getResources().getStringArray(opRes)[areaPos];

        PreferenceStore.putString("DefaultQueryIndex", defaultIndex, context);
        PreferenceStore.putString("DefaultQueryNumber", defaultNumber, context);
    }

    /**
     * Free-time dialog. It shows the stored free_time_traffic_used divided by 1024, and
     * FreeTimeOkClick multiplies by 1024 again on save. timeAmount, if not null, is the label
     * refreshed after a change.
     */
    public static void showFreeTimeDialog(Context context, final TextView timeAmount) {
    	Typeface typeface = TotalTrafficService.typeface;
        AlertDialog dialog = new AlertDialog.Builder(context).create();
		// show() comes before setContentView so the custom layout replaces the content the
		// AlertDialog installs as it is created. Clearing FLAG_ALT_FOCUSABLE_IM lets the window's
		// edit field take soft-keyboard input.
		dialog.show();
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.manual_free_time_traffic_dialog);
		
		//Ok按钮
		Button ok = (Button) window.findViewById(R.id.floatwindow_ok);
		ok.setTypeface(typeface);
		
		final TextView inputText = (TextView)window.findViewById(R.id.show_traffic_amount);
		inputText.setTypeface(typeface);
		
		final TextView tv = (TextView)window.findViewById(R.id.manual_settings_text);
		tv.setTypeface(typeface);
		final TextView tv1=(TextView)window.findViewById(R.id.traffic_unit);
		tv1.setTypeface(typeface	);
		long timeTraffic = PreferenceStore.getLong2("free_time_traffic_used", context, 0L);
		
		float f1 = (float)timeTraffic;
		f1/=1024.0;
		String traffic1 = String.format("%.1f", f1);
		// Past six characters the decimal is dropped: 1536 shows as "1.5", while 1024000000
		// formats as "1000000.0" and is shown as "1000000".
		if (traffic1.length() > 6)
			inputText.setText(String.format("%.0f", f1));
		else
			inputText.setText(String.format("%.1f", f1));
		tv1.setText("MB");
		ok.setOnClickListener(new FreeTimeOkClick(inputText, context, timeAmount, dialog));
		
		//取消按钮
		Button cancel = (Button) window.findViewById(R.id.floatwindow_cancel);
		cancel.setOnClickListener(new FreeTimeCancelClick(dialog));
		cancel.setTypeface(typeface);
		
		// Posted 100 ms later on the calling thread's looper, after the dialog is already up.
		new Handler().postDelayed(new ShowKeyboardForFreeTimeTask(context), 100);
    }

    /**
     * Opens the area and operator SMS dialog. context must be an Activity because its layout
     * inflater is used, and operator may be null. SEND_SMS wires the SmsSend listeners, whose
     * positive button sends the query; any other action wires the SmsSetting listeners, whose
     * positive button only stores it.
     */
    public static void showSmsQueryDialog(final Context context, final TextView operator, final SmsAction smsAction) {
        View flowQueryDialog = ((Activity)context).getLayoutInflater().inflate(R.layout.qurey_traffic_dialog, null);

        Spinner areaSpinner = (Spinner) flowQueryDialog.findViewById(R.id.area_spinner);
        String[] areaList = context.getResources().getStringArray(R.array.area_name_list);
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, areaList);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(areaAdapter);
        // The spinners start at the stored positions, which are 0 when unset.
        int areaPosition = PreferenceStore.getIntOrZero("AreaPosition", context);
        areaSpinner.setSelection(areaPosition);

        Spinner operatorSpinner = (Spinner) flowQueryDialog.findViewById(R.id.operator_spinner);
        String[] operatorList = context.getResources().getStringArray(R.array.operator_name_list);
        ArrayAdapter<String> operatorAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, operatorList);
        operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        operatorSpinner.setAdapter(operatorAdapter);
        int operatorPosition = PreferenceStore.getIntOrZero("OperatorPosition", context);
        operatorSpinner.setSelection(operatorPosition);

        final EditText queryIndexText = (EditText)flowQueryDialog.findViewById(R.id.query_index_text);
        final EditText queryNumberText = (EditText)flowQueryDialog.findViewById(R.id.query_number_text);
        String queryNumber = PreferenceStore.getString2("QueryNumber", context);
        String queryIndex = PreferenceStore.getString2("QueryIndex", context);
        // An empty saved QueryNumber counts as nothing saved, so both fields take fresh defaults
        // even if QueryIndex holds text.
        if (TextUtils.isEmpty(queryNumber)) {
            resetDefaultQuery(context);
            queryNumber = PreferenceStore.getString2("DefaultQueryNumber", context);
            queryIndex = PreferenceStore.getString2("DefaultQueryIndex", context);
        }
        queryNumberText.setText(queryNumber);
        queryIndexText.setText(queryIndex);
        
        // These listeners share the two EditTexts with the button listeners below, so a spinner
        // change rewrites what the buttons will read.
        areaSpinner.setOnItemSelectedListener(new AreaSelectedListener(areaList, context, queryIndexText, queryNumberText));
        operatorSpinner.setOnItemSelectedListener(new OperatorSelectedListener(operatorList, context, queryIndexText, queryNumberText));

        if (smsAction == SmsAction.SEND_SMS) {
        	new AlertDialog.Builder(context).setTitle("短信查询").setIcon(android.R.drawable.ic_dialog_info)
                .setView(flowQueryDialog)
                .setPositiveButton("发送", new SmsSendOkListener(context, operator, queryIndexText, queryNumberText))
                .setNegativeButton("取消", new SmsSendCancelListener())
                .setNeutralButton("默认", new SmsSendResetListener(context, queryIndexText, queryNumberText)).show();
        } else {
        	new AlertDialog.Builder(context).setTitle("短信设置").setIcon(android.R.drawable.ic_dialog_info)
            .setView(flowQueryDialog)
            .setPositiveButton("保存", new SmsSettingSaveListener(context, operator, queryIndexText, queryNumberText))
            .setNegativeButton("取消", new SmsSettingCancelListener())
            .setNeutralButton("默认", new SmsSettingResetListener(context, queryIndexText, queryNumberText)).show();
        }
    }

    /**
     * Combo-total dialog. It prefills the stored whole-number total or leaves the field blank, and
     * hands the optional handler to both buttons, which send it what 1 for OK and what 0 for
     * Cancel.
     */
    public static void showComboTotalDialog(Context context, final TextView totalTextView,final TrafficType trafficType,final Handler handler) {
    	Typeface typeface = TotalTrafficService.typeface;
        AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.manual_traffic_combo_dialog);
		
		//Ok按钮
		Button ok = (Button) window.findViewById(R.id.floatwindow_ok);
		ok.setTypeface(typeface);
		
		final TextView inputText = (TextView)window.findViewById(R.id.combo_total_text);
		inputText.setTypeface(typeface);
		
		final TextView tv = (TextView)window.findViewById(R.id.manual_settings_text);
		tv.setTypeface(typeface);
		final TextView tv1=(TextView)window.findViewById(R.id.traffic_unit);
		tv1.setTypeface(typeface	);
		
		// -1 marks an unset total, so the field starts empty instead of showing a number.
		int total = PreferenceStore.getInt2("Traffic_Combo_Total", context, -1);
		if (total == -1)
			inputText.setText("");
		else
			inputText.setText(total + "");
		ok.setOnClickListener(new ComboOkClick(inputText, context, totalTextView, trafficType, handler, dialog));
		
		//取消按钮
		Button cancel = (Button) window.findViewById(R.id.floatwindow_cancel);
		cancel.setOnClickListener(new ComboCancelClick(handler, dialog));
		cancel.setTypeface(typeface);
		
		new Handler().postDelayed(new ShowKeyboardForComboTask(context), 100);
    }

    /**
     * Month-used dialog with OK, Cancel and SMS buttons. marketName must not be null, since equals
     * is called on it; for two specific market names the SMS button is hidden.
     */
    public static void showMonthUsedDialog(Context context, String marketName, TextView totalTextView, Handler handler) {
    	Typeface typeface = TotalTrafficService.typeface;
    	AlertDialog dialog = new AlertDialog.Builder(context).create();
    	dialog.show();
    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    	Window window = dialog.getWindow();
    	window.setContentView(R.layout.manual_traffic_month_used_dialog);
    	
    	final TextView tv = (TextView)window.findViewById(R.id.manual_settings_text);
    	tv.setTypeface(typeface);
    	final TextView tv1=(TextView)window.findViewById(R.id.traffic_unit);
    	tv1.setTypeface(typeface	);
    	Button ok = (Button) window.findViewById(R.id.floatwindow_ok);
		ok.setTypeface(typeface);
		Button cancel = (Button) window.findViewById(R.id.floatwindow_cancel);
		cancel.setTypeface(typeface);
		Button sms = (Button) window.findViewById(R.id.floatwindow_sms);
		sms.setTypeface(typeface);
		EditText inputText = (EditText)window.findViewById(R.id.month_used_text);
		inputText.setTypeface(typeface);
		
		float originalTraffic = 0;
		try {
			// Stored kilobytes become megabytes, so 2560 shows as "2.50".
			originalTraffic = (float) (PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context) / (double) 1024);
		} catch (Exception e) {
		}
		
		inputText.setText(String.format("%.2f", originalTraffic));
		// The filter is added after setText, so the prefilled text is not trimmed; only later
		// edits are.
		inputText.addTextChangedListener(digitFilter);

		if (marketName.equals("机锋市场") || marketName.equals("安卓市场(hiapk)"))
			sms.setVisibility(View.GONE);

		ok.setOnClickListener(new MonthUsedOkClick(context, inputText, totalTextView, dialog, handler));
		cancel.setOnClickListener(new MonthUsedCancelClick(dialog));
		sms.setOnClickListener(new SendSmsClick(context, dialog));
		
		new Handler().postDelayed(new ShowKeyboardForMonthUsedTask(context), 100);
    }

    /**
     * The notice does not block, so the defaults are recomputed and both MobileOS calls run right
     * away rather than after the user acknowledges it.
     */
    public static void showAutoCorrectNotice(Context context) {
        new AlertDialog.Builder(context).setTitle("自动校正流量").setIcon(android.R.drawable.ic_dialog_info)
        		.setMessage("程序将自动发送免费短信校正本月已用流量！")
                .setNeutralButton("我知道了", new AutoCorrectAckListener()).show();

		resetDefaultQuery(context);
		MobileOS.sendQueryMessage(context);
		MobileOS.scheduleWeeklyCorrection(context);
    }

    /**
     * Price dialog. It prefills Traffic_Price with two decimals (0.00 when unset) and applies the
     * same digit filter as the month-used field. priceText, if not null, is relabelled on save.
     */
    public static void showTrafficPriceDialog(Context context, final TextView priceText) {
    	Typeface typeface = TotalTrafficService.typeface;
    	AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.traffic_price_setting);
		
		final TextView tv = (TextView)window.findViewById(R.id.manual_settings_text);
		tv.setTypeface(typeface);
		Button ok = (Button) window.findViewById(R.id.floatwindow_ok);
		ok.setTypeface(typeface);
		Button cancel = (Button) window.findViewById(R.id.floatwindow_cancel);
		cancel.setTypeface(typeface);
		EditText inputText = (EditText)window.findViewById(R.id.traffic_price_edittext);
		inputText.setTypeface(typeface);
		float originalPrice = PreferenceStore.getFloatOrZero("Traffic_Price", context);
		inputText.setText(String.format("%.2f", originalPrice));
		inputText.addTextChangedListener(digitFilter);
		final TextView tv2=(TextView)window.findViewById(R.id.traffic_unit);
		tv2.setTypeface(typeface);
		ok.setOnClickListener(new PriceOkClick(inputText, context, priceText,dialog));
		cancel.setOnClickListener(new PriceCancelClick(dialog));
		
		new Handler().postDelayed(new ShowKeyboardForPriceTask(context), 100);
    }
}
