/*
 * Shows a traffic warning dialog in one of three modes, picked from the launching intent's extras:
 * ALLOVER for monthly traffic exceeded, APPOVER for one app over its limit, and otherwise traffic
 * running low. onResume stores the intent in the field the click listeners read, then fills the
 * title and message from the stored plan total and the month's usage. The buttons close the
 * dialog, some first clearing a repeat-warning preference for the current mode, and one tries to
 * switch mobile data off by reflection. Tapping the background also closes it.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SizeFormatter;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class SettingWarnTrafficOver extends Activity {

	private Button cancelButton;
	private Button disableDataButton;
	private Button remindLaterButton;
	private Button dismissButton;
	private TextView messageText;
	private TextView titleText;
	/**
	 * Set in onResume, which runs before any click can arrive, so the listeners read the same
	 * intent the text was built from.
	 */
	Intent intent;
	private RelativeLayout backLayout;
	private RelativeLayout infoLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mato_not_enough_traffic_warn);
		cancelButton = (Button) findViewById(R.id.cancel);
		disableDataButton = (Button) findViewById(R.id.disable_data);
		remindLaterButton = (Button) findViewById(R.id.remind_later);
		dismissButton = (Button) findViewById(R.id.dismiss_warn);
		messageText = (TextView) findViewById(R.id.message);
		titleText = (TextView) findViewById(R.id.title_msg);

		remindLaterButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Remind later clears the repeat flag for the mode: TrafficOverWarnAgain for
				// ALLOVER, warn_again for the low-traffic mode, and nothing for APPOVER, where
				// this button is hidden.
				if(intent.getBooleanExtra("ALLOVER", false))
					PreferenceStore.putBoolean("TrafficOverWarnAgain",false, SettingWarnTrafficOver.this);
				else if(intent.getBooleanExtra("APPOVER", false))
					;
				else 
					PreferenceStore.putBoolean("warn_again",false, SettingWarnTrafficOver.this);
				finish();
			}
		});

		dismissButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismiss writes a preference only in ALLOVER mode; in the other modes it just
				// closes.
				if(intent.getBooleanExtra("ALLOVER", false))
					PreferenceStore.putBoolean("TrafficOverWarnAgain",false, SettingWarnTrafficOver.this);
				finish();
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		disableDataButton.setOnClickListener(new OnClickListener() {

			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public void onClick(View v) {
				// Turns mobile data off through the hidden connectivity service
				ConnectivityManager cm = (ConnectivityManager)getSystemService("connectivity");
				boolean disabled = false;
				try{
					// Reaches the connectivity service's private mService field and calls
					// setMobileDataEnabled(false) on it. The listed reflection failures are
					// logged and shown to the user, and the dialog still closes.
					Class cmClass = Class.forName(cm.getClass().getName());
					Field iConnectivityManagerField = cmClass.getDeclaredField("mService");
					iConnectivityManagerField.setAccessible(true);
					Object iConnectivityManagerObject = iConnectivityManagerField.get(cm);
					// The same lookup is done on the object held in mService, to find
					// setMobileDataEnabled(boolean) on its concrete class.
					Class iConnectivityManagerClass = Class.forName(iConnectivityManagerObject.getClass().getName());
					Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
					setMobileDataEnabledMethod.setAccessible(true);
					setMobileDataEnabledMethod.invoke(iConnectivityManagerObject, false);
					disabled = true;
				}
				catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				// disabled is set only after invoke returns, so any caught failure leads to the
				// toast asking the user to turn data off in system settings.
				if(!disabled)
					Toast.makeText(SettingWarnTrafficOver.this, "无法关闭移动数据，请在系统设置中手动关闭。", Toast.LENGTH_LONG).show();
				finish();
			}
		});
		
		backLayout=(RelativeLayout)findViewById(R.id.background_layout);
		backLayout.setOnClickListener(new DebouncedClickListener() {
	        @Override
	        public void onDebouncedClick(View v) {
	        	finish();
            }
        });
		// The info panel gets a listener with an empty body and is then disabled; a disabled
		// clickable view still consumes touches, so taps inside the panel do not reach the
		// background layout that closes the dialog.
		infoLayout=(RelativeLayout)findViewById(R.id.information_layout);
		infoLayout.setOnClickListener(new DebouncedClickListener(){
			@Override
			public void onDebouncedClick(View v) {
				
            }
		});
		infoLayout.setEnabled(false);
		
	}

	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
    protected void onResume() {
		MobclickAgent.onResume(this);
    	intent=getIntent();
    	
    	// One decimal place for the size shown in the message.
    	DecimalFormat df=new DecimalFormat("0.0");
		// The stored plan total is scaled by 1024 before the month's usage is subtracted; the
		// absolute value lets one string serve as both overage and remainder. Example: a total of
		// 100 gives 102400, and with 150000 used the result is -47600, shown as the size of 47600.
		long tmpLong=PreferenceStore.getInt2("Traffic_Combo_Total", this, 0) * 1024- PreferenceStore.getLongOrZero("GetMonthUsedTraffic", this);
		String tmpStr=SizeFormatter.formatBytes(Math.abs(tmpLong), df);
    	
    	// APPOVER hides cancel and remind later and shows the disable-data button; the other modes
    	// only set text.
    	if(intent.getBooleanExtra("ALLOVER", false)){
    		titleText.setText(getString(R.string.traffic_warning_dialog_title_all_over));
    		messageText.setText("您本月流量已超额"+tmpStr+"，建议您断开网络。");
    	}
    	else if(intent.getBooleanExtra("APPOVER", false)){
    		titleText.setText(getString(R.string.traffic_warning_dialog_title_all_over));
    		messageText.setText(intent.getStringExtra("APPNAME")+"使用的流量已经超过设定的值！");
    		cancelButton.setVisibility(View.GONE);
    		remindLaterButton.setVisibility(View.GONE);
    		disableDataButton.setVisibility(View.VISIBLE);
    	}
    	else{
	    	titleText.setText(getString(R.string.traffic_warning_dialog_title_not_enough));
	    	messageText.setText("您本月剩余流量"+tmpStr+"，为避免超额，建议您合理使用。");
    	}
    	super.onResume();
	}
	
	
}
