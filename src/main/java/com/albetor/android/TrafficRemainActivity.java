/*
 * Shows how much of the monthly data plan is left and what that amount could still be used for.
 * onCreate inflates the layout, wires the close button and applies the shared
 * TotalTrafficService.typeface to the text views. onResume does the work on every return to the
 * screen. It picks a background from "UseDefaultBgInt" and reads the plan total, the month's used
 * traffic and the warning percentage. It then chooses one of three status styles (over plan, above
 * the warning percentage, normal), prints the remaining amount in MB or GB, and turns it into
 * counts and durations with fixed per-MB factors. formatMinutes renders those durations. onPause
 * and onResume report the screen to MobclickAgent in matching pairs.
 */
package com.albetor.android;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class TrafficRemainActivity extends Activity {

	private RelativeLayout backgroundLayout;
	
	/**
	 * Shown only when a custom background image is loaded in onResume and hidden for the built-in
	 * backgrounds.
	 */
	private RelativeLayout backgroundOverlay;

	private TextView titleText;
	
	private Button closeButton;

	/**
	 * Taken once in onCreate from the static field on TotalTrafficService, so a typeface set there
	 * later is not picked up until the activity is recreated.
	 */
	private Typeface fontTypeface;
	private TextView headerText;

	private TextView remainingTrafficText;
	private TextView usageStatusText;
	private ImageView statusIcon;

	/**
	 * The number in each remainingTime field name is the per-MB factor onResume multiplies into
	 * it, for example remainingTime30Text gets 30 times the remaining MB and remainingTime05Text
	 * gets 0.5 times it.
	 */
	private TextView remainingTime30Text;
	private TextView remainingTime05Text;
	private TextView remainingTime10Text;
	private TextView remainingTime200Text;

	private TextView remainingTime6Text;
	private TextView remainingTime36Text;
	private TextView remainingTime1Text;

	private TextView remainingTime12Text;
	private TextView remainingTime03Text;
	private TextView remainingTime5Text;

	private TextView remainingTime15Text;

	/**
	 * The ten label views, like titleText, only receive the typeface here; no text is set on them
	 * in this class.
	 */
	private TextView labelOneText;
	private TextView labelTwoText;
	private TextView labelThreeText;
	private TextView labelFourText;
	private TextView labelFiveText;
	private TextView labelSixText;
	private TextView labelSevenText;
	private TextView labelEightText;
	private TextView labelNineText;
	private TextView labelTenText;

	/**
	 * Cleared in the over-plan and normal branches of onResume but left as it is in the warning
	 * branch.
	 */
	private TextView statusSymbolText;

	private RelativeLayout topBarLayout;
	private RelativeLayout bottomBarLayout;
	private RelativeLayout monthPanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.remain_main);

		fontTypeface = TotalTrafficService.typeface;

		backgroundLayout = (RelativeLayout) findViewById(R.id.Base);
		backgroundOverlay = (RelativeLayout) findViewById(R.id.Base_Overlay);
		
		topBarLayout = (RelativeLayout) findViewById(R.id.top_bar);
		bottomBarLayout = (RelativeLayout) findViewById(R.id.bottom_bar);

		headerText = (TextView) findViewById(R.id.text_title);
		headerText.setTypeface(fontTypeface);

		monthPanel = (RelativeLayout) findViewById(R.id.month_panel);
		closeButton = (Button) findViewById(R.id.close_button);

		closeButton.setOnClickListener(new DebouncedClickListener() {

			@Override
			public void onDebouncedClick(View v)
			{
				TrafficRemainActivity.this.finish();
			}
		});

		remainingTrafficText = (TextView) findViewById(R.id.TrafficRemaining);
		remainingTrafficText.setTypeface(fontTypeface);

		usageStatusText = (TextView)findViewById(R.id.status_text);
		usageStatusText.setTypeface(fontTypeface);

		remainingTime10Text = (TextView)findViewById(R.id.time_ten_text);
		remainingTime10Text.setTypeface(fontTypeface);

		remainingTime200Text = (TextView)findViewById(R.id.time_ward_text);
		remainingTime200Text.setTypeface(fontTypeface);

		remainingTime30Text = (TextView)findViewById(R.id.time_words_text);
		remainingTime30Text.setTypeface(fontTypeface);

		remainingTime05Text = (TextView)findViewById(R.id.time_ten_min_text);
		remainingTime05Text.setTypeface(fontTypeface);

		remainingTime36Text = (TextView)findViewById(R.id.time_ward_min_text);
		remainingTime36Text.setTypeface(fontTypeface);

		remainingTime1Text = (TextView)findViewById(R.id.time_one_min_text);
		remainingTime1Text.setTypeface(fontTypeface);

		remainingTime6Text = (TextView)findViewById(R.id.time_word_min_text);
		remainingTime6Text.setTypeface(fontTypeface);

		remainingTime03Text = (TextView)findViewById(R.id.time_three_text);
		remainingTime03Text.setTypeface(fontTypeface);

		remainingTime5Text = (TextView)findViewById(R.id.time_five_text);
		remainingTime5Text.setTypeface(fontTypeface);

		remainingTime12Text = (TextView)findViewById(R.id.time_three_three_text);
		remainingTime12Text.setTypeface(fontTypeface);

		remainingTime15Text = (TextView)findViewById(R.id.time_three_five_text);
		remainingTime15Text.setTypeface(fontTypeface);

		statusSymbolText = (TextView)findViewById(R.id.status_symbol_text);
		statusSymbolText.setTypeface(fontTypeface);
		statusIcon = (ImageView)findViewById(R.id.status_icon);

		labelOneText = (TextView)findViewById(R.id.label_one_text);
		labelOneText.setTypeface(fontTypeface);

		labelTwoText = (TextView)findViewById(R.id.label_two_text);
		labelTwoText.setTypeface(fontTypeface);

		labelThreeText = (TextView)findViewById(R.id.label_three_text);
		labelThreeText.setTypeface(fontTypeface);

		labelFourText = (TextView)findViewById(R.id.label_four_text);
		labelFourText.setTypeface(fontTypeface);

		labelFiveText = (TextView)findViewById(R.id.label_five_text);
		labelFiveText.setTypeface(fontTypeface);

		titleText = (TextView)findViewById(R.id.title_label);
		titleText.setTypeface(fontTypeface);

		labelSixText = (TextView)findViewById(R.id.label_six_text);
		labelSixText.setTypeface(fontTypeface);

		labelSevenText = (TextView)findViewById(R.id.label_seven_text);
		labelSevenText.setTypeface(fontTypeface);

		labelEightText = (TextView)findViewById(R.id.label_eight_text);
		labelEightText.setTypeface(fontTypeface);

		labelNineText = (TextView)findViewById(R.id.label_nine_text);
		labelNineText.setTypeface(fontTypeface);

		labelTenText = (TextView)findViewById(R.id.label_ten_text);
		labelTenText.setTypeface(fontTypeface);
	}

	/**
	 * Picks one of three forms by size: under 60 gives minutes only, under 1440 (one day) gives
	 * hours and minutes, for example 125 gives 2 hours 5 minutes, and anything larger gives days
	 * and leftover hours with minutes dropped, for example 1500 gives 25 hours, that is 1 day and
	 * 1 hour. Callers pass values that are never negative because onResume clamps the remaining
	 * amount to zero first.
	 */
	private static String formatMinutes(long totalMinutes)
	{
		if (totalMinutes < 60)
			return "" + totalMinutes + "分钟";
		if (totalMinutes < 1440)
		{
			long hours = totalMinutes / 60L;
			long mins = totalMinutes % 60L;
			return "" + hours + "小时" + mins + "分钟";
		}
		long days = totalMinutes / 60L / 24L;
		long hoursRemain = totalMinutes / 60L % 24L;
		return "" + days + "天" + hoursRemain + "小时";
	}


	@Override
	protected void onPause()
	{

		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{

		float remaining = 0;
		float total = 0;

		super.onResume();

		// Values 1 to 5 pick a built-in drawable and hide the overlay; 6 tries the user image and
		// shows the overlay only when one loads, otherwise it falls back to app_bg_1. Any other
		// stored value leaves the background from the layout untouched.
		switch (PreferenceStore.getInt2("UseDefaultBgInt", this, 1))
		{
		case 1:
			backgroundLayout.setBackgroundResource(R.drawable.app_bg_1);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 2:
			backgroundLayout.setBackgroundResource(R.drawable.app_bg_2);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 3:
			backgroundLayout.setBackgroundResource(R.drawable.app_bg_3);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 4:
			backgroundLayout.setBackgroundResource(R.drawable.app_bg_4);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 5:
			backgroundLayout.setBackgroundResource(R.drawable.app_bg_5);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 6:

			Drawable customImage = BackgroundLoader.loadDefaultImage(this);
			if (customImage != null)
			{
				backgroundOverlay.setVisibility(View.VISIBLE);
				backgroundLayout.setBackgroundDrawable(customImage);
			}
			else
			{
				backgroundOverlay.setVisibility(View.GONE);
				backgroundLayout.setBackgroundResource(R.drawable.app_bg_1);
			}

			break;
		}

		DecimalFormat decimalFormatter = new java.text.DecimalFormat("0.0");

		// The plan total is stored as an int and passed -1 as its fallback. With that -1, usage
		// gives a negative ratio, so the normal branch is taken, and the remaining value is
		// negative and is clamped to zero further down.
		total = PreferenceStore.getInt2("Traffic_Combo_Total", this, -1);
		// The stored month usage is a long divided by 1024 to reach the same unit as the plan
		// total, which the display labels as MB; rounding to two decimals turns 123.456 into
		// 123.46.
		float usedRaw = (float)(PreferenceStore.getLongOrZero("GetMonthUsedTraffic",this) / 1024.0D);
		float usedRounded = Math.round(usedRaw * 100.0F) / 100.0F;
		float usedMb = usedRounded;
		int warnThreshold = PreferenceStore.getInt2("PreWarnTrafficPerMonth", this, 90);

		remaining = total - usedMb;

		// A fraction, not a percentage: 450 used of a 500 plan gives 0.9. With a zero total, float
		// division gives Infinity, which takes the over-plan branch, or NaN when usage is also
		// zero, which fails every comparison and lands in the normal branch.
		float usagePercent = usedMb / total;

		int colorNormal = Color.rgb(124, 220, 253);
		int colorWarn = Color.rgb(243, 207, 126);

		if (usagePercent > 1.0F)
		{
			// Prints the excess as a whole percentage: 600 used of 500 gives 1.2, so 20 is shown.
			usageStatusText.setText("流量超额" + Math.round((usagePercent - 1.0F) * 100.0F) + "%\uff0c\u8bf7\u8282\u7ea6\u4f7f\u7528");
			usageStatusText.setTextColor(-65536);

			statusIcon.setImageResource(R.drawable.overuse1);
			statusSymbolText.setText("");
			remainingTrafficText.setTextColor(-65536);

			topBarLayout.setBackgroundResource(R.drawable.remain_border_top_1);
			bottomBarLayout.setBackgroundResource(R.drawable.remain_border_button_1);
		}
		else if (usagePercent * 100.0F > warnThreshold)
		{
			// warnThreshold is a whole percentage passed 90 as its fallback, and the comparison is
			// strict, so exactly 90% used with threshold 90 stays in the normal branch while 91%
			// comes here.
			usageStatusText.setText("流量已使用" + Math.round(usagePercent * 100.0F) + "%\uff0c\u8bf7\u8282\u7ea6\u4f7f\u7528");
			usageStatusText.setTextColor(colorWarn);

			statusIcon.setImageResource(R.drawable.warning);
			remainingTrafficText.setTextColor(colorWarn);

			topBarLayout.setBackgroundResource(R.drawable.remain_border_top_2);
			bottomBarLayout.setBackgroundResource(R.drawable.remain_border_button_2);
		}
		else
		{
			usageStatusText.setText("\u6d41\u91cf\u5145\u8db3\uff0c\u8bf7\u653e\u5fc3\u4f7f\u7528");
			usageStatusText.setTextColor(colorNormal);

			statusIcon.setImageResource(R.drawable.normal);
			statusSymbolText.setText("");
			remainingTrafficText.setTextColor(colorNormal);

			topBarLayout.setBackgroundResource(R.drawable.remain_border_top_3);
			bottomBarLayout.setBackgroundResource(R.drawable.remain_border_button_3);
		}

		// The magnitude is shown so an overrun of 200 reads 200.0MB, with the colour chosen above
		// telling it apart from a surplus; from 1024 up it switches to GB with one decimal, so
		// 1536 shows 1.5GB.
		if (Math.abs(remaining) < 1024.0F)
		{
			remainingTrafficText.setText("" + decimalFormatter.format(Math.abs(remaining)) + "MB");
		}
		else
		{
			remainingTrafficText.setText("" + decimalFormatter.format(Math.abs(remaining / 1024.0F)) + "GB");
		}

		// Clamped after the amount is printed but before the conversions, so an overrun yields
		// zero counts and durations instead of negative ones.
		if (remaining < 0.0F)
		{
			remaining = 0.0F;
		}

		// Each figure is remaining times a fixed factor, rounded; with 100 MB left this shows
		// 20000 here and the next line passes 1000 minutes, which formatMinutes renders as 16
		// hours 40 minutes.
		remainingTime200Text.setText("" + Math.round(200.0F * remaining) + "页");
		remainingTime10Text.setText(formatMinutes(Math.round(10.0F * remaining)));

		remainingTime1Text.setText("" + Math.round(remaining) + "封");
		remainingTime03Text.setText("" + Math.round(remaining * 0.3D) + "首");

		remainingTime5Text.setText("" + Math.round(5.0F * remaining) + "张");
		// The 0.5 and 0.3 factors are doubles, so Math.round returns a long here, while the float
		// products elsewhere round to an int that widens to the long parameter.
		remainingTime05Text.setText(formatMinutes(Math.round(remaining * 0.5D)));

		remainingTime30Text.setText(formatMinutes(Math.round(30.0F * remaining)));
		remainingTime6Text.setText(formatMinutes(Math.round(6.0F * remaining)));
		remainingTime15Text.setText(formatMinutes(Math.round(15.0F * remaining)));
		remainingTime36Text.setText(formatMinutes(Math.round(36.0F * remaining)));
		remainingTime12Text.setText(formatMinutes(Math.round(remaining * 12.0F)));

		// Paired with the onPause call so each visible period is reported once.
		MobclickAgent.onResume(this);
	}
	
}
