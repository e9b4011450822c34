/*
 * Shows a network check screen. onCreate binds the views, starts ApnProxyTask when any network is
 * present, and wires the close and retry buttons. refreshStatus runs from onResume and from retry.
 * It starts a spinner thread that turns the RoundProgressBar, and on mobile or Wi-Fi it also
 * starts ProxyLoadTask with the activity's handler while showing in-progress text. The handler
 * updates the connection and service rows by message code and sets checkFinished, the flag it
 * shares with the spinner thread. Once the thread sees that flag, it posts code 100 and stops, and
 * the handler shows the finished label.
 */
package com.albetor.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.albetor.net.vpn.VpnManager;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.ApnProxyTask;
import com.dalvebex.task.ProxyLoadTask;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.view.DragConfig;
import com.dalvebex.view.RoundProgressBar;
import com.umeng.analytics.MobclickAgent;

public class SettingTrdet extends Activity {

	private Button closeButton;
	RoundProgressBar roundProgressBar;
	private ImageView statusIcon;
	ImageView errorIcon;
	ImageView okIcon;

	private TextView statusText;
	TextView connectionText;
	TextView serviceText;
	ProgressBar primaryProgress;
	ProgressBar secondaryProgress;
	private TextView subtitleText;
	private TextView hintText;
	ImageButton retryButton;

	private Typeface typeface;
	TextView checkText;

	/**
	 * Written on the UI thread and read by the spinner thread, so volatile makes each change
	 * visible to the loop without locking; it is the loop's only stop condition.
	 */
	volatile boolean checkFinished;
	/**
	 * Carried over between checks, so a new check resumes the ring from its last angle rather than
	 * from zero.
	 */
	int progressAngle = 0;
	/**
	 * Kept so onResume can tell whether a check's spinner is still running.
	 */
	private Thread spinnerThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The typeface comes from a static on TotalTrafficService and is applied to each text view
		// below; setContentView must run before the findViewById calls or they find nothing.
		typeface = TotalTrafficService.typeface;

		DragConfig.apply(this);
		setContentView(R.layout.mato_network_detect);
		closeButton = (Button) findViewById(R.id.title_back_btn);
		roundProgressBar = (RoundProgressBar) findViewById(R.id.roundProgressBar);
		statusIcon = (ImageView) findViewById(R.id.appwall_status_icon);
		errorIcon = (ImageView) findViewById(R.id.appwall_error_icon);
		okIcon = (ImageView) findViewById(R.id.appwall_ok_icon);
		
		statusText = (TextView) findViewById(R.id.appwall_network_status_msg);
		statusText.setTypeface(typeface);
		connectionText = (TextView) findViewById(R.id.appwall_connection_msg);
		connectionText.setTypeface(typeface);
		serviceText = (TextView) findViewById(R.id.appwall_detection_msg);
		serviceText.setTypeface(typeface);
		
		primaryProgress = (ProgressBar) findViewById(R.id.appwall_secondary_detection_progress);
		retryButton = (ImageButton) findViewById(R.id.retry_detection_btn);
		retryButton.setVisibility(View.VISIBLE);
		subtitleText = (TextView) findViewById(R.id.network_status_msg);
		subtitleText.setTypeface(typeface);
		hintText = (TextView) findViewById(R.id.network_status_subtitle_msg);
		hintText.setTypeface(typeface);
		checkText = (TextView) findViewById(R.id.check_msg);
		checkText.setTypeface(typeface);
		
		secondaryProgress = (ProgressBar) findViewById(R.id.appwall_spinner);
		
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		retryButton.setOnClickListener(new OnClickListener() {
			
			@Override 
			public void onClick(View v) {
				refreshStatus();
				
			}
		});

		// The APN proxy task is skipped when there is no connection; the status check itself still
		// runs from onResume.
		if (MobileOS.getNetworkState(this) != NetworkType.NoConnection) {
			new ApnProxyTask(this).startTask(new Void[0]);
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		// The check runs again on resume unless one is still running, so returning to the screen
		// starts a fresh check without a second spinner.
		if (spinnerThread == null || !spinnerThread.isAlive()) {
			refreshStatus();
		}
	}
	
	
	/**
	 * Created on the activity's thread, so the view updates here run on the UI thread even when
	 * the message comes from the spinner thread. Code 0 shows a failed connection, 1 a working one
	 * plus the service state from VpnManager, and 100 the finished label; any message re-enables
	 * retry and sets checkFinished.
	 */
	Handler handler = new Handler(){

		@Override
		public final void handleMessage(final Message msg) {
			retryButton.setEnabled(true);
			switch(msg.what){
			case 0:
				primaryProgress.setVisibility(View.GONE);
				secondaryProgress.setVisibility(View.GONE);
				connectionText.setText("网络连接失败");
				serviceText.setVisibility(View.GONE);
				errorIcon.setVisibility(View.VISIBLE);
				errorIcon.setImageResource(R.drawable.wifi_net_close);
				break;
			case 1:
				primaryProgress.setVisibility(View.GONE);
				okIcon.setVisibility(View.VISIBLE);
				secondaryProgress.setVisibility(View.GONE);
				connectionText.setText("网络连接正常");
				errorIcon.setVisibility(View.VISIBLE);
				errorIcon.setImageResource(R.drawable.wifi_net_ok);
				// With the VPN running, the service line still depends on the network type: on
				// Wi-Fi it reports the service paused, otherwise on.
				if(VpnManager.isVpnRunning(SettingTrdet.this)){
					okIcon.setImageResource(R.drawable.wifi_net_ok);
					if(MobileOS.getNetworkState(SettingTrdet.this) == NetworkType.Wifi){
						serviceText.setText("Wi-Fi环境下，压缩与加速服务已暂停");
					}else{
						serviceText.setText("压缩与加速服务已开启");
					}
				}else{
					serviceText.setText("压缩与加速服务未开启");
					okIcon.setImageResource(R.drawable.wifi_net_close);
				}
				
				break;
			case 100:
				checkText.setText("检测结束");
				break;
			}
			// Set for every code; for 0 or 1 this is what makes the spinner thread post 100 and
			// exit.
			checkFinished = true;
		
			super.handleMessage(msg);
		}
	};
	
	
	/**
	 * Resets checkFinished before starting the spinner so the new thread does not stop at once;
	 * the switch then picks the UI state, and whether ProxyLoadTask runs, from the current network
	 * type.
	 */
	final void refreshStatus() {
			
			checkText.setText("检测ing");
			checkFinished = false;
			
			// Spins the progress ring until the check is finished
			spinnerThread = new Thread(new Runnable() {
				public void run() {
					while (true) {
						// Example: from 356 the angle becomes 360 and stays there, since the wrap
						// needs more than 360; the next step gives 364, which wraps to 4. At 4
						// degrees per 50 ms sleep, a full turn takes 90 steps, about 4.5 s.
						progressAngle+=4;
						
						if (progressAngle > 360) {
							progressAngle -= 360;
						}
						// The finished flag is passed along with the last angle before the loop
						// exits.
						roundProgressBar.setProgress(progressAngle,checkFinished);
						if(checkFinished){
							Message msg = new Message();
							msg.what = 100;
							// Code 100 goes through the handler so the label change happens on the
							// UI thread.
							handler.sendMessage(msg);
							break;
						}
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			});
			spinnerThread.start();
			
			NetworkType networkState = MobileOS.getNetworkState(this);
			switch (networkState) {
			case Mobile:
				
				statusIcon.setImageResource(R.drawable.wifi_net_ok);
				statusText.setText("您正在使用2G/3G");
				okIcon.setVisibility(View.GONE);
				errorIcon.setVisibility(View.GONE);
				primaryProgress.setVisibility(View.VISIBLE);
				secondaryProgress.setVisibility(View.VISIBLE);
				connectionText.setText("正在检测网络连接...");
				// Retry stays disabled until the handler receives a message, so the retry button
				// cannot start a second ProxyLoadTask mid-check.
				retryButton.setEnabled(false);
				new ProxyLoadTask(this, handler).startTask(new Void[0]);
				serviceText.setText("正在检测压缩与加速服务...");
				serviceText.setVisibility(View.VISIBLE);
				connectionText.setVisibility(View.VISIBLE);
				
				break;
			case Wifi:
				okIcon.setVisibility(View.GONE);
				primaryProgress.setVisibility(View.VISIBLE);
				serviceText.setText("正在检测压缩与加速服务...");
				serviceText.setVisibility(View.VISIBLE);
				connectionText.setVisibility(View.VISIBLE);
				
				statusIcon.setImageResource(R.drawable.wifi_net_ok);
				statusText.setText("您正在使用Wi-Fi");
				secondaryProgress.setVisibility(View.VISIBLE);
				connectionText.setText("正在检测网络连接...");
				errorIcon.setVisibility(View.GONE);
				retryButton.setEnabled(false);
				new ProxyLoadTask(this, handler).startTask(new Void[0]);
				break;
			case NoConnection:
				statusIcon.setImageResource(R.drawable.wifi_net_close);
				errorIcon.setVisibility(View.VISIBLE);
				errorIcon.setImageResource(R.drawable.wifi_net_close);
				statusText.setText("您未开启网络连接");
				connectionText.setText("网络连接失败");
				errorIcon.setVisibility(View.GONE);
				connectionText.setVisibility(View.GONE);
				okIcon.setVisibility(View.GONE);
				this.serviceText.setVisibility(View.GONE);
				okIcon.setImageResource(R.drawable.wifi_net_close);
				primaryProgress.setVisibility(View.GONE);
				secondaryProgress.setVisibility(View.GONE);
				serviceText.setText("压缩与加速服务未开启");
				// No task is started here, so the flag is set directly to let the spinner thread
				// post 100 and stop; retry stays enabled.
				checkFinished = true;
				break;
			}
		}
}
