/*
 * Splash screen that sets the default proxy host, writes first-run defaults and, after a 1500 ms
 * delay, opens either the pager or the main screen and then finishes itself. The first-run branch
 * in onCreate and the delayed runnable both read the Is_Welcome_Load flag, but only the runnable
 * sets it. onResume posts the runnable and onPause removes it, so the delay starts over on every
 * resume.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.utils.ApnUtils;
import com.dalvebex.utils.AppTrafficManager;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;

public class LoadActivity extends Activity {
	private RelativeLayout backgroundLayout;
	/**
	 * Created along with the activity on the main thread, so the posted runnable runs on the UI
	 * thread and can start activities.
	 */
	private final Handler handler = new Handler();
	private Runnable startRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.LOG = false;
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.onError(this);
 		ProxyAddress.setDefaultHost(getResources().getString(R.string.main_server));
		setContentView(R.layout.loader);
		backgroundLayout = (RelativeLayout)findViewById(R.id.load_layout);
		// The flag is set only once the runnable fires, so if the user leaves before the 1500 ms
		// delay ends, these defaults are written again on the next launch.
		if(PreferenceStore.getBoolean2("Is_Welcome_Load", LoadActivity.this)==false){
			PreferenceStore.putBoolean("IsBootStart", true, this);
			PreferenceStore.putBoolean("IsPermanentNotification", true, this);
			PreferenceStore.putBoolean("IsFloatWindow", true, this);
			PreferenceStore.putBoolean("IsFloatWindowTop",false, this);
			PreferenceStore.putBoolean("IsSynchronizationSetting", false, this);
			PreferenceStore.putBoolean("IsWarnTrafficOver",true, this);
			PreferenceStore.putBoolean("warn_again",true, this);
			PreferenceStore.putBoolean("TrafficOverWarnAgain",true, this);
			PreferenceStore.putFloat("Traffic_Price", 0.3f, this);
			// The preferred APN id is saved only on versions older than Ice Cream Sandwich.
			if(!MobileOS.isIcsOrNewer()){
				int preferApnId=ApnUtils.getPreferApnId(LoadActivity.this);
				PreferenceStore.putInt("oldApnId", preferApnId, this);					
			}
			// The day-traffic update runs on its own thread, and nothing here waits for it, so the
			// splash delay does not depend on it finishing.
			Thread thread = new Thread() {
				public final void run() {
					AppTrafficManager.updateDayTraffic(LoadActivity.this, false);
					super.run();
				}
			};
			thread.start();
		}
		
		// Posted 1500 ms after each resume; the flag is checked and set there, so the pager is shown once.
		startRunnable = new Runnable() {
           public void run() {
        	  if(PreferenceStore.getBoolean2("Is_Welcome_Load",LoadActivity.this)==false){
        		  PreferenceStore.putBoolean("Is_Welcome_Load",true, LoadActivity.this);
        		  Intent mainIntent = new Intent(LoadActivity.this,ViewPagerActivity.class);
                  LoadActivity.this.startActivity(mainIntent);
        	  }else{
               Intent mainIntent = new Intent(LoadActivity.this,MainActivity.class);
               LoadActivity.this.startActivity(mainIntent);
        	  }
               System.gc();
               // Finishing removes the splash from the back stack, so Back from the next screen
               // does not return here.
               LoadActivity.this.finish();
           }
          };
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels the pending start, so a pause inside the 1500 ms window stops navigation; the
		// next onResume posts it again with a full delay.
		handler.removeCallbacks(startRunnable);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			String channel = null;
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("UMENG_CHANNEL"); 
			// The background is swapped whenever the UMENG_CHANNEL meta-data value occurs anywhere
			// inside the pattern string, because indexOf matches substrings.
			if (getString(R.string.pattern).indexOf(channel)!=-1) {
				backgroundLayout.setBackgroundResource(R.drawable.index);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}  
		MobclickAgent.onResume(this);
		handler.postDelayed(startRunnable, 1500);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	

}
