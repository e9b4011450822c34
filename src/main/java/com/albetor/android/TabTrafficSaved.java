/*
 * Shows saved-traffic statistics and the proxy status, taking every figure from PreferenceStore.
 * onCreate binds the views, registers the state receiver and starts a TotalTrafficLoader given
 * refreshHandler. The refresh handler, the state receiver and onResume each call refreshStats,
 * which recomputes the figures, sets the static currentState and picks the background. The click
 * listener reads currentState to decide what a tap on the status frame does, so that tap follows
 * the state refreshStats last set. Fields that the helper classes touch, such as refreshHandler,
 * toast, statusIcon and statusText, are package-visible.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.albetor.net.vpn.VpnManager;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.TotalTrafficLoader;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DragConfig;
import com.dalvebex.view.HeaderRefreshLinearView;
import com.dalvebex.view.PercentArc;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class TabTrafficSaved extends Activity {
    private Button compressButton;
    /**
     * Pull-to-refresh container. The refresh listener reads its state field, and the refresh
     * handler hides its header.
     */
    HeaderRefreshLinearView refreshView;
    Context context;
    private PercentArc percentArc;
    private Typeface typeface;
    private Button backButton;
    private TextView moneySavedText;
    private TextView totalSavedMbText;
    private TextView daysUsedText;
    private TextView unitText;
    private TextView percentSavedText;
    private TextView savedMoneyValueText;
    private TextView savedAmountText;
    private ScrollView scrollView;
    RelativeLayout proxySwitchLayout;
    /**
     * statusIcon and statusText are package-visible because the click listener sets the opening
     * look on them directly.
     */
    ImageView statusIcon;
    TextView statusText;
    private Button shareButton;
    private TextView ratioText;
    private TextView ratioLabelText;
    private TextView originalTrafficText;
    private TextView labelJText;
    private TextView labelKText;
    private TextView labelLText;
    private TextView labelMText;
    private TextView labelNText;
    private TextView labelOText;
    private TextView labelPText;
    private TextView labelQText;
    private TextView labelRText;
    private TextView labelSText;

    private RelativeLayout saveDetailLayout;
    private RelativeLayout backgroundLayout;
    private RelativeLayout noTrafficBgMask;
    /**
     * Field initialisers run when the activity is constructed on the main thread, so this Handler
     * is bound to the main looper. Its messages hide the header and call refreshStats.
     */
    Handler refreshHandler = new TabTrafficSaved$2(this);
    private TabTrafficSaved$VpnStateChangeBroadcast vpnStateReceiver;
    Toast toast;
    /**
     * Holds the network state last read, either by refreshStats or by the refresh listener.
     */
    NetworkType networkType;

    /**
     * Static, so the click listener reads it as TabTrafficSaved.currentState. It holds the result
     * of the latest refreshStats call on any instance and is null until the first call.
     */
    static AppStatus currentState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is the activity itself. The helper classes use it for preferences, services,
        // toasts and starting activities.
        this.context = this;
        // The typeface is read from the static TotalTrafficService field once, then applied to
        // each text view as it is found.
        this.typeface = TotalTrafficService.typeface;
        setContentView(R.layout.tab_traffic_saved);
        DragConfig.apply(this);
        this.saveDetailLayout = (RelativeLayout) findViewById(R.id.relativeLayout11);
        this.percentArc = (PercentArc) findViewById(R.id.roundProgressBar);
        this.backgroundLayout = (RelativeLayout) findViewById(R.id.parent_bg);
        this.noTrafficBgMask = (RelativeLayout) findViewById(R.id.middle_bg);
        this.statusIcon = (ImageView) findViewById(R.id.image_tips);
        // The guide is shown only while IsNotGuide is false. The guide's click handler stores
        // true, so the guide appears until the first tap on it.
        boolean shouldShowGuide = !PreferenceStore.getBoolean2("IsNotGuide", this.context);
        if (shouldShowGuide) {
            RelativeLayout guideInto = (RelativeLayout) findViewById(R.id.frame_guide);
            guideInto.setVisibility(View.VISIBLE);
            guideInto.setOnClickListener(this.clickListener);
        }
        this.moneySavedText = (TextView) findViewById(R.id.textView815);
        this.moneySavedText.setTypeface(this.typeface);
        this.daysUsedText = (TextView) findViewById(R.id.textView813);
        this.daysUsedText.setTypeface(this.typeface);
        this.totalSavedMbText = (TextView) findViewById(R.id.textView431);
        this.totalSavedMbText.setTypeface(this.typeface);
        this.percentSavedText = (TextView) findViewById(R.id.textView788);
        this.percentSavedText.setTypeface(this.typeface);
        this.savedMoneyValueText = (TextView) findViewById(R.id.tv_1);
        this.savedMoneyValueText.setTypeface(this.typeface);
        this.unitText = (TextView) findViewById(R.id.unit);
        this.unitText.setTypeface(this.typeface);
        this.savedAmountText = (TextView) findViewById(R.id.money_saved);
        this.savedAmountText.setTypeface(this.typeface);
        this.compressButton = (Button) findViewById(R.id.button25);
        this.shareButton = (Button) findViewById(R.id.button22);
        this.backButton = (Button) findViewById(R.id.btn_back);
        this.proxySwitchLayout = (RelativeLayout) findViewById(R.id.frame_tips);
        this.statusText = (TextView) findViewById(R.id.textView2);
        this.statusText.setShadowLayer(1.0f, 0.0f, 1.0f, Color.argb(51, 0, 0, 0));
        this.statusText.setTypeface(this.typeface);
        this.ratioText = (TextView) findViewById(R.id.textView4);
        this.ratioText.setTypeface(this.typeface);
        this.ratioLabelText = (TextView) findViewById(R.id.tv_2);
        this.ratioLabelText.setTypeface(this.typeface);
        this.originalTrafficText = (TextView) findViewById(R.id.tv_3);
        this.originalTrafficText.setTypeface(this.typeface);
        this.labelJText = (TextView) findViewById(R.id.tv_j);
        this.labelJText.setTypeface(this.typeface);
        this.labelKText = (TextView) findViewById(R.id.tv_k);
        this.labelKText.setTypeface(this.typeface);
        this.labelLText = (TextView) findViewById(R.id.tv_l);
        this.labelLText.setTypeface(this.typeface);
        this.labelMText = (TextView) findViewById(R.id.tv_m);
        this.labelMText.setTypeface(this.typeface);
        this.labelNText = (TextView) findViewById(R.id.tv_n);
        this.labelNText.setTypeface(this.typeface);
        this.labelOText = (TextView) findViewById(R.id.tv_o);
        this.labelOText.setTypeface(this.typeface);
        this.labelPText = (TextView) findViewById(R.id.tv_p);
        this.labelPText.setTypeface(this.typeface);
        this.labelQText = (TextView) findViewById(R.id.tv_q);
        this.labelQText.setTypeface(this.typeface);
        this.labelRText = (TextView) findViewById(R.id.tv_r);
        this.labelRText.setTypeface(this.typeface);
        this.labelSText = (TextView) findViewById(R.id.tv_s);
        this.labelSText.setTypeface(this.typeface);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView1);
        this.refreshView = (HeaderRefreshLinearView) findViewById(R.id.header_refresh);
        this.refreshView.scrollView = this.scrollView;
        // This one Toast is reused by pull-to-refresh and the state receiver through setText, so a
        // new message replaces the old one instead of queueing.
        this.toast = Toast.makeText(this.context, "", Toast.LENGTH_LONG);
        this.vpnStateReceiver = new TabTrafficSaved$VpnStateChangeBroadcast(this);
        // The receiver listens for the PROXY_STATE_CHANGE action and is unregistered in onDestroy.
        this.context.registerReceiver(this.vpnStateReceiver, new IntentFilter("com.albetor.android.proxy.PROXY_STATE_CHANGE"));
        // The first load uses the same refreshHandler and the same argument 4 as the
        // pull-to-refresh listener.
        new TotalTrafficLoader(this.refreshHandler, 4).startTask(new Context[]{this.context});
        this.refreshView.setRefreshListener(new TabTrafficSaved$3(this));
        // clickListener is set by a field initialiser, so it already exists here even though it is
        // declared at the end of the class.
        this.compressButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.proxySwitchLayout.setOnClickListener(this.clickListener);
        this.saveDetailLayout.setOnClickListener(this.clickListener);
        this.shareButton.setOnClickListener(this.clickListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        try {
            // An exception from unregistering, for example for a receiver that is not registered,
            // is swallowed so that super.onDestroy still runs.
            unregisterReceiver(this.vpnStateReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity and finishes this screen, like the back button case in the click
        // listener. Returning true consumes the event.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Stats are recomputed on every return to this screen. Preference changes made elsewhere,
        // such as the compress setting or the background choice, then show up here.
        refreshStats();
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    /**
     * Reads the monthly and total byte counts, the price and the days used from PreferenceStore.
     * It formats them into the text views and the percent arc, derives currentState and the status
     * look from the VPN and network state, and then applies the chosen background. Callers are
     * onResume, the refresh handler and the state receiver.
     */
    final void refreshStats() {
        float savedRatio;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        long monthSaved = PreferenceStore.getLongOrZero("Month_Traffic_Saved", this.context);
        long monthOriginal = PreferenceStore.getLongOrZero("Traffic_Original_Month", this.context);
        long totalSavedBytes = PreferenceStore.getLongOrZero("Traffic_Total_Saved", this.context);
        float trafficPrice = PreferenceStore.getFloat2("Traffic_Price", this.context, 0.3f);
        // A zero on either side gives a ratio of 0 and avoids dividing by zero. Otherwise the
        // ratio is rounded to two decimals: 250 bytes saved of 1000 original gives 0.25, shown as
        // 25% and passed to the arc.
        if (monthSaved == 0 || monthOriginal == 0) {
            savedRatio = 0.0f;
        } else {
            savedRatio = ((float) Math.round((float) (((double) monthSaved) / monthOriginal) * 100.0f)) / 100.0f;
        }
        // Bytes are converted to MB and rounded to one decimal: 1572864 bytes gives 1.5.
        float monthSavedMB = ((float) Math.round((float) (monthSaved / 1048576.0d) * 10.0f)) / 10.0f;
        // Below 1 MB (integer division), the whole number of KB is shown with unit KB: 524288
        // bytes gives "512". From 1 MB up, monthSavedMB is shown with one decimal and unit MB. Both
        // checks must use the same threshold so the number and its unit agree.
        String savedAmountString = monthSaved / 1048576L < 1L ? new StringBuilder(String.valueOf((int) (monthSaved / 1024))).toString() : decimalFormat.format(monthSavedMB);
        if (monthSaved / 1048576L < 1L) {
            this.unitText.setText("KB");
        } else {
            this.unitText.setText("MB");
        }
        // Money is computed from the already rounded MB values and rounded again to one decimal:
        // 10.0 MB at a price of 0.3 gives 3.0. The monthly and total figures use the same price.
        float monthSavedMoney = ((float) Math.round(monthSavedMB * trafficPrice * 10.0f)) / 10.0f;
        float totalSavedMB = ((float) Math.round((float) (totalSavedBytes / 1048576.0d) * 10.0f)) / 10.0f;
        float totalSavedMoney = ((float) Math.round(totalSavedMB * trafficPrice * 10.0f)) / 10.0f;
        // 1 is passed as the fallback argument for DaysUsed, as 0.3 is for Traffic_Price.
        int daysUsed = PreferenceStore.getInt2("DaysUsed", this.context, 1);
        this.moneySavedText.setText(String.valueOf(totalSavedMoney) + " 元");
        this.daysUsedText.setText(String.valueOf(daysUsed) + " 天");
        this.totalSavedMbText.setText(String.valueOf(totalSavedMB) + " MB");
        this.savedMoneyValueText.setText(savedAmountString);
        this.savedAmountText.setText(String.valueOf(monthSavedMoney));
        this.percentSavedText.setText(new StringBuilder(String.valueOf(String.valueOf((int) (100.0f * savedRatio)))).append("%").toString());
        this.percentArc.setPercent(savedRatio);
        this.networkType = MobileOS.getNetworkState(this.context);
        // When the VPN is off, the network alone chooses Nonetwork or Unopened. When it is on,
        // Wifi is checked first, then no connection, then a CompressRate equal to the fixed string
        // below for Uncompressed, and Opened otherwise. Every branch enables proxySwitchLayout, so
        // the tap handler can act on the new state.
        if (!VpnManager.isVpnRunning(this.context)) {
            if (this.networkType == NetworkType.NoConnection) {
                currentState = AppStatus.Nonetwork;
                this.statusIcon.setBackgroundResource(R.drawable.main_icon_nonet);
                this.proxySwitchLayout.setEnabled(true);
                this.statusText.setText(R.string.vpn_state_no);
                this.statusText.setTextColor(Color.rgb(194, 194, 194));

            } else {
                currentState = AppStatus.Unopened;
                this.statusIcon.setBackgroundResource(R.drawable.main_icon_off);
                this.proxySwitchLayout.setEnabled(true);
                this.statusText.setText(R.string.vpn_state_off);
                this.statusText.setTextColor(Color.RED);
            }
        } else if (this.networkType == NetworkType.Wifi) {
            currentState = AppStatus.Wifi;
            this.proxySwitchLayout.setEnabled(true);
            this.statusIcon.setBackgroundResource(R.drawable.main_icon_wifi);
            this.statusText.setText(R.string.vpn_state_wifi);
            this.statusText.setTextColor(Color.rgb(255, 224, 118));
        } else if (this.networkType == NetworkType.NoConnection) {
            currentState = AppStatus.Nonetwork;
            this.proxySwitchLayout.setEnabled(true);
            this.statusIcon.setBackgroundResource(R.drawable.main_icon_nonet);
            this.statusText.setText(R.string.vpn_state_no);
            this.statusText.setTextColor(Color.rgb(194, 194, 194));
        } else if ("不压缩".equals(PreferenceStore.getString2("CompressRate", this.context))) {
            currentState = AppStatus.Uncompressed;
            this.statusIcon.setBackgroundResource(R.drawable.main_icon_off);
            this.proxySwitchLayout.setEnabled(true);
            this.statusText.setText(R.string.vpn_state_no_compress);
            this.statusText.setTextColor(Color.RED);
        } else {
            currentState = AppStatus.Opened;
            this.statusIcon.setBackgroundResource(R.drawable.main_icon_on);
            this.proxySwitchLayout.setEnabled(true);
            this.statusText.setText(R.string.vpn_state_on);
            this.statusText.setTextColor(Color.rgb(136, 221, 252));
        }
        // Values 1 to 5 pick one of five bundled backgrounds and hide the mask layout. 1 is passed
        // as the fallback argument.
        switch (PreferenceStore.getInt2("UseDefaultBgInt", this.context, 1)) {
            case 1:
                this.backgroundLayout.setBackgroundResource(R.drawable.default_bg_1);
                this.noTrafficBgMask.setVisibility(View.GONE);
                return;
            case 2:
                this.backgroundLayout.setBackgroundResource(R.drawable.default_bg_2);
                this.noTrafficBgMask.setVisibility(View.GONE);
                return;
            case 3:
                this.backgroundLayout.setBackgroundResource(R.drawable.default_bg_3);
                this.noTrafficBgMask.setVisibility(View.GONE);
                return;
            case 4:
                this.backgroundLayout.setBackgroundResource(R.drawable.default_bg_4);
                this.noTrafficBgMask.setVisibility(View.GONE);
                return;
            case 5:
                this.backgroundLayout.setBackgroundResource(R.drawable.default_bg_5);
                this.noTrafficBgMask.setVisibility(View.GONE);
                return;
            case 6:
                
                // Value 6 loads an image through BackgroundLoader. Only a non-null drawable is
                // used, and the mask is shown with it; otherwise the screen falls back to
                // default_bg_1 without the mask.
                Drawable noTrafficBg = BackgroundLoader.loadDefaultImage(this.context);
                if(noTrafficBg != null){
                    this.noTrafficBgMask.setVisibility(View.VISIBLE);
                    this.backgroundLayout.setBackgroundDrawable(noTrafficBg);
                }else {
                    this.noTrafficBgMask.setVisibility(View.GONE);
                    this.backgroundLayout.setBackgroundResource(R.drawable.default_bg_1);
                }
                
                return;
            // Any other value leaves the background and mask as they were. Every case returns, so
            // this switch has to stay the last step of the method.
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is treated the same way: on OK, the service intent from VpnManager is
        // started.
        if (resultCode == RESULT_OK) {
            startService(VpnManager.getServiceIntent(this));
        }
    }

    /**
     * Created during construction, before onCreate attaches it to the buttons, the guide and the
     * status frame.
     */
    View.OnClickListener clickListener = new TabTrafficSaved$1(this);
}
