/*
 * Shows a list of recommended apps from the Umeng exchange SDK inside the header container, with a
 * back button that finishes the activity, and reports pause and resume to Umeng analytics.
 */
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
  private ViewGroup container;
  private View exchangeView;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.typeface = TotalTrafficService.typeface;
    setContentView(R.layout.app_recommend);
    this.titleText = ((TextView)findViewById(R.id.title_text));
    this.titleText.setTypeface(this.typeface);
    this.container = ((ViewGroup)findViewById(R.id.header_refresh));
    this.backButton = ((Button)findViewById(R.id.btn_back));
    // The inflated layout is added to the container first, so the lookup of exchange_list through
    // the container finds it.
    this.exchangeView = View.inflate(this, R.layout.list_umeng_down, null);
    this.container.addView(this.exchangeView);
    this.exchangeList = ((ListView)this.container.findViewById(R.id.exchange_list));
    // ONLY_CHINESE is a static SDK setting, so this assignment holds for every later exchange user
    // in the process, not just this screen.
    ExchangeConstants.ONLY_CHINESE = false;
    this.dataService = new ExchangeDataService();
    this.dataService.autofill = 0;
    ExchangeViewManager viewManager = new ExchangeViewManager(this, this.dataService);
    // Any exception from addView is swallowed, so the screen still opens and the back button
    // listener below is still set.
    try
    {
      viewManager.addView(this.container, this.exchangeList);
    }
    catch (Exception e)
    {
    }
    this.backButton.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        AppRecommend.this.finish();
      }
    });
  }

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
