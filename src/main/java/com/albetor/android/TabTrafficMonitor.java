/*
 * An activity that compares this month's data usage with the user's plan total and shows used,
 * remaining and per-day figures, a percentage ring and bar, and a coloured status line.
 * refreshTrafficInfo does all the calculation and view updates; onResume calls it, and so does
 * refreshHandler after pull-to-refresh or a settings dialog. It reads PreferenceStore keys that
 * other screens and smsHandler write. One shared click listener sends each button to another
 * activity or dialog. On devices matched by DeviceModels.isLegacyMeizuModel, an SMS content
 * observer feeds smsHandler, which stores the used amount parsed from a message.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.model.AppInfo;
import com.dalvebex.service.SmsContentObserver;
import com.dalvebex.service.SmsInfo;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.RegionOperatorTask;
import com.dalvebex.utils.AppTrafficManager;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.DateUtil;
import com.dalvebex.utils.DeviceModels;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficDialogs;
import com.dalvebex.utils.TrafficTextFormatter;
import com.dalvebex.utils.TrafficType;
import com.dalvebex.utils.UsageParser;
import com.dalvebex.view.DebouncedClickListener;
import com.dalvebex.view.DragConfig;
import com.dalvebex.view.HeaderRefreshLinearView;
import com.dalvebex.view.ProgressView;
import com.dalvebex.view.TrafficRoundView;
import com.dalvebex.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TabTrafficMonitor extends Activity {
	Context context;
	private Typeface typeface;
	private TrafficRoundView  roundView;
	private TextView statusText,detailText;
	private Button totalButton;
	private ImageView warningIcon;
	private Button  backButton,comboSettingButton,shareButton;
	private LinearLayout detailsLayout;
	private List<AppInfo> trafficRecords;
	private TextView usedTrafficText, remainingTrafficText, totalTrafficText;
	private TextView comboPercentText,hintText;
    private TextView percentText,headerText,dateText;
	private TextView titleText,balanceLabel;
	private Button calibrateButton,remainButton;
	private TextView notSetHint;
	private RelativeLayout comboLayout;
	private ProgressView progressView;
	private RelativeLayout backgroundLayout;
	private RelativeLayout backgroundOverlay;
	private RelativeLayout usedDetailLayout;
	private RelativeLayout appRankingLayout;
	private RelativeLayout statusLayout;
	private ScrollView scrollView;
	HeaderRefreshLinearView refreshView;
	/**
	 * One listener serves every clickable view registered in onCreate and dispatches on the view
	 * id; each branch only starts another screen or opens a dialog.
	 */
	DebouncedClickListener clickListener = new DebouncedClickListener() {	
		@Override
		public void onDebouncedClick(View v) {
		  switch (v.getId()) {
		    case R.id.stats_btn_OK:
		    	MobclickAgent.onEvent(context, "2013040");
			    // Both this button and the back key start MainActivity and then finish, instead of
			    // only finishing.
			    Intent intent0 = new Intent(TabTrafficMonitor.this, MainActivity.class);
				startActivity(intent0);
				finish();
      	break;
      	case R.id.status_layout:
      		// The tag is set on every path of refreshTrafficInfo, which runs in onResume before
      		// any click. RED or YELLOW opens SettingPackage, GREY opens SettingTrafficCombo, and
      		// BLUE does nothing.
      		String tag  = (String) v.getTag();
      		if (tag.equals("RED") ||tag.equals("YELLOW") ){
	      		Intent intent = new Intent(TabTrafficMonitor.this, SettingPackage.class);
				startActivity(intent);
      		}else if(tag.equals("GREY")){
      			Intent intentCombo = new Intent(TabTrafficMonitor.this, SettingTrafficCombo.class);
      			startActivity(intentCombo);
      		}
      	break;
      	case R.id.ibtn_traffic_alert:
	      		  MobclickAgent.onEvent(context, "2013047");
	      		// Calibration against the remaining amount needs a plan total, so a missing or
	      		// non-positive value (default -1) only shows a toast.
	      		int TotalTraffic = PreferenceStore.getInt2("Traffic_Combo_Total", TabTrafficMonitor.this, -1);
	      		if(TotalTraffic<=0){
	      		  Toast.makeText(TabTrafficMonitor.this,"请先设置套餐", Toast.LENGTH_LONG).show();
	      		}else{
			    final Intent intentCalibrate = new Intent(TabTrafficMonitor.this, TrafficRemainActivity.class);
				startActivity(intentCalibrate);
	      		}
			break;
      	case R.id.btn_traffic_combo:
      		MobclickAgent.onEvent(context, "2013041");
        	Intent intentCombo = new Intent(TabTrafficMonitor.this, SettingTrafficCombo.class);
			startActivity(intentCombo);
			break;
		case R.id.btn_traffic_total:
			MobclickAgent.onEvent(context, "2013048");
			ApplicationInfo appInfo;
			try {
				appInfo = context.getPackageManager()
				          .getApplicationInfo( getPackageName(), PackageManager.GET_META_DATA );
				appInfo.metaData.getString("UMENG_CHANNEL");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			MobclickAgent.onEvent(context, "2013041");
			// refreshHandler goes to the dialog; messages sent to it hide the pull header and
			// recompute the screen.
			TrafficDialogs.showComboTotalDialog(context,null,TrafficType.TRAFFIC_COMBO_TOTAL,refreshHandler);
			break;
		case R.id.btn_traffic_calibrate:
			MobclickAgent.onEvent(context, "2013046");
			String channelId = "";
			ApplicationInfo appInfo2;
			try {
				appInfo2 = context.getPackageManager()
				          .getApplicationInfo( getPackageName(), PackageManager.GET_META_DATA );
				// The channel id stays empty if the package lookup throws.
				channelId = appInfo2.metaData.getString("UMENG_CHANNEL");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			TrafficDialogs.showMonthUsedDialog(context,channelId,null,refreshHandler);
			break;
		case R.id.btn_traffic_used_detail :
				MobclickAgent.onEvent(context, "2013044");
		        Bundle bundleUsedDetail = new Bundle();
		        bundleUsedDetail.putString("FLAG", "traffic");
		        final Intent intentUsedDetail = new Intent(TabTrafficMonitor.this, TrafficUsedDetail.class);
		        intentUsedDetail.putExtras(bundleUsedDetail);
		        startActivity(intentUsedDetail);
			break;
		case R.id.btn_traffic_share:
	        Intent sharebutton = new Intent(TabTrafficMonitor.this, ShareActivity.class);
	        startActivity(sharebutton);
		break;
		case R.id.layout_app_ranking:
			Intent ranking = new Intent(TabTrafficMonitor.this, MyAppTrafficRanking.class);
	        startActivity(ranking);
			break;

	   }
     }
  };  
   
  /**
   * Every message, whatever its content, hides the refresh header and reruns refreshTrafficInfo.
   */
  Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
		refreshView.hideHeader();
        refreshTrafficInfo();
        super.handleMessage(msg);
    }};
    
  /**
   * Reads the stored figures, chooses one of four states (no plan, over limit, exactly used up,
   * within limit), and paints text, colours, tag and progress to match. usedTotal and comboTotal
   * are compared directly, so both are taken to be in the same unit.
   */
  void refreshTrafficInfo(){
  		trafficRecords = AppTrafficManager.getMonthUsedTrafficList(context);
        int consumedTrafficPercent = 0, hintPercent;
        int comboTotal = PreferenceStore.getInt2("Traffic_Combo_Total", context, -1);
        // The stored value is divided by 1024 and then rounded to two decimals. Example: 1537
        // gives 1.50097…, times 100 is 150.097, Math.round gives 150, and 150/100 gives 1.5.
        float usedTotal  =  (float) (PreferenceStore.getLongOrZero("GetMonthUsedTraffic", context) /  1024.0); 
        usedTotal = (float) Math.round(usedTotal * 100) / 100; 
        long dayDiff = 1;
        long totalMonthUse = 0;
        float consumedPerDay = 0;
        float remainTraffic = 0.0f;
 		// 计算总的流量
        for (int j = 0; j < trafficRecords.size(); j++) {
			// Adds up the per-app amounts for the month. They are only used for totalTrafficText
			// at the end.
			totalMonthUse += trafficRecords.get(j).getTraffic();
		}
        
   	   // The warning threshold is a percentage of the plan, 90 if nothing is stored.
   	   hintPercent = PreferenceStore.getInt2("PreWarnTrafficPerMonth", context, 90);

        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		long	busyDayString=DateUtil.getBalanceCycleStart(context);
 		// dayDiff is the day count between today and the billing cycle start, and it divides the
 		// remaining amount below.
 		dayDiff = MobileOS.daysBetween(dateString,busyDayString, "yyyy-MM-dd");
        int  trafficColor =  Color.rgb(124, 220, 253) ;
        // Without a plan, the detail layout is hidden and the status tag becomes GREY.
        // consumedTrafficPercent stays 0, so the bar is emptied, but roundView is not touched and
        // keeps whatever it last showed.
        if(comboTotal<=0){
    		totalTrafficText.setTextColor(trafficColor);
    		comboPercentText.setTextColor(trafficColor);
    		totalButton.setVisibility(View.VISIBLE);
    		totalButton.setTextColor(Color.RED);
    		comboLayout.setVisibility(View.INVISIBLE);
    		notSetHint.setVisibility(View.VISIBLE);
    		detailsLayout.setVisibility(View.GONE);
    		comboPercentText.setText("未设置");
        	statusText.setText("未设置套餐信息");
        	statusText.setTextColor(Color.rgb(194, 194, 194) );
        	statusLayout.setTag("GREY");
        	percentText.setText("未设置");
        	warningIcon.setVisibility(View.GONE);
        }else{
        	// Float subtraction, and the exact-zero branch below catches only an exact match.
        	remainTraffic = comboTotal - usedTotal;
        	if(remainTraffic < 0){
        		trafficColor = Color.RED;
        		remainTraffic = Math.abs(remainTraffic);
		    	// The message shows the overage as a percent of the plan, e.g. plan 100 and used
		    	// 130 gives (130-100)/100*100 = 30. The value is then forced to 100 so the ring
		    	// and bar show full. remainTraffic was made positive, so the label reads "this
		    	// month over" with the excess amount.
		    	consumedTrafficPercent = (int) (( usedTotal - comboTotal )/ comboTotal * 100);
		    	statusText.setText("流量超额" + consumedTrafficPercent + "%,请节约使用或加购流量");
		    	statusText.setTextColor(Color.RED);
		    	balanceLabel.setText("本月超额");
		    	statusLayout.setTag("RED");
		    	consumedTrafficPercent = 100;
		    	warningIcon.setVisibility(View.VISIBLE);
		    	warningIcon.setBackgroundResource(R.drawable.traffic_status_red);
        	}else if(remainTraffic ==0){
        		trafficColor = Color.RED;
        		remainTraffic = Math.abs(remainTraffic);
        		// Here used equals total, so this yields 100.
        		consumedTrafficPercent = (int) (usedTotal / comboTotal * 100);
		    	statusText.setText("流量已用尽" + consumedTrafficPercent  + "%,请节约使用或加购流量");
		    	statusText.setTextColor(Color.RED);
		    	balanceLabel.setText("本月剩余");
		    	statusLayout.setTag("RED");
		    	consumedTrafficPercent = 100;
		    	warningIcon.setVisibility(View.VISIBLE);
		    	warningIcon.setBackgroundResource(R.drawable.traffic_status_red);
        	}else{
		    	balanceLabel.setText("本月剩余");
        		//计算每天可用流量
		        consumedPerDay = remainTraffic/dayDiff;
		    	consumedTrafficPercent = (int) (usedTotal / comboTotal * 100);
                // comboTotal*hintPercent/100 is integer arithmetic and truncates: plan 155 at 90%
                // gives 13950/100 = 139, so 139 MB used already turns the status yellow.
                if (usedTotal - comboTotal* hintPercent / 100 >= 0) {
		        	trafficColor= Color.YELLOW;
		        	statusText.setText("流量已使用"+consumedTrafficPercent+"%，请节约使用或加购流量");
		        	statusText.setTextColor(Color.YELLOW);
			    	statusLayout.setTag("YELLOW");
			    	warningIcon.setVisibility(View.VISIBLE);
			    	warningIcon.setBackgroundResource(R.drawable.traffic_status_yellow);
				}else{
			    	statusText.setText("流量充足，请放心使用");
			    	statusText.setTextColor(Color.rgb(124, 220, 253));
			    	statusLayout.setTag("BLUE");
			    	warningIcon.setVisibility(View.GONE);
				}
        	}
    		usedTrafficText.setTextColor(trafficColor);
    		remainingTrafficText.setTextColor(trafficColor);
    		totalTrafficText.setTextColor(trafficColor);
    		comboPercentText.setTextColor(trafficColor);
    		totalButton.setVisibility(View.GONE);
    		comboLayout.setVisibility(View.VISIBLE);
    		notSetHint.setVisibility(View.INVISIBLE);
    		detailsLayout.setVisibility(View.VISIBLE);
           	// In the plan-set case comboPercentText shows the per-day allowance, not a percentage.
           	TrafficTextFormatter.setTrafficText(comboPercentText, consumedPerDay);
        	percentText.setText(consumedTrafficPercent+"" +"%");
        	roundView.setProgress(((float)consumedTrafficPercent / 100)  );
			
		}
        // The bar is updated on every path, including the no-plan case where the value is 0.
        // invalidate forces a redraw because progress is set as a plain field.
        progressView.progress = ((float)consumedTrafficPercent / 100)  ;
		progressView.invalidate();
	   	TrafficTextFormatter.setTrafficText(usedTrafficText, usedTotal);
    	TrafficTextFormatter.setTrafficText(remainingTrafficText, remainTraffic);
            	// The per-app sum is scaled by 1/1048576 (1024 twice), unlike usedTotal, which is
            	// scaled once.
            	TrafficTextFormatter.setTrafficText(totalTrafficText, (float) (totalMonthUse/1024.0) /1024);
  		}
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        	// context is the activity itself and is used by the listeners and handlers declared as
        	// fields.
        	this.context = this;
        	// All text views share the typeface held statically by TotalTrafficService.
        	this.typeface = TotalTrafficService.typeface;
           setContentView(R.layout.traffic_monitor_layout);
           DragConfig.apply(this);
		    backgroundLayout = (RelativeLayout) findViewById(R.id.traffic_layout);
			backgroundOverlay = (RelativeLayout) this.findViewById(R.id.default_bg);
			usedDetailLayout = (RelativeLayout) this.findViewById(R.id.btn_traffic_used_detail);
			appRankingLayout = (RelativeLayout) this.findViewById(R.id.layout_app_ranking);
			statusLayout = (RelativeLayout) this.findViewById(R.id.status_layout);
			detailsLayout = (LinearLayout) this.findViewById(R.id.layout_traffic_details);
        	backButton = (Button) this.findViewById(R.id.stats_btn_OK);
        	warningIcon = (ImageView) this.findViewById(R.id.traffic_status_icon);
        	comboSettingButton = (Button) this.findViewById(R.id.btn_traffic_combo);
        	calibrateButton = (Button) this.findViewById(R.id.btn_traffic_calibrate);
        	
        	totalButton = (Button) this.findViewById(R.id.btn_traffic_total);
        	totalButton.setTypeface(typeface);
        	comboLayout =(RelativeLayout) this.findViewById(R.id.layout_combo);
        	calibrateButton.setTypeface(typeface);
        	remainButton = (Button) this.findViewById(R.id.ibtn_traffic_alert);
        	remainButton.setTypeface(typeface);
        	//圆形流量计
        	roundView = (TrafficRoundView) this.findViewById(R.id.trafficRoundCircle);
        	shareButton = (Button) this.findViewById(R.id.btn_traffic_share);
        	statusText=(TextView) this.findViewById(R.id.status_text);
        	statusText.setShadowLayer(1f, 0f, 1f, Color.argb(51, 0, 0, 0));
        	statusText.setTypeface(typeface);
        	usedTrafficText=(TextView) this.findViewById(R.id.usedTx);
        	usedTrafficText.setTypeface(typeface);
        	remainingTrafficText=(TextView) this.findViewById(R.id.left_text);
        	remainingTrafficText.setTypeface(typeface);
        	totalTrafficText=(TextView) this.findViewById(R.id.total_text);
        	totalTrafficText.setTypeface(typeface);
        	comboPercentText=(TextView) this.findViewById(R.id.traffic_combo_percent);
        	comboPercentText.setTypeface(typeface);
        	notSetHint =(TextView) this.findViewById(R.id.tv_hint_not_set);
        	notSetHint.setTypeface(typeface);
        	percentText =(TextView) this.findViewById(R.id.traffic_circle);
        	percentText.setTypeface(typeface);
        	headerText =(TextView) this.findViewById(R.id.header);
        	headerText.setTypeface(typeface);
        	dateText =(TextView) this.findViewById(R.id.traffic_day);
        	dateText.setTypeface(typeface);
        	titleText =(TextView) this.findViewById(R.id.is_traffic);
        	titleText.setTypeface(typeface);
        	balanceLabel =(TextView) this.findViewById(R.id.left_label);
        	balanceLabel.setTypeface(typeface);
        	detailText =(TextView) this.findViewById(R.id.traffic_detail);
        	detailText.setTypeface(typeface);
        	hintText =(TextView) this.findViewById(R.id.month_traffic);
        	hintText.setTypeface(typeface);
        	// The progress bar is built in code rather than inflated, and is appended to the end
        	// of detailsLayout, so it appears after that layout's existing children.
        	progressView = new ProgressView(this);
            progressView.progress = 0f;
            detailsLayout.addView(progressView);
            scrollView = (ScrollView)findViewById(R.id.scrollView);
        	refreshView = (HeaderRefreshLinearView) this.findViewById(R.id.contentLayout);
        	// The header view gets the scroll view it should watch for the pull gesture.
        	refreshView.scrollView = scrollView;
        	refreshView.setRefreshListener(new UpdateListener() {
            @Override
            public void onUpdate() {
            	
            	MobclickAgent.onEvent(context, "2013043");
            	// A null Runnable gives a plain message with no callback, so after one second it
            	// reaches refreshHandler.handleMessage, which hides the header and refreshes.
            	refreshHandler.postDelayed(null,1000);
            }});
        	totalButton.setOnClickListener(clickListener);
        	backButton.setOnClickListener(clickListener);
        	comboSettingButton.setOnClickListener(clickListener);
        	shareButton.setOnClickListener(clickListener);
	        calibrateButton.setOnClickListener(clickListener);
        	remainButton.setOnClickListener(clickListener);
        	usedDetailLayout.setOnClickListener(clickListener);
        	appRankingLayout.setOnClickListener(clickListener);
        	statusLayout.setOnClickListener(clickListener);
    		if(PreferenceStore.getString2("DefaultQueryNumber", context)==""){
    			// Passes the SIM's line number, as reported by TelephonyManager, to
    			// RegionOperatorTask.
    			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				final String queryNumber = tm.getLine1Number();
				RegionOperatorTask regionTask = new RegionOperatorTask(context);
    		   regionTask.execute(queryNumber);
    		}
    		if (DeviceModels.isLegacyMeizuModel()) {
    			smsObserver = new SmsContentObserver(TabTrafficMonitor.this, smsHandler);
    			smsObserver.queryInbox();
     			Uri uri = Uri.parse( "content://sms"); 
     			this.getContentResolver().registerContentObserver(uri, true, smsObserver);

    		}
         super.onCreate(savedInstanceState);
    }
	/**
	 * Takes an SMS passed by the observer and, when UsageParser finds a used amount in its body,
	 * stores it under the key that refreshTrafficInfo reads. The sender address goes to the parser
	 * as its second argument.
	 */
	private Handler  smsHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			SmsInfo info = (SmsInfo) msg.obj;
			String message = info.getBody();
			String date = info.getAddress();
			String smsUsedTraffic = UsageParser.extractUsage(message, date);
			if (!TextUtils.isEmpty(smsUsedTraffic)) {
				Toast.makeText(context, "自动校正已用流量成功！\n本月已用"+smsUsedTraffic+"MB。", Toast.LENGTH_LONG).show();
				// The parsed MB string is multiplied by 1024 before storing, the inverse of the
				// division in refreshTrafficInfo: "35.5" becomes 36352, which reads back as 35.5.
				// The screen is not refreshed here, so the new value appears on the next refresh.
				long  smsUsedTrafficConverted = (long) (Float.parseFloat(smsUsedTraffic) * 1024); 
				PreferenceStore.putLong("GetMonthUsedTraffic", smsUsedTrafficConverted,context);
			}
		}
		
	};
    private SmsContentObserver smsObserver;
	@Override
	protected void onDestroy() {
		// Uses the same model check as the registration in onCreate. smsObserver is only assigned
		// under that check, so the two conditions must stay identical.
		if (DeviceModels.isLegacyMeizuModel()) {
			this.getContentResolver().unregisterContentObserver(smsObserver);
		}
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the back key. It opens MainActivity and finishes, like the back button,
		// and consumes the event.
		if (keyCode == 4) {
			
            final Intent intent = new Intent(TabTrafficMonitor.this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
    	// Values 1 to 5 pick a bundled background and hide the overlay. 6 uses the image from
    	// BackgroundLoader with the overlay shown, falling back to the first bundled image when
    	// none loads. Any other value leaves the background unchanged.
    	switch (PreferenceStore.getInt2("UseDefaultBgInt", context, 1)) {
		case 1:
	    	backgroundLayout.setBackgroundResource(R.drawable.traffic_bg_01);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 2:
			backgroundLayout.setBackgroundResource(R.drawable.traffic_bg_02);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 3:
			backgroundLayout.setBackgroundResource(R.drawable.traffic_bg_03);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 4:
			backgroundLayout.setBackgroundResource(R.drawable.traffic_bg_04);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 5:
			backgroundLayout.setBackgroundResource(R.drawable.traffic_bg_05);
			backgroundOverlay.setVisibility(View.GONE);
			break;
		case 6:
			Drawable defaultImage = BackgroundLoader.loadDefaultImage(context);
			if (defaultImage != null) {
				backgroundOverlay.setVisibility(View.VISIBLE);
				backgroundLayout.setBackgroundDrawable(defaultImage);
			}else {
				backgroundOverlay.setVisibility(View.GONE);
				backgroundLayout.setBackgroundResource(R.drawable.traffic_bg_01);
			}
			break;
		default:
			break;
		}
    
		// Recomputes on every return to the screen, so values changed on other screens appear
		// here.
		refreshTrafficInfo();
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
