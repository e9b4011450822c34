/*
 * Confirms or declines stopping the proxy. The stop button stops ProxyService only when the
 * iptables path is in use, either before Ice Cream Sandwich or with the
 * is_using_iptables_without_tun preference set, and the service is running. It then marks the
 * proxy stopped through ConnectionChecker and closes the screen. The other controls open
 * MainActivity or just close, and analytics session calls are paired across onResume and onPause.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetor.android.matoid.service.iptables.ProxyService;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.Logger;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

public class ShutDownActivity extends Activity {

	private Button stopButton;
	private RelativeLayout cancelLayout;
	private RelativeLayout statusLayout;
	private TextView messageView;
	private Button mainButton;
	private Typeface typeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shutdown);

		// Takes a static typeface from TotalTrafficService and applies it to the message and both
		// buttons.
		typeface = TotalTrafficService.typeface;
		messageView = (TextView) findViewById(R.id.shutdown_message);
		messageView.setTypeface(typeface);
		stopButton = (Button) findViewById(R.id.stop_button);
		stopButton.setTypeface(typeface);
		stopButton.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				Context context = ShutDownActivity.this;
				if ((!MobileOS.isIcsOrNewer() || 
				PreferenceStore.getBoolean2("is_using_iptables_without_tun", context)) && 
				ProxyService.isRunning()) {
					Logger.log("connect",  "断开服务---------ProxyIsWorked！usingAPN = " + ConnectionChecker.isUsingApn(context) + MobileOS.getNetworkState(context) + "isApnChanged");
					Intent serviceIntent = new Intent(context, ProxyService.class);
					context.stopService(serviceIntent);
				}
				// Runs whether or not the service was stopped above, so the stopped flag is set
				// even when only the VPN path applies.
				ConnectionChecker.setProxyStopped(ShutDownActivity.this, true);
				finish();
			}
		});

		mainButton = (Button) findViewById(R.id.main_button);
		mainButton.setTypeface(typeface);
		mainButton.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				Intent intent = new Intent(ShutDownActivity.this,
						MainActivity.class);
				ShutDownActivity.this.startActivity(intent);
				finish();
			}
		});

		cancelLayout = (RelativeLayout) findViewById(R.id.close_layout);
		cancelLayout.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				finish();
			}
		});
		statusLayout = (RelativeLayout) findViewById(R.id.status_layout);
		// An empty listener makes the layout clickable; once it is disabled below, it absorbs taps
		// without any action, so they do not reach views underneath.
		statusLayout.setOnClickListener(new DebouncedClickListener() {

			@Override
			public void onDebouncedClick(View v) {
			}
		});
		statusLayout.setEnabled(false);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent can track the screen's visible session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
