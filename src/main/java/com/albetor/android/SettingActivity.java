/*
 * Shows the settings screen, where each switch row is backed by a boolean key in PreferenceStore
 * and the floating-window style by an int key. onStart repaints every switch and style button from
 * the stored values and mirrors the sync flag into SettingTrafficCombo. clickListener then flips a
 * single key, stores it and repaints only that row's icon. Some rows also log a Umeng event or
 * refresh the traffic notification. Two rows open other activities, and the back button finishes
 * this one. A channel icon is hidden when the build's UMENG_CHANNEL metadata appears inside a
 * string resource.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficNotification;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends Activity {
	private Button           backButton;
	private TextView         titleLabel;
	private TextView         bootStartLabel;
	private TextView         permanentNotificationLabel;
	private TextView         floatWindowLabel;
	private TextView         synchronizationLabel;
	private TextView         versionTextView;
	private TextView         floatTopLabel;
	private TextView         floatFixLabel;
	private TextView         floatOnBarLabel;
	private TextView         floatStyleLabel;
	private ImageView        channelIcon;
	private RelativeLayout   bootStartRow;
	private RelativeLayout   permanentNotificationRow;
	private RelativeLayout   floatWindowRow;
	private RelativeLayout   floatTopRow;
	private RelativeLayout   floatFixRow;
	private RelativeLayout   floatOnBarRow;
	ImageView                synchronizationIcon;
	ImageView                bootStartIcon;
	ImageView                floatWindowIcon;
	ImageView                floatTopIcon;
	ImageView                floatFixIcon;
	ImageView                floatOnBarIcon;
	ImageView                permanentNotificationIcon;
	Button                   largeStyleButton;
	Button                   smallStyleButton;
	/**
	 * Set to this at the start of onCreate; onStart and clickListener pass it to PreferenceStore
	 * and MobclickAgent.
	 */
	Context                  context;
	private Typeface         typeface;

	@Override
	protected void onCreate(Bundle arg0) {
		// Assigned first because the preference reads in onStart and the click handlers depend on
		// it.
		this.context = this;
		typeface = TotalTrafficService.typeface;
		setContentView(R.layout.setting);
		backButton                 = (Button)        this.findViewById(R.id.SettingBackButton);
		bootStartRow               = (RelativeLayout) this.findViewById(R.id.SettingBootStartRow);
		permanentNotificationRow   = (RelativeLayout) this.findViewById(R.id.SettingPermanentRow);
		bootStartIcon              = (ImageView)      this.findViewById(R.id.SettingBootStartIcon);
		permanentNotificationIcon  = (ImageView)      this.findViewById(R.id.SettingPermanentIcon);
		synchronizationIcon        = (ImageView)      this.findViewById(R.id.SettingSynchronizationIcon);
		channelIcon                = (ImageView)      this.findViewById(R.id.SettingAboutRecommendChannelIcon);
		floatWindowRow             = (RelativeLayout) this.findViewById(R.id.SettingFloatWindowRow);
		// clickListener is a field initializer, so it is already assigned before onCreate runs and
		// is non-null here.
		floatWindowRow.setOnClickListener(clickListener);
		
		floatTopRow                = (RelativeLayout) this.findViewById(R.id.SettingFloatWindowTopRow);
		floatTopRow.setOnClickListener(clickListener);

		floatFixRow                = (RelativeLayout) this.findViewById(R.id.SettingFloatWindowFixRow);
		floatFixRow.setOnClickListener(clickListener);

		floatOnBarRow              = (RelativeLayout) this.findViewById(R.id.SettingFloatWindowOnBarRow);
		floatOnBarRow.setOnClickListener(clickListener);
		
		floatWindowIcon            = (ImageView)      this.findViewById(R.id.SettingFloatWindowIcon);
		
		floatTopIcon               = (ImageView)      this.findViewById(R.id.SettingFloatWindowTopIcon);
		floatFixIcon               = (ImageView)      this.findViewById(R.id.SettingFloatWindowFixIcon);
		floatOnBarIcon             = (ImageView)      this.findViewById(R.id.SettingFloatWindowOnBarIcon);

		smallStyleButton           = (Button)         this.findViewById(R.id.SettingFloatWindowStyleSmallButton);
		smallStyleButton.setOnClickListener(clickListener);

		largeStyleButton           = (Button)         this.findViewById(R.id.SettingFloatWindowStyleLargeButton);
		largeStyleButton.setOnClickListener(clickListener);
		
		titleLabel                 = (TextView)       this.findViewById(R.id.SettingTitleLabel);
		titleLabel.setTypeface(typeface);

		bootStartLabel             = (TextView)       this.findViewById(R.id.SettingBootStartLabel);
		bootStartLabel.setTypeface(typeface);

		permanentNotificationLabel = (TextView)       this.findViewById(R.id.SettingPermanentLabel);
		permanentNotificationLabel.setTypeface(typeface);

		floatWindowLabel           = (TextView)       this.findViewById(R.id.SettingFloatWindowLabel);
		floatWindowLabel.setTypeface(typeface);

		synchronizationLabel       = (TextView)       this.findViewById(R.id.SettingSynchronizationLabel);
		synchronizationLabel.setTypeface(typeface);

		floatTopLabel              = (TextView)       this.findViewById(R.id.SettingFloatWindowTopLabel);
		floatTopLabel.setTypeface(typeface);

		floatFixLabel              = (TextView)       this.findViewById(R.id.SettingFloatWindowFixLabel);
		floatFixLabel.setTypeface(typeface);

		floatOnBarLabel            = (TextView)       this.findViewById(R.id.SettingFloatWindowOnBarLabel);
		floatOnBarLabel.setTypeface(typeface);

		floatStyleLabel            = (TextView)       this.findViewById(R.id.SettingFloatWindowStyleLabel);
		floatStyleLabel.setTypeface(typeface);

		versionTextView            = (TextView)       this.findViewById(R.id.SettingVersionNumberTextView);
		versionTextView.setTypeface(typeface);

		backButton.setOnClickListener(clickListener);
		bootStartRow.setOnClickListener(clickListener);
		permanentNotificationRow.setOnClickListener(clickListener);
		// These rows have no field of their own: each is looked up once and only given the shared
		// listener.
		findViewById(R.id.SettingSynchronizationRow).setOnClickListener(clickListener);
		findViewById(R.id.SettingBackgroundRow).setOnClickListener(clickListener);
		findViewById(R.id.SettingAppRecommendRow).setOnClickListener(clickListener);
		super.onCreate(arg0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking, paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PreferenceStore.getBoolean2("versionNewer", context);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		// Repainting in onStart rather than onCreate makes the switches match stored values each
		// time the screen becomes visible again, such as after returning from SettingBackground.
		if (PreferenceStore.getBoolean2("IsBootStart", context)) {
			bootStartIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
		} else {
			bootStartIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
		}
         
		if (PreferenceStore.getBoolean2("IsPermanentNotification", context)) {
			permanentNotificationIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
		} else {
			permanentNotificationIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
		}
		
		if (PreferenceStore.getBoolean2("IsSynchronizationSetting", context)) {
			synchronizationIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
			// SettingTrafficCombo keeps its own sync flag. It is set from the stored value here
			// and again on each toggle, so both stay in step.
			SettingTrafficCombo.setSyncEnabled(true);
		} else {
			synchronizationIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
			SettingTrafficCombo.setSyncEnabled(false);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindowFix", context)) {
			floatFixIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
		} else {
			floatFixIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindowOnBar", context)) {
			floatOnBarIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
		} else {
			floatOnBarIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindowTop", context)) {
			floatTopIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
		} else {
			floatTopIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
		}
		
		if (PreferenceStore.getBoolean2("IsFloatWindow", context)) {
			floatWindowIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
		} else {
			floatWindowIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
		}

		// 0 为小样式，1 为大样式（默认）
		int floatStyle = PreferenceStore.getInt2("FloatWindowStyle", context,
				1);
		// The stored style defaults to 1 when absent, so a fresh install shows large selected. Any
		// value other than 0, such as 2, also selects large.
		if (floatStyle == 0) {
			smallStyleButton
					.setBackgroundResource(R.drawable.floating_style_small_selected);
			largeStyleButton
					.setBackgroundResource(R.drawable.floating_style_large_normal);
		} else {
			smallStyleButton
					.setBackgroundResource(R.drawable.floating_style_small_normal);
			largeStyleButton
					.setBackgroundResource(R.drawable.floating_style_large_selected);
		}
		
		try {
			String ci = null;
			// Reads the UMENG_CHANNEL entry from the application's manifest meta-data, fetched
			// with GET_META_DATA.
			ci = this.getPackageManager()
					.getApplicationInfo(this.getPackageName(),
							PackageManager.GET_META_DATA).metaData
					.getString("UMENG_CHANNEL");
			String cl = this.getString(R.string.setting_recommend_channel) ;

			// The match is a substring test: if the resource string is "a,b,c" and the channel is
			// "b", indexOf returns 2 and the channel icon is removed from layout. With no match
			// the icon keeps its layout visibility.
			if (cl.indexOf(ci)!= -1) {
				channelIcon.setVisibility(View.GONE);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		super.onStart();
	}
	
	// 按钮的主要响应
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Shared by the toggle cases below; each case assigns it before use.
			boolean enabled;
			switch (v.getId()) {
			case R.id.SettingBackgroundRow:
				// Each tracked row reports a fixed event id string to Umeng before acting.
				MobclickAgent.onEvent(context, "2013076");
				startActivity(new Intent(SettingActivity.this, SettingBackground.class));
				break;
			case R.id.SettingAppRecommendRow:
				MobclickAgent.onEvent(context, "2013078");
				startActivity(new Intent(SettingActivity.this, AppRecommend.class));
				break;
			case R.id.SettingBackButton /* 退出按钮 */:
				SettingActivity.this.finish();
				break;
			case R.id.SettingBootStartRow:
				MobclickAgent.onEvent(context, "2013070");
				// Every toggle follows the same steps: negate the stored value, write it back,
				// then paint the icon for the new value. For example, if IsBootStart is stored
				// false, enabled becomes true, true is stored, and the enabled image is shown.
				enabled = !PreferenceStore.getBoolean2("IsBootStart", context);
				PreferenceStore.putBoolean("IsBootStart", enabled, context);
				if (enabled) {
					bootStartIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
				} else {
					bootStartIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
				}
				break;
			case R.id.SettingPermanentRow:
				MobclickAgent.onEvent(context, "2013071");
				enabled = !PreferenceStore.getBoolean2("IsPermanentNotification", context);
				PreferenceStore.putBoolean("IsPermanentNotification", enabled, context);
				if (enabled) {
					permanentNotificationIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
				} else {
					permanentNotificationIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
				}
				// Runs after putBoolean, so any read of IsPermanentNotification inside the
				// notification update sees the new value.
				TrafficNotification.updateTrafficNotification(context);
				break;
			case R.id.SettingSynchronizationRow:
				enabled = !PreferenceStore.getBoolean2("IsSynchronizationSetting", context);
				PreferenceStore.putBoolean("IsSynchronizationSetting", enabled, context);
				if (enabled) {
					synchronizationIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
					// Mirrors the new value into SettingTrafficCombo immediately, matching what
					// onStart would set on the next start.
					SettingTrafficCombo.setSyncEnabled(true);
				} else {
					synchronizationIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
					SettingTrafficCombo.setSyncEnabled(false);
				}
				break;
			case R.id.SettingFloatWindowRow:
				MobclickAgent.onEvent(context, "2013072");
				enabled = !PreferenceStore.getBoolean2("IsFloatWindow", context);
				PreferenceStore.putBoolean("IsFloatWindow", enabled, context);
				if (enabled) {
					floatWindowIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
				} else {
					floatWindowIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
				}
				break;
			case R.id.SettingFloatWindowTopRow /* 永远在最高层 */:
				enabled = !PreferenceStore.getBoolean2("IsFloatWindowTop", context);
				PreferenceStore.putBoolean("IsFloatWindowTop", enabled, context);
				if (enabled) {
					floatTopIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
				} else {
					floatTopIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
				}
				break;
			case R.id.SettingFloatWindowFixRow /* 位置固定流量大小可变 */:
				enabled = !PreferenceStore.getBoolean2("IsFloatWindowFix", context);
				PreferenceStore.putBoolean("IsFloatWindowFix", enabled, context);
				if (enabled) {
					floatFixIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
				} else {
					floatFixIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
				}
				break;
			case R.id.SettingFloatWindowOnBarRow /* 停留在状态栏 */:
				enabled = !PreferenceStore.getBoolean2("IsFloatWindowOnBar", context);
				PreferenceStore.putBoolean("IsFloatWindowOnBar", enabled, context);
				if (enabled) {
					floatOnBarIcon.setImageResource(R.drawable.setitng_switch_button_enabled);
				} else {
					floatOnBarIcon.setImageResource(R.drawable.setitng_switch_button_disabled);
				}
				break;
			case R.id.SettingFloatWindowStyleSmallButton /* 小样式 */: 
				// 0 means small, matching onStart's reading. Both buttons are repainted so that
				// exactly one shows as selected.
				PreferenceStore.putInt("FloatWindowStyle",
						0, context);
				smallStyleButton.setBackgroundResource(R.drawable.floating_style_small_selected);
				largeStyleButton.setBackgroundResource(R.drawable.floating_style_large_normal);
				break;
			case R.id.SettingFloatWindowStyleLargeButton /* 大样式 */:
				PreferenceStore.putInt("FloatWindowStyle",
						1, context);
			    smallStyleButton.setBackgroundResource(R.drawable.floating_style_small_normal);
			    largeStyleButton.setBackgroundResource(R.drawable.floating_style_large_selected);
				break;
			}
		}
	};
}
