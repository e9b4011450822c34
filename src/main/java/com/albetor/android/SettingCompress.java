/*
 * Lets the user choose one of five image compression rates and shows the current one with a
 * highlighted button, a title, a description and an icon. A tap reports an analytics event and
 * hands the rate string to CompressRateTask together with rateHandler. A message with what 1 on
 * that handler re-reads the CompressRate preference and redraws the selection. onResume paints the
 * background from the same UseDefaultBgInt value the background settings screen writes, and click
 * listeners are attached in onStart.
 */
package com.albetor.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.CompressRateTask;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

public class SettingCompress extends Activity{

	private TextView titleText;
	private Button backButton;
	private RelativeLayout bgLayout;
	private RelativeLayout customBgLayout;

	Activity activity;

	private Typeface typeface;

	private Button highRateButton;
	private Button midRateButton;
	private Button lowRateButton;
	private Button noCompressButton;
	private Button smartRateButton;

	private TextView rateTitleText;
	private TextView rateDescText;
	private ImageView rateIcon; 

	/**
	 * Maps the tapped button to its rate string; the string starts as the mid value, so an unknown
	 * id still sends mid to the task. A new task is created for each tap, with the rate as its
	 * only parameter.
	 */
	DebouncedClickListener optionClickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			String compressRate = "中";
			switch (v.getId()) {
			case R.id.mid_rate_btn:
				compressRate = "中";
				MobclickAgent.onEvent(activity, "20130311");
				break;
			case R.id.low_rate_btn:
				compressRate = "低";
				MobclickAgent.onEvent(activity, "20130312");
				break;
			case R.id.high_rate_btn:
				compressRate = "高";
				MobclickAgent.onEvent(activity, "20130310");
				break;
			case R.id.no_compress_btn:
				compressRate = "不压缩";
				MobclickAgent.onEvent(activity, "20130314");
				break;
				
			case R.id.smart_rate_btn:
				compressRate = "智能";
				MobclickAgent.onEvent(activity, "20130313");
				break;

			default:
				break;
			}
			CompressRateTask task = new CompressRateTask(activity, rateHandler);
			String[] params = new String[1];
			params[0] = compressRate;
			// The selection is not redrawn here; it changes only when a message with what 1
			// reaches rateHandler.
			task.startTask(params);
		}
	};

	DebouncedClickListener backClickListener = new DebouncedClickListener() {
		@Override
		public void onDebouncedClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				activity.finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Resets all five buttons to the plain background, then highlights one by the suffix of the
	 * stored CompressRate string. A null or empty value counts as mid, and mid is tested first. A
	 * value ending in none of the five suffixes leaves every button plain and the texts and icon
	 * as they were.
	 */
	final void refreshRateSelection(){
		highRateButton.setBackgroundResource(R.drawable.bg_choose_option);
		midRateButton.setBackgroundResource(R.drawable.bg_choose_option);
		lowRateButton.setBackgroundResource(R.drawable.bg_choose_option);
		noCompressButton.setBackgroundResource(R.drawable.bg_choose_option);
		smartRateButton.setBackgroundResource(R.drawable.bg_choose_option);
		String currentCompressRate = PreferenceStore.getString2("CompressRate", activity);
		if(TextUtils.isEmpty(currentCompressRate) || currentCompressRate.endsWith("中")){
			midRateButton.setBackgroundResource(R.drawable.bg_choose_option_chosen);
			rateTitleText.setText(R.string.compress_mid);
			rateDescText.setText(R.string.compress_mid_desc);
			rateIcon.setBackgroundResource(R.drawable.rate_mid_icon);
		}else if(currentCompressRate.endsWith("高")){
			highRateButton.setBackgroundResource(R.drawable.bg_choose_option_chosen);
			rateTitleText.setText(R.string.compress_high);
			rateDescText.setText(R.string.compress_high_desc);
			rateIcon.setBackgroundResource(R.drawable.rate_high_icon);
		}else if(currentCompressRate.endsWith("低")){
			lowRateButton.setBackgroundResource(R.drawable.bg_choose_option_chosen);
			rateTitleText.setText(R.string.compress_low);
			rateDescText.setText(R.string.compress_low_desc);
			rateIcon.setBackgroundResource(R.drawable.rate_low_icon);
		}else if(currentCompressRate.endsWith("智能")){
			smartRateButton.setBackgroundResource(R.drawable.bg_choose_option_chosen);
			rateTitleText.setText(R.string.compress_smart);
			rateDescText.setText(R.string.compress_smart_desc);
			rateIcon.setBackgroundResource(R.drawable.icon_smart);
		}else if(currentCompressRate.endsWith("不压缩")){
			noCompressButton.setBackgroundResource(R.drawable.bg_choose_option_chosen);
			rateTitleText.setText(R.string.compress_no);
			rateDescText.setText(R.string.compress_no_desc);
			rateIcon.setBackgroundResource(R.drawable.icon_no_compress);
		}
	}

	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper and
	 * handleMessage may touch views; only what 1 triggers a redraw.
	 */
	Handler rateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				refreshRateSelection();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		setContentView(R.layout.setting_compress);
		typeface = TotalTrafficService.typeface; 
		bgLayout = (RelativeLayout) findViewById(R.id.all_layout);
		customBgLayout = (RelativeLayout) findViewById(R.id.custom_bg_container);
		titleText = (TextView) findViewById(R.id.title_txt);
		titleText.setTypeface(typeface);
		backButton = (Button)findViewById(R.id.btn_back);
		rateTitleText = (TextView) findViewById(R.id.text_title_rate_name);
		rateTitleText.setTypeface(typeface);
		rateDescText = (TextView) findViewById(R.id.text_title_rate_notify);
		rateDescText.setTypeface(typeface);
		rateIcon = (ImageView)findViewById(R.id.img_rate_icon);
		
		highRateButton = (Button)findViewById(R.id.high_rate_btn);
		highRateButton.setTypeface(typeface);
		midRateButton = (Button)findViewById(R.id.mid_rate_btn);
		midRateButton.setTypeface(typeface);
		lowRateButton = (Button)findViewById(R.id.low_rate_btn);
		lowRateButton.setTypeface(typeface);
		noCompressButton = (Button)findViewById(R.id.no_compress_btn);
		noCompressButton.setTypeface(typeface);
		smartRateButton = (Button)findViewById(R.id.smart_rate_btn);
		smartRateButton.setTypeface(typeface);
		// Run once here so the stored rate shows before any task has run.
		refreshRateSelection();
		
		super.onCreate(savedInstanceState);
	}

	/**
	 * Pairs with the analytics resume call in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
	}

	/**
	 * Values 1 to 5 pick a built-in background and hide the custom container. Value 6 shows the
	 * custom image or, if it fails to load, background 1. Any other value leaves the layout as
	 * inflated.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		int bgConfig = PreferenceStore.getInt2("UseDefaultBgInt", activity, 1);
		switch (bgConfig) {
		case 1:
			bgLayout.setBackgroundResource(R.drawable.pref_background_1);
			customBgLayout.setVisibility(View.GONE);
			break;
		case 2:
			bgLayout.setBackgroundResource(R.drawable.pref_background_2);
			customBgLayout.setVisibility(View.GONE);
			break;
		case 3:
			bgLayout.setBackgroundResource(R.drawable.pref_background_3);
			customBgLayout.setVisibility(View.GONE);
			break;
		case 4:
			bgLayout.setBackgroundResource(R.drawable.pref_background_4);
			customBgLayout.setVisibility(View.GONE);
			break;
		case 5:
			bgLayout.setBackgroundResource(R.drawable.pref_background_5);
			customBgLayout.setVisibility(View.GONE);
			break;
		case 6:
			Drawable drawable = BackgroundLoader.loadDefaultImage(this);
			if (drawable != null) {
				customBgLayout.setVisibility(View.VISIBLE);
				bgLayout.setBackgroundDrawable(drawable);
			} else {
				customBgLayout.setVisibility(View.GONE);
				bgLayout.setBackgroundResource(R.drawable.pref_background_1);
			}
			break;
		default:
			break;
		}
		MobclickAgent.onResume(this);
	}

	/**
	 * Listeners are attached on every start; setting the same listener again simply replaces it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		backButton.setOnClickListener(backClickListener);
		highRateButton.setOnClickListener(optionClickListener);
		midRateButton.setOnClickListener(optionClickListener);
		lowRateButton.setOnClickListener(optionClickListener);
		noCompressButton.setOnClickListener(optionClickListener);
		smartRateButton.setOnClickListener(optionClickListener);
	}
}
