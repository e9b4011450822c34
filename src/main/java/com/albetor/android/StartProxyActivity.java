/*
 * Confirms starting the proxy. The start button calls VpnManager.start and then either closes the
 * screen or, on Ice Cream Sandwich or newer without the iptables-without-tun preference, keeps it
 * open when a VPN prepare intent is available. onActivityResult starts the VPN service only on
 * RESULT_OK and closes the screen for any result.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.LocalVpnReflector;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

public class StartProxyActivity extends Activity {
	private RelativeLayout closeLayout;
	private RelativeLayout disabledLayout;
	private Button startButton;
	private Button cancelButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_proxy);

		startButton = (Button) findViewById(R.id.start_button);
		startButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(clickListener);
		closeLayout = (RelativeLayout) findViewById(R.id.close_layout);
		closeLayout.setOnClickListener(clickListener);
		disabledLayout = (RelativeLayout) findViewById(R.id.status_layout);
		// Gives the layout a click listener, which makes it clickable; disabled below, it absorbs
		// taps with no action.
		disabledLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		disabledLayout.setEnabled(false);
	}

	/**
	 * Gets the prepare intent by reflection through LocalVpnReflector; any exception is swallowed
	 * and null is returned, which the click handler treats as nothing to prepare.
	 */
	static Intent getVpnPrepareIntent(Context context) {
		Intent intent = null;
		try {
			intent = (Intent) LocalVpnReflector
					.invokeStaticMethodWithContext("getPrepareVpnIntent", context);
		} catch (Exception e) {
		}
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == RESULT_OK) {
			this.startService(VpnManager.getServiceIntent(this));
		}
		// Finishes for every result, so a refused or cancelled VPN prompt simply closes the
		// screen.
		finish();
	}

	DebouncedClickListener clickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			if (v.getId() == R.id.close_layout || v.getId() == R.id.cancel_button) {
				finish();
			} else if (v.getId() == R.id.start_button) {
				VpnManager.start(StartProxyActivity.this);
				
				if (MobileOS.isIcsOrNewer() && !PreferenceStore.getBoolean2("is_using_iptables_without_tun", StartProxyActivity.this)) {
					Intent prepareIntent = getVpnPrepareIntent(StartProxyActivity.this);
					// A non-null intent returns early, so the screen stays open; otherwise the
					// code falls through to finish.
					if (prepareIntent != null) {
						
						return;
					}
				}
				
				finish();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
