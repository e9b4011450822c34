package com.albetor.android;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.newxp.common.ExchangeConstants;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

public class AppRecommend extends Activity
{
  private ListView exchangeList;
  private ExchangeDataService dataService;
  private Button backButton;
  private TextView titleText;
  private Typeface typeface;
  private ViewGroup wifiManager;
  private View localView;

  /**
   * The exchange list lives inside the inflated view. It can only be found after that view is
   * added to the container.
   */
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.typeface = TotalTrafficService.typeface;
    setContentView(2130903048);
    this.titleText = ((TextView)findViewById(2131427404));
    this.titleText.setTypeface(this.typeface);
    this.wifiManager = ((ViewGroup)findViewById(2131427416));
    this.backButton = ((Button)findViewById(2131427415));
    this.localView = View.inflate(this, 2130903071, null);
    this.wifiManager.addView(this.localView);
    this.exchangeList = ((ListView)this.wifiManager.findViewById(R.id.exchange_list));
    // Static flag, set before the data service and view manager are created.
    ExchangeConstants.ONLY_CHINESE = false;
    this.dataService = new ExchangeDataService();
    this.dataService.autofill = 0;
    ExchangeViewManager localExchangeViewManager = new ExchangeViewManager(this, this.dataService);
    // Failures are swallowed so the screen still opens with a working back button.
    try
    {
      localExchangeViewManager.addView(this.wifiManager, this.exchangeList);
    }
    catch (Exception localException)
    {
    }
    this.backButton.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramView)
      {
        AppRecommend.this.finish();
      }
    });
  }

  /**
   * The onPause and onResume analytics calls must stay paired.
   */
  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }
}
