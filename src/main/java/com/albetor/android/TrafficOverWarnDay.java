/*
 * Shows a daily-traffic warning screen whose four buttons share one debounced listener. onCreate
 * binds the buttons and the text view. onResume fills the warning text with the per-day threshold
 * read from PreferenceStore. The listener decides how the screen closes: day_button_1 first stores
 * false under "TrafficOverWarnDayAgain", day_button_2 first tries to switch mobile data off
 * through reflection, and day_button_3 and day_button_4 just finish. The context field holds the
 * activity itself, so onResume and the listener can hand it to PreferenceStore.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TrafficOverWarnDay extends Activity {


	
	/**
	 * Set to this in onCreate and read by onResume and the click listener, so it is null until
	 * onCreate has run.
	 */
	Context context;
	
	private Button closeButton;
	
	private Button okButton;
	
	private Button againButton;
	
	private Button disableDataButton;
	
	private TextView warnTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.traffic_day_warn);
		
		context = this;
		
		againButton = (Button)findViewById(R.id.day_button_1);
		
		disableDataButton = (Button)findViewById(R.id.day_button_2);
		
        closeButton = (Button)findViewById(R.id.day_button_3);
        
        okButton = (Button)findViewById(R.id.day_button_4);
		
        againButton.setOnClickListener(clickListener);
        
        disableDataButton.setOnClickListener(clickListener);
        
        closeButton.setOnClickListener(clickListener);
        
        okButton.setOnClickListener(clickListener);
        
        warnTextView = (TextView)findViewById(R.id.warn_text);
        
        super.onCreate(savedInstanceState);
	}
	
	
	@Override
	protected void onResume() {
		
		// Rebuilt on every resume, so a threshold changed while the screen was hidden shows on
		// return; the float is joined with its default string form, so a stored 50 appears as
		// 50.0.
		float warnPerDay = PreferenceStore.getFloatOrZero("PreWarnTrafficPerDay",context);
		
		warnTextView.setText("\u4eca\u65e5\u4f7f\u7528\u6d41\u91cf\u8d85\u8fc7" + warnPerDay + "M\u5566\uff0c\u4e3b\u4eba\u5feb\u6536\u624b\uff01");
		
		super.onResume();
	}
	
	
	/**
	 * One listener serves all four buttons and branches on the id of the clicked view.
	 */
	DebouncedClickListener clickListener= new DebouncedClickListener() {
		
		@Override
		public void onDebouncedClick(View v)
		{
			switch(v.getId())
			{
				case R.id.day_button_1:
					// The flag is written before finish so it is stored even though the screen
					// closes right after.
					PreferenceStore.putBoolean("TrafficOverWarnDayAgain",false,context);
					TrafficOverWarnDay.this.finish();
				
				break;
				
				case R.id.day_button_2:
					
					// Switches mobile data off through the connectivity service's hidden setter
					ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
					boolean disabled = false;
					try {
			            // getDeclaredField only sees fields declared on the manager's exact
			            // runtime class, so a field declared on a superclass ends in the
			            // NoSuchFieldException catch.
			            Field iConnectivityManagerField = Class.forName(connectivityManager.getClass().getName()).getDeclaredField("mService");
			            iConnectivityManagerField.setAccessible(true);
			            Object iConnectivityManager = iConnectivityManagerField.get(connectivityManager);
			            Class<?> iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
			            // The setter is looked up on the service object's own class with a single
			            // primitive boolean parameter, so a different signature ends in
			            // NoSuchMethodException.
			            Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled",Boolean.TYPE);
			            setMobileDataEnabledMethod.setAccessible(true);
			           
			            boolean enabled = false;
			            setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
			            // Reached only when invoke returned without throwing; any caught exception
			            // leaves disabled false so the toast below is shown.
			            disabled = true;
					} catch (ClassNotFoundException e) {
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
					// There is no break after the toast, so control falls into the
					// day_button_3/day_button_4 case and the screen finishes whether or not data
					// was switched off.
					if(!disabled)
						Toast.makeText(context, "无法关闭移动数据，请在系统设置中手动关闭。", Toast.LENGTH_LONG).show();
				case R.id.day_button_3:
				case R.id.day_button_4:
					TrafficOverWarnDay.this.finish();
				break;
			}
		}
	};
	
	
}
