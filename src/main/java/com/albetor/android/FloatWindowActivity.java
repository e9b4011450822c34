/*
 * Shows a settings panel over the app's VPN-based compression proxy and keeps it in sync with
 * stored preferences and the live VPN and network state. updateStatus is the single rendering
 * step: it reads PreferenceStore and VpnManager, repaints every toggle, and records the result in
 * the shared networkState. It runs on resume, on the proxy state broadcast, and when the update
 * handler gets message 1. Click listeners either write a preference and repaint, start or stop the
 * proxy based on networkState, or open another screen and finish this one.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.CompressRateTask;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.LocalVpnReflector;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficNotification;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

public class FloatWindowActivity extends Activity {
	
	private RelativeLayout backLayout;
	private RelativeLayout headerLayout;
	RelativeLayout statusLayout;
	RelativeLayout expandedPanel;
	RelativeLayout collapsedPanel;
	
	ImageView statusIcon;
	TextView statusText;
	private TextView summaryText;
	
	Button panelToggleButton;
	private Button uncompressedButton;
	private Button smartCompressButton;
	private Button highCompressButton;
	private Button mediumCompressButton;
	private Button lowCompressButton;
	ImageButton bootStartButton;
	ImageButton permanentNotifButton;
	ImageButton floatWindowButton;
	ImageButton floatWindowTopButton;
	ImageButton floatOnBarButton;
	Button styleDefaultButton;
	Button styleCompactButton;
	
	private ImageButton trafficMonitorButton;
	private ImageButton speedTestButton;
	private ImageButton firewallButton;
	private ImageButton networkCheckButton;
	
	private TextView sessionTrafficText;
	private TextView lastTrafficText;
	private TextView totalTrafficText;
	private TextView weekTrafficText;
	private TextView monthTrafficText;
	private TextView todayTrafficText;
	private Typeface typeface;
	
	/**
	 * Static, so it is shared by every instance of this activity. Only updateStatus writes it; the
	 * status click handler reads it to choose between start, stop and network settings.
	 */
	static AppStatus networkState;
	
	
	/**
	 * Created and registered in onCreate and unregistered in onDestroy, so it lives exactly as
	 * long as the activity.
	 */
	private VpnStateChangeBroadcast vpnStateReceiver;
	
	public class VpnStateChangeBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any intent on the registered action triggers a full repaint; the intent's extras are
			// ignored.
			updateStatus();	
		}
		
	}
	
	Context activityContext;
	
	/**
	 * Each button opens its own screen and then finishes this activity, so Back from that screen
	 * does not return to this panel.
	 */
	DebouncedClickListener navigationListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View view) {
			Intent startIntent;
			switch (view.getId()) {
			case R.id.trafficMonitorButton:
				startIntent = new Intent(FloatWindowActivity.this, TabTrafficMonitor.class);
				startActivity(startIntent);
				finish();
				break;
			case R.id.speedTestButton:
				startIntent = new Intent(FloatWindowActivity.this, SpeedMeasureActivity.class);
				startActivity(startIntent);
				finish();
				break;
			case R.id.firewallButton:
				startIntent = new Intent(FloatWindowActivity.this, FirewallActivity.class);
				startActivity(startIntent);
				finish();
				break;
			case R.id.networkCheckButton:
				startIntent = new Intent(FloatWindowActivity.this, TabNetworkCheck.class);
				startActivity(startIntent);
				finish();
				break;
			}
		}
	};
	
	
	/**
	 * Swaps the two panels and the button's icon. With the expanded panel hidden the icon is
	 * ic_add; with it shown the icon is ic_minus.
	 */
	View.OnClickListener panelToggleListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId())
			{
			case R.id.panelToggleButton:
				// isShown also needs every ancestor to be visible, so whenever this panel is not
				// on screen the toggle takes the expand branch.
				if (expandedPanel.isShown())
				{
					expandedPanel.setVisibility(View.GONE);
					collapsedPanel.setVisibility(View.VISIBLE);
					panelToggleButton.setBackgroundResource(R.drawable.ic_add);
				}
				else
				{
					expandedPanel.setVisibility(View.VISIBLE);
					collapsedPanel.setVisibility(View.GONE);
					panelToggleButton.setBackgroundResource(R.drawable.ic_minus);
				}
				break;
			}
		}
	};
	
	/**
	 * Handles the back area, which finishes the activity, and the status area, whose action
	 * depends on the state recorded by the last updateStatus.
	 */
	DebouncedClickListener layoutClickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View view) {
			Intent service;
			switch (view.getId()) {
			case R.id.closeButton:
				expandedPanel.setVisibility(View.GONE);
				collapsedPanel.setVisibility(View.VISIBLE);
				break;
			case R.id.backLayout:
				finish();
				break;
			case R.id.statusLayout:
				// Uncompressed has no case, so clicking the status area in that state does
				// nothing.
				switch (networkState)
					{
					case Opened:
					case Wifi:		
						// On ICS or newer the tun-based VPN is shut down through reflection.
						// Otherwise, or when the iptables-without-tun flag is set, the iptables
						// ProxyService is stopped. A reflection failure is reported with a toast and
						// the panel is left unchanged.
						if (MobileOS.isIcsOrNewer() && !PreferenceStore.getBoolean2(
								"is_using_iptables_without_tun", activityContext)) {
							// Closes the VPN connection by revoking VpnService.
							try {
								// The VPN service is reached by reflection: first a static
								// getInstance, then onRevoke on the returned object.
								// setProxyStopped runs only if both calls succeed; any exception
								// skips it and shows the toast.
								Object vpnService = LocalVpnReflector.invokeStaticMethod("getInstance");
								LocalVpnReflector.invokeNoArgMethod(vpnService, "onRevoke");
								ConnectionChecker.setProxyStopped(activityContext, true);
							} catch (Exception e) {
								Toast.makeText(activityContext, "关闭代理失败，请重试", Toast.LENGTH_LONG).show();
							}
						} else {
							// Stops the iptables proxy service.
							if (com.albetor.android.matoid.service.iptables.ProxyService.isRunning()) {
								service = new Intent(activityContext, com.albetor.android.matoid.service.iptables
										.ProxyService.class);
								activityContext.stopService(service);
								ConnectionChecker.setProxyStopped(activityContext, true);
							}
						}
						break;
					case Unopened:
								
						// Starts the proxy through VpnManager, then shows the "open" look right
						// away, before any state broadcast arrives. The next updateStatus replaces
						// it with the real state.
						VpnManager.start(FloatWindowActivity.this);
						
						statusLayout.setEnabled(true);
						statusIcon.setBackgroundResource(R.drawable.ic_close_compress_status);
						statusText.setText(R.string.open_compress);
						statusText.setTextColor(Color.rgb(136, 221, 252));
						MobclickAgent.onEvent(activityContext, "201302");
						break;
					case Nonetwork:
						try
						{
							// Opens the phone's data settings screen through an explicit
							// component. If the device has no such activity, startActivity throws
							// and the toast asks the user to turn on the network by hand.
							Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
							ComponentName componetName = new ComponentName("com.android.phone", "com.android.phone.Settings");
							intent.setComponent(componetName);
							startActivity(intent);
						}
						catch (Exception e)
						{
							Toast.makeText(activityContext, "您的手机不支持自动设置网络，请手动开启网络", Toast.LENGTH_LONG).show();
						}
						break;
					}
						
				break;
			}
		}
	};
	
	/**
	 * Maps the pressed button to a rate label and hands it to CompressRateTask together with
	 * updateHandler. The task gets updateHandler, and a message with what 1 on that handler
	 * repaints the panel.
	 */
	DebouncedClickListener compressListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View view) {
			// Falls back to "中" (medium) if the view id matches none of the cases.
			String rate = "中";
			switch (view.getId())
			{
			case R.id.uncompressedButton:
				rate = "不压缩";
				break;
			case R.id.smartCompressButton:
				rate = "智能";
				break;
			case R.id.highCompressButton:
				rate = "高";
				break;
			case R.id.mediumCompressButton:
				rate = "中";
				break;
			case R.id.lowCompressButton:
				rate = "低";
				break;
			}
			
			new CompressRateTask(activityContext, updateHandler).startTask(new String[]{rate});
		}
	};
	
	/**
	 * Each switch reads its boolean, negates it, stores it, and repaints only its own button. For
	 * example, a stored false becomes true and shows ic_on. The two style buttons write a fixed
	 * value instead of toggling.
	 */
	View.OnClickListener settingsListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			boolean isOn;
			switch (view.getId()) {
			case R.id.bootStartButton:
				isOn = !PreferenceStore.getBoolean2("IsBootStart", activityContext);
				PreferenceStore.putBoolean("IsBootStart", isOn, activityContext);
				if (isOn) {
					bootStartButton.setBackgroundResource(R.drawable.ic_on);
				} else {
					bootStartButton.setBackgroundResource(R.drawable.ic_off);
				}
				break;
			case R.id.permanentNotifButton:
				isOn = !PreferenceStore.getBoolean2("IsPermanentNotification", activityContext);
				PreferenceStore.putBoolean("IsPermanentNotification", isOn, activityContext);
				if (isOn) {
					permanentNotifButton.setBackgroundResource(R.drawable.ic_on);
				} else {
					permanentNotifButton.setBackgroundResource(R.drawable.ic_off);
				}
				
				// Refresh the traffic notification.
				TrafficNotification.updateTrafficNotification(activityContext);
				break;
			case R.id.floatWindowButton:
				isOn = !PreferenceStore.getBoolean2("IsFloatWindow", activityContext);
				PreferenceStore.putBoolean("IsFloatWindow", isOn, activityContext);
				if (isOn) {
					floatWindowButton.setBackgroundResource(R.drawable.ic_on);
				} else {
					floatWindowButton.setBackgroundResource(R.drawable.ic_off);
				}
				break;
			case R.id.floatWindowTopButton:
				isOn = !PreferenceStore.getBoolean2("IsFloatWindowTop", activityContext);
				PreferenceStore.putBoolean("IsFloatWindowTop", isOn, activityContext);
				if (isOn) {
					floatWindowTopButton.setBackgroundResource(R.drawable.ic_on);
				} else {
					floatWindowTopButton.setBackgroundResource(R.drawable.ic_off);
				}
				break;
			case R.id.floatOnBarButton:
				isOn = !PreferenceStore.getBoolean2("IsFloatWindowOnBar", activityContext);
				PreferenceStore.putBoolean("IsFloatWindowOnBar", isOn, activityContext);
				if (isOn) {
					floatOnBarButton.setBackgroundResource(R.drawable.ic_on);
				} else {
					floatOnBarButton.setBackgroundResource(R.drawable.ic_off);
				}
				break;
			// Compact stores 1 and default stores 0. The drawables set here match what
			// updateStatus draws for the same stored value.
			case R.id.styleCompactButton:
				PreferenceStore.putInt("FloatWindowStyle", 1, activityContext);
				styleDefaultButton.setBackgroundResource(R.drawable.ic_button_left_pressed);
				styleCompactButton.setBackgroundResource(R.drawable.ic_button_right_normal);
				break;
			case R.id.styleDefaultButton:
				PreferenceStore.putInt("FloatWindowStyle", 0, activityContext);
				styleDefaultButton.setBackgroundResource(R.drawable.ic_button_left_normal);
				styleCompactButton.setBackgroundResource(R.drawable.ic_button_right_pressed);
				break;
			}
		}
	};
	
	/**
	 * Created on the thread that builds the activity, which is the UI thread, so updateStatus runs
	 * where it may touch views. Every what other than 1 is passed straight to the base handler.
	 */
	Handler updateHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				updateStatus();
				break;		
			}
			
			super.handleMessage(msg);
		}
		
	};
	
	/**
	 * Idempotent, so it is safe to call as often as needed. It resets and repaints the compression
	 * buttons, the five switches and the style pair, then works out networkState and the status
	 * area from the VPN and network state.
	 */
	void updateStatus()
	{
		// All five rate buttons are first reset to grey, so exactly one is highlighted afterwards,
		// or none if the stored rate matches no suffix.
		uncompressedButton.setTextColor(Color.rgb(163, 163, 163));
		smartCompressButton.setTextColor(Color.rgb(163, 163, 163));
		highCompressButton.setTextColor(Color.rgb(163, 163, 163));
		mediumCompressButton.setTextColor(Color.rgb(163, 163, 163));
		lowCompressButton.setTextColor(Color.rgb(163, 163, 163));
		String rate = PreferenceStore.getString2("CompressRate", activityContext);
		// Matches on the ending, and an empty or missing value counts as medium. For example, "中"
		// highlights medium, "不压缩" highlights uncompressed, and "" highlights medium.
		if (TextUtils.isEmpty(rate) || rate.endsWith("中")) {
			mediumCompressButton.setTextColor(Color.rgb(77, 177, 227));
		} else if (rate.endsWith("高")) {
			highCompressButton.setTextColor(Color.rgb(77, 177, 227));
		} else if (rate.endsWith("低")) {
			lowCompressButton.setTextColor(Color.rgb(77, 177, 227));
		} else if (rate.endsWith("智能")) {
			smartCompressButton.setTextColor(Color.rgb(77, 177, 227));
		} else if (rate.endsWith("不压缩")) {
			uncompressedButton.setTextColor(Color.rgb(77, 177, 227));
		}
		
		if (PreferenceStore.getBoolean2("IsBootStart", activityContext)) {
			bootStartButton.setBackgroundResource(R.drawable.ic_on);
		} else {
			bootStartButton.setBackgroundResource(R.drawable.ic_off);
		}
		
		if (PreferenceStore.getBoolean2("IsPermanentNotification", activityContext)) {
			permanentNotifButton.setBackgroundResource(R.drawable.ic_on);
		} else {
			permanentNotifButton.setBackgroundResource(R.drawable.ic_off);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindow", activityContext)) {
			floatWindowButton.setBackgroundResource(R.drawable.ic_on);
		} else {
			floatWindowButton.setBackgroundResource(R.drawable.ic_off);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindowTop", activityContext)) {
			floatWindowTopButton.setBackgroundResource(R.drawable.ic_on);
		} else {
			floatWindowTopButton.setBackgroundResource(R.drawable.ic_off);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindowOnBar", activityContext)) {
			floatOnBarButton.setBackgroundResource(R.drawable.ic_on);
		} else {
			floatOnBarButton.setBackgroundResource(R.drawable.ic_off);
		}
		
		// A missing FloatWindowStyle defaults to 1, which draws the same way as the compact
		// choice.
		if (PreferenceStore.getInt2("FloatWindowStyle", activityContext, 1) == 0) {
			styleDefaultButton.setBackgroundResource(R.drawable.ic_button_left_normal);
			styleCompactButton.setBackgroundResource(R.drawable.ic_button_right_pressed);
		} else {
			styleDefaultButton.setBackgroundResource(R.drawable.ic_button_left_pressed);
			styleCompactButton.setBackgroundResource(R.drawable.ic_button_right_normal);
		}
		
		NetworkType network = MobileOS.getNetworkState(activityContext);
		// If the VPN is not running, only two states are possible: Nonetwork with no connection,
		// otherwise Unopened. If it is running, Wifi and no connection are checked before the
		// rate.
		if (!VpnManager.isVpnRunning(activityContext)) {	
			if (network == NetworkType.NoConnection) {
				networkState = AppStatus.Nonetwork;
				
				statusLayout.setEnabled(true);
				statusIcon.setBackgroundResource(R.drawable.ic_nonetwork);
				statusText.setText(R.string.nonetwork);
				statusText.setTextColor(Color.rgb(184, 184, 186));
			}
			else { // 没开启压缩，启用压缩按钮
				networkState = AppStatus.Unopened;
				
				statusLayout.setEnabled(true);
				statusIcon.setBackgroundResource(R.drawable.ic_open_compress);
				statusText.setText(R.string.unopend);
				statusText.setTextColor(Color.RED);
			}
		} else { // 开启了压缩，根据网络状态调整状态信息
			if (network == NetworkType.Wifi) {
				networkState = AppStatus.Wifi;
				
				statusLayout.setEnabled(true);
				statusIcon.setBackgroundResource(R.drawable.ic_close_compress);
				statusText.setText(R.string.status_wifi);
				statusText.setTextColor(Color.rgb(255, 224, 118));
			} else if (network == NetworkType.NoConnection) {
				networkState = AppStatus.Nonetwork;
	
				statusLayout.setEnabled(true);
				statusIcon.setBackgroundResource(R.drawable.ic_nonetwork);
				statusText.setText(R.string.nonetwork);
				statusText.setTextColor(Color.rgb(184, 184, 186));
			} else if ("不压缩".equals(PreferenceStore.getString2("CompressRate", activityContext))
					) {
				networkState = AppStatus.Uncompressed;
	
				statusLayout.setEnabled(true);
				statusIcon.setBackgroundResource(R.drawable.ic_open_compress);
				statusText.setText(R.string.status_uncompressed);
				statusText.setTextColor(Color.RED);
			} else {
				networkState = AppStatus.Opened;
	
				statusLayout.setEnabled(true);
				statusIcon.setBackgroundResource(R.drawable.ic_close_compress_status);
				statusText.setText(R.string.close_compress);
				statusText.setTextColor(Color.rgb(136, 221, 252));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// On RESULT_OK, starts the service intent that VpnManager supplies. The activity finishes
		// whatever the result.
		if (resultCode == RESULT_OK) {
			startService(VpnManager.getServiceIntent(this));
		} 
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before any listener can fire, because the listeners and updateStatus use it for
		// preferences, toasts and services.
		activityContext = this;
		// Reads the typeface from a static field of TotalTrafficService; views are given whatever
		// value it holds at this moment.
		this.typeface = TotalTrafficService.typeface;
		setContentView(R.layout.floatwindow_activity);
		
		backLayout = (RelativeLayout)findViewById(R.id.backLayout);
		headerLayout = (RelativeLayout)findViewById(R.id.headerLayout);
		statusLayout = (RelativeLayout)findViewById(R.id.statusLayout);
		expandedPanel = (RelativeLayout)findViewById(R.id.expandedPanel);
		collapsedPanel = (RelativeLayout)findViewById(R.id.collapsedPanel);
		statusIcon = (ImageView)findViewById(R.id.statusIcon);
		statusText = (TextView)findViewById(R.id.statusText);
		statusText.setTypeface(this.typeface);
		summaryText = (TextView)findViewById(R.id.summaryText);
		summaryText.setTypeface(this.typeface);
		panelToggleButton = (Button)findViewById(R.id.panelToggleButton);
		uncompressedButton = (Button)findViewById(R.id.uncompressedButton);
		uncompressedButton.setTypeface(this.typeface);
		smartCompressButton = (Button)findViewById(R.id.smartCompressButton);
		smartCompressButton.setTypeface(this.typeface);
		highCompressButton = (Button)findViewById(R.id.highCompressButton);
		highCompressButton.setTypeface(this.typeface);
		mediumCompressButton = (Button)findViewById(R.id.mediumCompressButton);
		mediumCompressButton.setTypeface(this.typeface);
		lowCompressButton = (Button)findViewById(R.id.lowCompressButton);
		lowCompressButton.setTypeface(this.typeface);
		bootStartButton = (ImageButton)findViewById(R.id.bootStartButton);
		permanentNotifButton = (ImageButton)findViewById(R.id.permanentNotifButton);
		floatWindowButton = (ImageButton)findViewById(R.id.floatWindowButton);
		floatWindowTopButton = (ImageButton)findViewById(R.id.floatWindowTopButton);
		floatOnBarButton = (ImageButton)findViewById(R.id.floatOnBarButton);
		styleDefaultButton = (Button)findViewById(R.id.styleDefaultButton);
		styleCompactButton = (Button)findViewById(R.id.styleCompactButton);
		trafficMonitorButton = (ImageButton)findViewById(R.id.trafficMonitorButton);
		speedTestButton = (ImageButton)findViewById(R.id.speedTestButton);
		firewallButton = (ImageButton)findViewById(R.id.firewallButton);
		networkCheckButton = (ImageButton)findViewById(R.id.networkCheckButton);
		
		sessionTrafficText = (TextView)findViewById(R.id.sessionTrafficText);
		sessionTrafficText.setTypeface(this.typeface);
		lastTrafficText = (TextView)findViewById(R.id.lastTrafficText);
		lastTrafficText.setTypeface(this.typeface);
		totalTrafficText = (TextView)findViewById(R.id.totalTrafficText);
		totalTrafficText.setTypeface(this.typeface);
		weekTrafficText = (TextView)findViewById(R.id.weekTrafficText);
		weekTrafficText.setTypeface(this.typeface);
		monthTrafficText = (TextView)findViewById(R.id.monthTrafficText);
		monthTrafficText.setTypeface(this.typeface);
		todayTrafficText = (TextView)findViewById(R.id.todayTrafficText);
		todayTrafficText.setTypeface(this.typeface);
		
		vpnStateReceiver = new VpnStateChangeBroadcast();
		// This action drives the receiver's repaint. Registration happens in onCreate and removal
		// in onDestroy, so the pair must stay together.
		registerReceiver(vpnStateReceiver, new IntentFilter("com.albetor.android.proxy.PROXY_STATE_CHANGE"));
		
		// headerLayout shares the layout listener, but its id has no case there, so its clicks run
		// no action.
		headerLayout.setOnClickListener(layoutClickListener);
		backLayout.setOnClickListener(layoutClickListener);
		statusLayout.setOnClickListener(layoutClickListener);
		
		panelToggleButton.setOnClickListener(panelToggleListener);
		uncompressedButton.setOnClickListener(compressListener);
		smartCompressButton.setOnClickListener(compressListener);
		highCompressButton.setOnClickListener(compressListener);
		mediumCompressButton.setOnClickListener(compressListener);
		lowCompressButton.setOnClickListener(compressListener);
		bootStartButton.setOnClickListener(settingsListener);
		permanentNotifButton.setOnClickListener(settingsListener);
		floatWindowButton.setOnClickListener(settingsListener);
		floatWindowTopButton.setOnClickListener(settingsListener);
		floatOnBarButton.setOnClickListener(settingsListener);
		styleDefaultButton.setOnClickListener(settingsListener);
		styleCompactButton.setOnClickListener(settingsListener);

		trafficMonitorButton.setOnClickListener(navigationListener);
		speedTestButton.setOnClickListener(navigationListener);
		firewallButton.setOnClickListener(navigationListener);
		networkCheckButton.setOnClickListener(navigationListener);
		
		// The base onCreate is called only after all views and listeners are wired up.
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		try
		{
			// Any error from unregistering is swallowed so super.onDestroy is still reached.
			unregisterReceiver(vpnStateReceiver);
		}
		catch (Exception e)
		{
			
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause call pairs with the resume call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repaints on every return to the foreground, so preference changes made on other screens
		// show up.
		updateStatus();
		MobclickAgent.onResume(this);
	}
	
	
}
