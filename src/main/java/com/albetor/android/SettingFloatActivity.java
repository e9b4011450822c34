/*
 * Settings screen for the floating window. Four rows toggle boolean preferences, and two buttons
 * pick a style stored as 0 or 1, all through PreferenceStore. Each click writes the new value and
 * redraws that control at once. onStart redraws every control from the stored values, so the
 * screen matches the preferences whenever it becomes visible. One click listener serves every
 * control and switches on the view id.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

public class SettingFloatActivity extends Activity {

	/**
	 * Set to this at the start of onCreate, so the listener and onStart can pass it to
	 * PreferenceStore and the analytics call.
	 */
	Context context;
	private ImageButton backButton;
	private RelativeLayout barRow;
	private RelativeLayout topRow;
	private RelativeLayout floatRow;
	private RelativeLayout fixRow;
	ImageView floatWindowIcon;
	ImageView topIcon;
	ImageView fixIcon;
	ImageView barIcon;
	Button styleButtonA;
	Button styleButtonB;

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.titlebackButton:
				SettingFloatActivity.this.finish();
				break;
			case R.id.floatRow:
				// An analytics event is recorded only for this row, before the toggle.
				MobclickAgent
						.onEvent(context, "2013072");
				// Each toggle reads the old value, stores its negation, then picks the icon from
				// the old value. Here an old false means the option is now on, so the on icon
				// shows.
				boolean isOld = PreferenceStore.getBoolean2(
						"IsFloatWindow", context);
				PreferenceStore.putBoolean("IsFloatWindow", !isOld,
						context);
				if (!isOld) {
					floatWindowIcon.setImageResource(R.drawable.settings_on_btn);
				} else {
					floatWindowIcon
							.setImageResource(R.drawable.settings_off_btn);
				}
				break;
			case R.id.topRow:
				isOld = PreferenceStore.getBoolean2("IsFloatWindowTop",
						context);
				PreferenceStore.putBoolean("IsFloatWindowTop", !isOld,
						context);
				// this option shows its icon inverted
				if (isOld) {
					topIcon.setImageResource(R.drawable.settings_on_btn);
				} else {
					topIcon.setImageResource(R.drawable.settings_off_btn);
				}
				break;
			case R.id.fixRow:
				isOld = PreferenceStore.getBoolean2(
						"IsFloatWindowFix", context);
				PreferenceStore.putBoolean("IsFloatWindowFix", !isOld,
						context);
				// An old true means the option is now off, so the off icon shows; the bar row
				// below follows the same rule.
				if (isOld) {
					fixIcon.setImageResource(R.drawable.settings_off_btn);
				} else {
					fixIcon.setImageResource(R.drawable.settings_on_btn);
				}
				break;
			case R.id.barRow:
				isOld = PreferenceStore.getBoolean2(
						"IsFloatWindowOnBar", context);
				PreferenceStore.putBoolean("IsFloatWindowOnBar",
						!isOld, context);
				if (isOld) {
					barIcon.setImageResource(R.drawable.settings_off_btn);
				} else {
					barIcon.setImageResource(R.drawable.settings_on_btn);
				}
				break;
			case R.id.btn_style_mode_a:
				// Mode A stores 0 and draws the switch_p/switch_n pair, while mode B stores 1 and
				// draws the panel drawables, matching what onStart draws for each value.
				PreferenceStore.putInt("FloatWindowStyle", 0,
						context);
				styleButtonA.setBackgroundResource(R.drawable.switch_p);
				styleButtonB.setBackgroundResource(R.drawable.switch_n);
				break;
			case R.id.btn_style_mode_b:
				PreferenceStore.putInt("FloatWindowStyle", 1,
						context);
				styleButtonA.setBackgroundResource(R.drawable.switch_panel_n);
				styleButtonB.setBackgroundResource(R.drawable.switch_panel_p);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		setContentView(R.layout.activity_float_setting);
		backButton = (ImageButton) findViewById(R.id.titlebackButton);
		backButton.setOnClickListener(clickListener);
		floatRow = (RelativeLayout) findViewById(R.id.floatRow);
		floatRow.setOnClickListener(clickListener);
		topRow = (RelativeLayout) findViewById(R.id.topRow);
		topRow.setOnClickListener(clickListener);
		fixRow = (RelativeLayout) findViewById(R.id.fixRow);
		fixRow.setOnClickListener(clickListener);
		barRow = (RelativeLayout) findViewById(R.id.barRow);
		barRow.setOnClickListener(clickListener);

		floatWindowIcon = (ImageView) findViewById(R.id.float_window_icon);
		topIcon = (ImageView) findViewById(R.id.float_top_icon);
		fixIcon = (ImageView) findViewById(R.id.float_fix_icon);
		barIcon = (ImageView) findViewById(R.id.float_bar_icon);
		styleButtonA = (Button) findViewById(R.id.btn_style_mode_a);
		styleButtonA.setOnClickListener(clickListener);
		styleButtonB = (Button) findViewById(R.id.btn_style_mode_b);
		styleButtonB.setOnClickListener(clickListener);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		// Runs after onCreate has bound the views, and again each time the screen returns, so
		// values changed elsewhere are redrawn. The one local variable is reused for every option.
		boolean isFix = PreferenceStore.getBoolean2(
				"IsFloatWindowFix", context);
		if (isFix) {
			fixIcon.setImageResource(R.drawable.settings_on_btn);
		} else {
			fixIcon.setImageResource(R.drawable.settings_off_btn);
		}
		isFix = PreferenceStore.getBoolean2("IsFloatWindowOnBar",
				context);
		if (isFix) {
			barIcon.setImageResource(R.drawable.settings_on_btn);
		} else {
			barIcon.setImageResource(R.drawable.settings_off_btn);
		}
		isFix = PreferenceStore
				.getBoolean2("IsFloatWindowTop", context);
		// This uses the same inversion as the click handler: a stored true draws the off icon. For
		// example, after a tap turns the value from false to true, the icon shows off both there
		// and here.
		if (isFix) {
			topIcon.setImageResource(R.drawable.settings_off_btn);
		} else {
			topIcon.setImageResource(R.drawable.settings_on_btn);
		}
		isFix = PreferenceStore.getBoolean2("IsFloatWindow", context);
		if (isFix) {
			floatWindowIcon.setImageResource(R.drawable.settings_on_btn);
		} else {
			floatWindowIcon.setImageResource(R.drawable.settings_off_btn);
		}
		// Any value other than 0, including the 1 passed as the last argument, draws mode B.
		int style = PreferenceStore.getInt2("FloatWindowStyle",
				context, 1);
		if (style == 0) {
			styleButtonA.setBackgroundResource(R.drawable.switch_p);
			styleButtonB.setBackgroundResource(R.drawable.switch_n);
		} else {
			styleButtonA.setBackgroundResource(R.drawable.switch_panel_n);
			styleButtonB.setBackgroundResource(R.drawable.switch_panel_p);
		}
		super.onStart();
	}
}
