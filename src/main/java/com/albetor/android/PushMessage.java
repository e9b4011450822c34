/*
 * Shows either a pushed message or a prompt to turn the service on; onResume chooses between them
 * by whether the launching intent carries PUSH_MESSAGE. onCreate wires up the close, enable and
 * later buttons. The enable path can keep the screen open for a VPN permission result, which
 * onActivityResult handles. Pause and resume are also reported to the analytics agent.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.LocalVpnReflector;

import com.umeng.analytics.MobclickAgent;

public class PushMessage extends Activity {

	private Button closeButton;
	private Button enableButton;
	private Button laterButton;
	private TextView messageView;
	private LinearLayout messageLayout;
	private LinearLayout warningLayout;
	private Intent intent;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK)
		{
			startService(VpnManager.getServiceIntent(PushMessage.this));
		} 
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push);
		enableButton = (Button)findViewById(R.id.enablebtn);
		laterButton = (Button)findViewById(R.id.laterbtn);
		closeButton = (Button)findViewById(R.id.btn_close);
		messageView = (TextView)findViewById(R.id.message);
		messageLayout = (LinearLayout)findViewById(R.id.messagelayout);
		warningLayout = (LinearLayout)findViewById(R.id.iwarning);
		
		closeButton.setOnClickListener(new PushMessage$1(this));
		enableButton.setOnClickListener(new PushMessage$2(this));
		
		laterButton.setOnClickListener(new PushMessage$3(this));
	}

	
	  static Intent prepareVpnIntent(Context context) {
	      Intent intent = null;

	      try {
	         // getPrepareVpnIntent is called by reflection, and any exception is swallowed, so
	         // null means either that no prepare intent was returned or that the call failed.
	         intent = (Intent)LocalVpnReflector.invokeStaticMethodWithContext("getPrepareVpnIntent", context);
	      } catch (Exception e) {
	      }

	      return intent;
	   }

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// The intent is read on each resume, not once in onCreate, so the chosen layout follows
		// getIntent every time the screen comes back.
		intent = getIntent();
		
		String message = intent.getStringExtra("PUSH_MESSAGE");
		if(message != null)
		{
			messageLayout.setVisibility(View.VISIBLE);
			warningLayout.setVisibility(View.GONE);
			setTitle(R.string.app_name_unversioned);
			messageView.setText(message);
		}else
		{
			// Without a message the warning layout is shown, and a fixed prompt replaces both the
			// title and the message text.
			warningLayout.setVisibility(View.VISIBLE);
			messageLayout.setVisibility(View.GONE);
			setTitle("温馨提示");
			messageView.setText("您尚未开启飞鱼助手，无法享受加速省流量服务，快来开启吧！");
		}
		super.onResume();
	}

	
}
