/*
 * Firewall screen: it shows a per-app list filled by FirewallAppListLoader and three controls, the
 * firewall switch icon and the Wi-Fi and 3G ban buttons. Every click on them goes to
 * FirewallActivity$1. The views, flags and the three progress dialogs are package-private, and
 * that listener and the Handler classes $2 to $6$1 read, show and dismiss them directly. onCreate
 * binds the views and checks root once. onResume redraws the background and buttons from
 * preferences, re-applies the rules when root is available and reloads the list.
 */
package com.albetor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.firewall.FirewallController;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.FirewallAppListLoader;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

public class FirewallActivity extends Activity {
	
	ImageView firewallIcon;
	private Button mainButton;
	ListView listView;
	
	ImageButton refreshButton;
	RelativeLayout headerLayout;
	private RelativeLayout backgroundLayout;
	private RelativeLayout backgroundOverlayLayout;
	Button ban3gButton;
	Button banWifiButton;
	
	private TextView titleView;
	private TextView wifiLabel;
	private TextView footerView;
	/**
	 * Set once in onCreate from checkRoot; it gates toggling, rule application and the first-run
	 * default.
	 */
	boolean hasRoot;
	private Typeface typeface;
	/**
	 * Set to this activity in onCreate and used as the Context for analytics, preferences and
	 * network checks.
	 */
	Context appContext;
	
	/**
	 * Shared by the switch and ban paths; each click replaces the reference, and each handler
	 * dismisses whatever it holds when it runs.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Shown only while $6 clears the 3G block; wifiCloseDialog then takes over for the Wi-Fi step
	 * in $6$1.
	 */
	ProgressDialog batchCloseDialog = null;
	ProgressDialog wifiCloseDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		// The typeface comes from a static field of TotalTrafficService and is applied to the
		// three text views below.
		typeface  = TotalTrafficService.typeface;
		setContentView(R.layout.activity_firewall);
		firewallIcon = (ImageView)findViewById(R.id.fireWallIcon);
		mainButton = (Button)findViewById(R.id.btn_back);
		refreshButton = (ImageButton)findViewById(R.id.refreshBtn);
		headerLayout = (RelativeLayout)findViewById(R.id.fireWallHeaderLayout);
		backgroundLayout = (RelativeLayout)findViewById(R.id.layout_main);
		backgroundOverlayLayout = (RelativeLayout)findViewById(R.id.main_background_overlay_layout);
		ban3gButton = (Button)findViewById(R.id.ban3gButton);
		banWifiButton = (Button)findViewById(R.id.banWifiButton);
		titleView = (TextView)findViewById(R.id.tv_title);
		titleView.setTypeface(typeface);
		wifiLabel = (TextView)findViewById(R.id.wifiLabel);
		wifiLabel.setTypeface(typeface);
		footerView = (TextView)findViewById(R.id.tv_fotter);
		footerView.setTypeface(typeface);
		
		// One shared listener for all five clickable views; it dispatches by view id.
		firewallIcon.setOnClickListener(clickListener);
		mainButton.setOnClickListener(clickListener);
		refreshButton.setOnClickListener(clickListener);
		
		ban3gButton.setOnClickListener(clickListener);
		banWifiButton.setOnClickListener(clickListener);
		
		listView = (ListView)findViewById(R.id.listView);
		// hasRoot is set here, before onResume, which reads it for the first-run default and for
		// rule application.
		FirewallController.init(this);
		hasRoot = FirewallController.checkRoot(this,40000);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and replaced by an explicit return to MainActivity, matching the back
		// button; other keys keep the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent(this,MainActivity.class);
			this.startActivity(intent);
			this.finish();
			
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Call the log when activity got hidden.
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Background choice, default 1: values 1 to 5 pick a built-in drawable with the overlay
		// hidden; 6 uses the BackgroundLoader image with the overlay shown, or q_bg when that is
		// null. Any other value leaves the background unchanged.
		switch(PreferenceStore.getInt2("UseDefaultBgInt",appContext,1)){
			case 1:
				backgroundLayout.setBackgroundResource(R.drawable.q_bg);
				backgroundOverlayLayout.setVisibility(View.GONE);
				break;
			case 2:
				backgroundLayout.setBackgroundResource(R.drawable.log_bg);
				backgroundOverlayLayout.setVisibility(View.GONE);
				break;
			case 3:
				backgroundLayout.setBackgroundResource(R.drawable.qianke_bg);
				backgroundOverlayLayout.setVisibility(View.GONE);
				break;
			case 4:
				backgroundLayout.setBackgroundResource(R.drawable.season_bg);
				backgroundOverlayLayout.setVisibility(View.GONE);
				break;
			case 5:
				backgroundLayout.setBackgroundResource(R.drawable.cloud_bg);
				backgroundOverlayLayout.setVisibility(View.GONE);
				break;
			case 6:
				Drawable userDrawable = BackgroundLoader.loadDefaultImage(appContext);
				if(userDrawable != null){
					backgroundOverlayLayout.setVisibility(View.VISIBLE);
					backgroundLayout.setBackgroundDrawable(userDrawable);
				}else{
					backgroundOverlayLayout.setVisibility(View.GONE);
					backgroundLayout.setBackgroundResource(R.drawable.q_bg);
				}
				break;
		}
		if(listView == null){
			listView = (ListView)findViewById(R.id.listView);
		}
		// First-run default: the first resume with root stores the switch as on, and the used flag
		// stops it being forced again, so a later switch-off stays off.
		if(hasRoot){
			if(!PreferenceStore.getBoolean2("used",this)){
				PreferenceStore.putBoolean("used", true, this);
				PreferenceStore.putBoolean("IsOpenFirewall", true, this);
			}
		}
		// Ban buttons are redrawn only while the switch is on; when it is off they keep whatever
		// background they had.
		if(PreferenceStore.getBoolean2("IsOpenFirewall",this)){
			firewallIcon.setImageResource(R.drawable.icon_openfirewall);
			updateBanButtons();
		}else{
			firewallIcon.setImageResource(R.drawable.icon_closefirewall);
		}
		// Refresh is disabled before every reload, as in FirewallActivity$1.
		refreshButton.setEnabled(false);
		// The stored rules are re-applied on each resume with root, whatever the switch state.
		if(hasRoot){
			FirewallController.applyRules(this);
		}
		new FirewallAppListLoader(this, listView, headerLayout, refreshButton, hasRoot).startTask(new Void[0]);
		
		// Add this if there is any page will onresume activity.
		MobclickAgent.onResume(this);
	}

	/**
	 * Built in a field initializer, so it exists before onCreate attaches it.
	 */
	View.OnClickListener clickListener = new FirewallActivity$1(this);
	
	/**
	 * Redraws both ban buttons from the stored IsBanWifi and IsBan3g flags, true giving the banned
	 * drawable; it leaves the rules untouched. Called from onResume and when the firewall is
	 * switched on.
	 */
	final void updateBanButtons(){
		if(PreferenceStore.getBoolean2("IsBanWifi", FirewallActivity.this)){
			banWifiButton.setBackgroundResource(R.drawable.icon_banwifi_true);
		}else{
			banWifiButton.setBackgroundResource(R.drawable.icon_banwifi_false);
		}
		if(PreferenceStore.getBoolean2("IsBan3g", FirewallActivity.this)){
			ban3gButton.setBackgroundResource(R.drawable.icon_ban3g_true);
		}else{
			ban3gButton.setBackgroundResource(R.drawable.icon_ban3g_false);
		}
	}
}
