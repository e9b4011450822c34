/*
 * Settings screen for a data plan: total allowance, monthly usage, balance day, price, warnings,
 * auto-query cycle and free-time traffic. onCreate reads the free-time values into fields,
 * inflates the layout, looks up views, applies the shared typeface and attaches the listener
 * objects $1 to $7. onResume then re-reads PreferenceStore and refreshes the rows, so values
 * changed elsewhere show when the screen returns. The listener classes read and write this
 * activity's package-private fields directly. The static syncEnabled and pendingSync flags are
 * shared by every caller of syncTraffic across instances.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficTextFormatter;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

public class SettingTrafficCombo extends Activity{

	/**
	 * Channel name from the manifest meta-data. It stays null if the package lookup fails;
	 * onResume compares it and $3 passes it to the month-used dialog.
	 */
	String umengChannel;
	private TextView titleLabelText,titleWarnText,labelPrewarnText,labelMonthText,labelDayText,labelPriceText,labelScreenText,labelWarnText;
	TextView totalTrafficText,monthUsedText,balanceDayText,priceText,operatorText;
	TextView monthWarnText,dayWarnText,autoQueryCycleText;
	private RelativeLayout freeTimeSwitchRow,warnOverRow,warnMonthRow,warnDayRow,priceRow,
	accountRow,queryRow,cycleRow,areaRow,smsRow;
	RelativeLayout warnScreenRow,freeTimeAmountRow,freeTimeTrafficRow,freeTimeTypeRow;
	ImageView icon1,icon2,icon3,icon4,icon5,icon6,icon7,icon8,icon9,icon10,freeTimeSwitchIcon;
	ImageView warnOverIcon,screenWarnIcon;
	private TextView freeTrafficText,titleFreeText,titleFreeTimeTypeText,freeTimeStateText;
	TextView freeTimeTypeText;
	SeekBar monthWarnSeekBar;
	TextView startHourText,startMinText,endHourText,endMinText,freeTimeUsedText;
	private TextView freeTimeTrafficLabel,titleFreeTimeText,rangeStartHourText,labelCycleText;
	private TextView labelFreeText,labelRangeText;
	TextView freeTimeRangeText;
	private Button backButton;
	private ScrollView scrollView;
	/**
	 * Static, so the pending flag outlives any one activity; only clearPendingSync resets
	 * pendingSync.
	 */
	private static boolean syncEnabled,pendingSync;
    Context context;
    Typeface typeface;
    /**
     * 0, 1 or 2, mapped to row labels in onResume and set by $4; loaded from free_time_type in
     * onCreate.
     */
    int freeTimeType = 0;
    /**
     * Either empty or hour:minute-hour:minute, the form that $3 splits and $5 builds.
     */
    String freeTimeRange = "";
    /**
     * The entered amount times 1024, as $4 stores it.
     */
    long freeTimeTraffic = 0;
    boolean freeTimeSwitchOn = false;
    /**
     * The most recent free-time dialog from $3; $4 and $5 cancel whatever this refers to.
     */
    AlertDialog dialog;
    EditText trafficAmountEdit;
    CheckBox halfPriceCheck,freeTimeCheck;
    /**
     * Created during construction with this activity. Each handler's constructor only stores the
     * reference, so no view is touched before onCreate.
     */
    View.OnTouchListener touchHighlighter = new SettingTrafficCombo$1(this);
    View.OnClickListener clickListener = new SettingTrafficCombo$2(this);
    DebouncedClickListener rowClickListener = new SettingTrafficCombo$3(this);
    View.OnClickListener buttonClickListener = new SettingTrafficCombo$4(this);
    DebouncedClickListener dialogRowClickListener = new SettingTrafficCombo$5(this);
    SeekBar.OnSeekBarChangeListener seekBarListener = new SettingTrafficCombo$6(this);
    
	// Schedules the alarm only once while syncing is enabled, until clearPendingSync() is called.
	public static void syncTraffic(final Context context) {
	     // syncEnabled is overwritten from the preference on every call, so a value set through
	     // setSyncEnabled lasts only until the next call.
	     syncEnabled = PreferenceStore.getBoolean2("IsSynchronizationSetting", context);
	     if(!pendingSync&&syncEnabled){
	    	 pendingSync = true;
	    	 MobileOS.scheduleDetailAlarm(context);
	     }
	}
    
    public static void setSyncEnabled(boolean enabled) {
		syncEnabled = enabled;
	}
    public static void clearPendingSync() {
		pendingSync = false;
	}
    /**
     * Builds the daily-limit dialog: a fresh AlertDialog whose window gets dialog_daywarn_traffic
     * after show(), as in $3, prefilled with the stored limit. The button found as button_negative
     * saves through $8, and button_cancel closes through $9. Both handlers are given the dialog so
     * they can close it.
     */
    public final void showWarnDialog(){
        AlertDialog alertDialog = new AlertDialog.Builder(SettingTrafficCombo.this).create();
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_daywarn_traffic);
        Button okButton = (Button)window.findViewById(R.id.button_negative);
        okButton.setTypeface(typeface);
        final EditText editText = (EditText)window.findViewById(R.id.edittext);
        editText.setTypeface(typeface);
        TextView title = (TextView)window.findViewById(R.id.title);
        title.setText("日流量提醒");
        title.setTypeface(typeface);
        TextView summary = (TextView)window.findViewById(R.id.summary);
        summary.setTypeface(typeface);
        float trafficPerDay = PreferenceStore.getFloatOrZero("PreWarnTrafficPerDay", context);
        // The stored limit is shown with one decimal, or with none when that text is longer than
        // six characters. For example, 12.34 shows as 12.3, while 123456.7 is eight characters and
        // is shown as 123457.
        String per = String.format("%.1f", trafficPerDay);
        if(per.length()>6){
        	per = String.format("%.0f", trafficPerDay);
        	editText.setText(per);
        }else{
        	per = String.format("%.1f", trafficPerDay);
        	editText.setText(per);
        }
        
        okButton.setOnClickListener(new SettingTrafficCombo$8(this, editText, alertDialog));
        Button cancelButton = (Button)window.findViewById(R.id.button_cancel);
        cancelButton.setTypeface(typeface);
        cancelButton.setOnClickListener(new SettingTrafficCombo$9(this, alertDialog));
        return;
      }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// context must be set first, because the PreferenceStore reads below take it.
    	context = SettingTrafficCombo.this;
    	freeTimeType = PreferenceStore.getIntOrZero("free_time_type", context);
    	typeface = TotalTrafficService.typeface;
    	// An unset range defaults to 23:00-07:00, so onResume and $3 see a non-empty value unless
    	// an empty one was stored.
    	freeTimeRange = PreferenceStore.getStringOrDefault("free_time_range", context, "23:00-07:00");
    	freeTimeTraffic = PreferenceStore.getLong2("free_time_traffic", context, 0);
    	freeTimeSwitchOn = PreferenceStore.getBoolean2("free_time_switch", context);
        // The layout is inflated before any findViewById below, which would otherwise return null.
        this.setContentView(R.layout.setting_traffic_combo);
        
        backButton = (Button)findViewById(R.id.btn_back);
        accountRow = (RelativeLayout)findViewById(R.id.account_row);
        queryRow = (RelativeLayout)findViewById(R.id.query_row);
        cycleRow = (RelativeLayout)findViewById(R.id.cycle_row);
        areaRow = (RelativeLayout)findViewById(R.id.area_row);
        priceRow = (RelativeLayout)findViewById(R.id.price_row);
        warnOverRow = (RelativeLayout)findViewById(R.id.warn_over_row);
        warnScreenRow = (RelativeLayout)findViewById(R.id.warn_screen_row);
        warnMonthRow = (RelativeLayout)findViewById(R.id.warn_month_row);
        warnDayRow = (RelativeLayout)findViewById(R.id.warn_day_row);
        smsRow = (RelativeLayout)findViewById(R.id.sms_row);
        freeTimeTypeRow = (RelativeLayout)findViewById(R.id.free_time_traffic_type_row);
        
        totalTrafficText = (TextView)findViewById(R.id.total_traffic);
        totalTrafficText.setTypeface(typeface);
        titleWarnText = (TextView)findViewById(R.id.title_warn);
        titleWarnText.setTypeface(typeface);
        balanceDayText = (TextView)findViewById(R.id.balance_day);
        balanceDayText.setTypeface(typeface);
        monthUsedText = (TextView)findViewById(R.id.month_used);
        monthUsedText.setTypeface(typeface);
        priceText = (TextView)findViewById(R.id.traffic_price);
        priceText.setTypeface(typeface);
        operatorText = (TextView)findViewById(R.id.traffic_operator);
        operatorText.setTypeface(typeface);
        titleLabelText =(TextView)findViewById(R.id.title_label);
        titleLabelText.setTypeface(typeface);
        titleFreeTimeText =(TextView)findViewById(R.id.title_freetime);
        titleFreeTimeText.setTypeface(typeface);
        labelPrewarnText =(TextView)findViewById(R.id.label_prewarn);
        labelPrewarnText.setTypeface(typeface);
        labelMonthText =(TextView)findViewById(R.id.label_month);
        labelMonthText.setTypeface(typeface);
        labelDayText =(TextView)findViewById(R.id.label_day);
        labelDayText.setTypeface(typeface);
        labelPriceText =(TextView)findViewById(R.id.label_price);
        labelPriceText.setTypeface(typeface);
        labelScreenText =(TextView)findViewById(R.id.label_screen);
        labelScreenText.setTypeface(typeface);
        labelWarnText =(TextView)findViewById(R.id.label_warn);
        labelWarnText.setTypeface(typeface);
        labelRangeText =(TextView)findViewById(R.id.label_range);
        labelRangeText.setTypeface(typeface);
        labelCycleText =(TextView)findViewById(R.id.label_cycle);
        labelCycleText.setTypeface(typeface);
        labelFreeText =(TextView)findViewById(R.id.label_freetime);
        labelFreeText.setTypeface(typeface);
        freeTimeRangeText =(TextView)findViewById(R.id.free_time_range);
        freeTimeRangeText.setTypeface(typeface);
        monthWarnText =(TextView)findViewById(R.id.text_warn_percent);
        monthWarnText.setTypeface(typeface);
        dayWarnText =(TextView)findViewById(R.id.warn_day);
        dayWarnText.setTypeface(typeface);
        warnOverIcon =(ImageView)findViewById(R.id.warn_over_icon);
        screenWarnIcon =(ImageView)findViewById(R.id.screen_warn_icon);
        monthWarnSeekBar =(SeekBar)findViewById(R.id.month_warn);
        autoQueryCycleText = (TextView)findViewById(R.id.auto_cycle_query_type);
        autoQueryCycleText.setTypeface(typeface);
        freeTimeSwitchIcon = (ImageView)findViewById(R.id.free_time_switch_icon);
        freeTimeSwitchRow = (RelativeLayout)findViewById(R.id.free_time_switch_row);
        freeTimeAmountRow = (RelativeLayout)findViewById(R.id.free_traffic_amount);
        freeTimeTrafficRow = (RelativeLayout) findViewById(R.id.free_time_traffic_row);
        titleFreeTimeTypeText = (TextView)findViewById(R.id.title_freetime_type);
        titleFreeTimeTypeText.setTypeface(typeface);
        titleWarnText = (TextView)findViewById(R.id.title_warn);
        titleWarnText.setTypeface(typeface);
        freeTrafficText = (TextView)findViewById(R.id.free_traffic_amount_text);
        freeTrafficText.setTypeface(typeface);
        freeTimeTrafficLabel = (TextView)findViewById(R.id.freetime_traffic_label);
        freeTimeTrafficLabel.setTypeface(typeface);
        freeTimeRangeText = (TextView)findViewById(R.id.free_time_range);
        freeTimeRangeText.setTypeface(typeface);
        rangeStartHourText = (TextView)findViewById(R.id.rang_start_hour);
        rangeStartHourText.setTypeface(typeface);
        freeTimeTypeText = (TextView)findViewById(R.id.freetime_traffic_type);
        freeTimeTypeText.setTypeface(typeface);
        freeTimeUsedText = (TextView)findViewById(R.id.freetime_traffic_used);
        freeTimeUsedText.setTypeface(typeface);
        freeTimeStateText = (TextView)findViewById(R.id.freetime_traffic_state_label);
        freeTimeStateText.setTypeface(typeface);
        titleFreeText = (TextView)findViewById(R.id.title_free);
        titleFreeText.setTypeface(typeface);
        
        icon1 = (ImageView)findViewById(R.id.com_icon_1);
        icon2 = (ImageView)findViewById(R.id.com_icon_2);
        icon3 = (ImageView)findViewById(R.id.com_icon_3);        
        icon4 = (ImageView)findViewById(R.id.com_icon_4);
        icon5 = (ImageView)findViewById(R.id.com_icon_5);
        icon6 = (ImageView)findViewById(R.id.com_icon_6);        
        icon7 = (ImageView)findViewById(R.id.com_icon_7);
   	 	icon8 = (ImageView)findViewById(R.id.com_icon_8);
   	 	icon9 = (ImageView)findViewById(R.id.com_icon_9);        
   	 	icon10 = (ImageView)findViewById(R.id.com_icon_10);
   	 	
   	 	scrollView = (ScrollView)findViewById(R.id.combo_scroll);
   	 	// Any touch that reaches this listener clears every arrow highlight through $7.
   	 	scrollView.setOnTouchListener(new SettingTrafficCombo$7(this));
   	 	
   	 	// Back and the dialog rows share the debounced rowClickListener ($3); the on/off rows use
   	 	// clickListener ($2), which has no debounce.
   	 	backButton.setOnClickListener(rowClickListener);
        accountRow.setOnClickListener(rowClickListener);
    	queryRow.setOnClickListener(rowClickListener);
    	cycleRow.setOnClickListener(rowClickListener);
    	areaRow.setOnClickListener(rowClickListener);
    	priceRow.setOnClickListener(rowClickListener);
    	warnOverRow.setOnClickListener(clickListener);
    	warnScreenRow.setOnClickListener(clickListener);
    	warnDayRow.setOnClickListener(rowClickListener);
    	smsRow.setOnClickListener(rowClickListener);
    	freeTimeTrafficRow.setOnClickListener(rowClickListener);
    	monthWarnSeekBar.setOnSeekBarChangeListener(seekBarListener);
    	
    	// The free-time switch row flips state through $2, while the other free-time rows open
    	// dialogs through $3.
    	freeTimeSwitchRow.setOnClickListener(clickListener);
    	freeTimeAmountRow.setOnClickListener(rowClickListener);
    	freeTimeTrafficRow.setOnClickListener(rowClickListener);
    	freeTimeTypeRow.setOnClickListener(rowClickListener);
    	
    	
    	// Only rows that carry an arrow icon get touchHighlighter; the on/off rows have no entry
    	// in $1.
    	accountRow.setOnTouchListener(touchHighlighter);
    	queryRow.setOnTouchListener(touchHighlighter);
        cycleRow.setOnTouchListener(touchHighlighter);
        areaRow.setOnTouchListener(touchHighlighter);
        priceRow.setOnTouchListener(touchHighlighter);
        warnDayRow.setOnTouchListener(touchHighlighter);
        smsRow.setOnTouchListener(touchHighlighter);
    	freeTimeTrafficRow.setOnTouchListener(touchHighlighter);
    	freeTimeAmountRow.setOnTouchListener(touchHighlighter);
    	freeTimeTypeRow.setOnTouchListener(touchHighlighter);
    	
    	try {
			// Bundle.getString returns null when the key is absent, which leaves umengChannel null
			// as well.
			umengChannel = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
    	super.onCreate(savedInstanceState);
	}
    @Override
    protected void onDestroy() {
    	super.onDestroy();  	
	}
    @Override
    protected void onPause() {
    	// Paired with MobclickAgent.onResume in onResume.
    	MobclickAgent.onPause(this);
    	super.onPause();
    }
    @Override
    protected void onResume() {
    	MobclickAgent.onResume(this);
       
    	// -1 marks an unset total, shown in red with the unset label; any other value goes through
    	// TrafficTextFormatter.
    	int com_total_traffic = PreferenceStore.getInt2("Traffic_Combo_Total", SettingTrafficCombo.this, -1);
    	if(com_total_traffic == -1){
    		totalTrafficText.setTextColor(Color.RED);
    		totalTrafficText.setText("未设置");
    	}else{
    		TrafficTextFormatter.setTrafficText(totalTrafficText, com_total_traffic);
    	}		
		
		int balanceday = PreferenceStore.getIntOrZero("Balance_Day", SettingTrafficCombo.this);
		// An unset balance day (0) becomes 1 and is written back, so from then on $3 pre-checks
		// the first list entry.
		if(balanceday == 0) {
			balanceday = 1;
		}
		balanceDayText.setText(balanceday+"日");
		PreferenceStore.putInt("Balance_Day", balanceday, SettingTrafficCombo.this);
		
		float used_total = 0;
		try{
			// The stored value is divided by 1024.0 before formatting, so 5120 becomes 5.0; any
			// exception leaves 0.
			used_total = (float)(PreferenceStore.getLongOrZero("GetMonthUsedTraffic", SettingTrafficCombo.this)/1024.0);
		} catch (Exception e){
			
		}
		
		TrafficTextFormatter.setTrafficText(monthUsedText, Float.valueOf(used_total));
		
		boolean warnover = PreferenceStore.getBoolean2("IsWarnTrafficOver", context) ;
		if (warnover) {
			warnOverIcon.setImageResource(R.drawable.switch_on);
			monthWarnSeekBar.setEnabled(true);
		} else {
			warnOverIcon.setImageResource(R.drawable.switch_off);
			monthWarnSeekBar.setEnabled(false);
		}
		boolean screenwarn = PreferenceStore.getBoolean2("IsScreenWarn", context);
		if (screenwarn) {
			screenWarnIcon.setImageResource(R.drawable.switch_on);
		} else {
			screenWarnIcon.setImageResource(R.drawable.switch_off);
		}
		// Defaults to 90 percent. The label always shows the stored value, but the bar is moved
		// only for values above 0, so a stored 0 leaves the bar where it was.
		int month_warn = PreferenceStore.getInt2("PreWarnTrafficPerMonth", context,90);
		
		monthWarnText.setText("月流量提醒---" +
				 month_warn + "%");
		// setMax comes before setProgress, which clamps its argument to the current maximum.
		monthWarnSeekBar.setMax(100);
		if (month_warn > 0) {
			monthWarnSeekBar.setProgress(month_warn);
		}
		// Price defaults to 0.30 when none is stored and is shown with a per-MB suffix.
		float price = PreferenceStore.getFloat2("Traffic_Price", SettingTrafficCombo.this, Float.valueOf("0.30").floatValue());
		priceText.setText(price+"元/MB");
		
		PreferenceStore.getBooleanDefaultTrue("IsAutoQueryTraffic", SettingTrafficCombo.this);
		// Same 0 to 3 index and default of 2 as $3 and $3$2; any other value leaves the label from
		// the layout.
		int autoquerycycle = PreferenceStore.getInt2("IsAutoQueryCycle", context,2);
		switch (autoquerycycle) {
		case 0:
			autoQueryCycleText.setText("关闭");
			break;
		case 1:
			autoQueryCycleText.setText("每天");
			break;
		case 2:
			autoQueryCycleText.setText("每三天");
			break;
		case 3:
			autoQueryCycleText.setText("每周");
			break;
		default:
			break;
		}
		float day_warn = PreferenceStore.getFloatOrZero("PreWarnTrafficPerDay", context);
		// A positive limit shows with one decimal and an MB suffix, so 12.34 shows as 12.3MB; zero
		// or below shows the unset label, matching $8.
		if(day_warn>0){
			dayWarnText.setText(String.format("%.1f", day_warn)+"MB");
		}else{
			dayWarnText.setText("未制定");
		}
		String area = PreferenceStore.getString2("AreaName", context);
		String operator = PreferenceStore.getString2("OperatorName", context);
		operatorText.setText(operator + "  " + area);
		
    	// Types other than 0, 1 and 2 leave the label as it was.
    	if(freeTimeType == 0){
    		freeTimeTypeText.setText("未设置");
    	}else if(freeTimeType == 1){
    		freeTimeTypeText.setText("折半流量包");
    	}else if(freeTimeType == 2){
    		freeTimeTypeText.setText("闲时流量包");
    	}
    	// Uses the field rather than a fresh read, so a range saved by $5 in this instance shows
    	// because $5 updates the field too.
    	if(!freeTimeRange.equals("")){
    		freeTimeRangeText.setText(freeTimeRange);
    	}else{
    		freeTimeRangeText.setText("未设置");
    	}
		// Mirrors the free-time toggle in $2: the three free-time rows are enabled only while the
		// switch is on.
		if (freeTimeSwitchOn) {
			freeTimeSwitchIcon.setImageResource(R.drawable.switch_on);
			freeTimeAmountRow.setEnabled(true);
			freeTimeTrafficRow.setEnabled(true);
			freeTimeTypeRow.setEnabled(true);
		} else {
			freeTimeSwitchIcon.setImageResource(R.drawable.switch_off);
			freeTimeAmountRow.setEnabled(false);
			freeTimeTrafficRow.setEnabled(false);
			freeTimeTypeRow.setEnabled(false);
		}
		// -1 marks an unset value; otherwise the stored number is divided by 1024, so 2048 gives
		// 2.0.
		float usedKB = PreferenceStore.getLong2("free_time_traffic_used", context,-1);
		if(usedKB==-1){
			freeTimeUsedText.setText("未设置");
		}else{
			float usedMB = usedKB/1024;
			TrafficTextFormatter.setTrafficText(freeTimeUsedText, Float.valueOf(usedMB));
		}
		// Two particular channel names hide the price row. umengChannel must be non-null here,
		// since equals is called on it.
		if (umengChannel.equals("机锋市场") || umengChannel.equals("安卓市场(hiapk)")) {
			priceRow.setVisibility(View.GONE);			
		}
		
    	super.onResume();
    }
}
