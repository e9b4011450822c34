package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.BlurUtil;
import com.dalvebex.utils.DataFileManager;
import com.dalvebex.utils.DateUtil;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SizeFormatter;
import com.dalvebex.utils.TrafficRecord;
import com.dalvebex.view.DebouncedClickListener;
import com.dalvebex.task.TrafficDataLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Four pages. Page i shows billing period offset 3 - i, so page 0 is the oldest.
 */
public class BackSaveDetail extends Activity
{
  Context context;
  View page1;
  View page2;
  View page3;
  View page4;
  ViewPager pager;
  Typeface typeface;
  private ImageButton backButton;
  DebouncedClickListener clickListener = new DebouncedClickListener()
  {
    @Override
    public final void onDebouncedClick(View paramView)
    {
      switch (paramView.getId())
      {
      case 2131427415:
        BackSaveDetail.this.finish();
        break;
      // Reloads all four periods. Offset 3 goes to page 0 and offset 0 to page 3.
      case 2131427448:
        BackSaveDetail.this.loadTraffic(DateUtil.getBillingPeriod(3, null, BackSaveDetail.this.context), 0);
        BackSaveDetail.this.loadTraffic(DateUtil.getBillingPeriod(2, null, BackSaveDetail.this.context), 1);
        BackSaveDetail.this.loadTraffic(DateUtil.getBillingPeriod(1, null, BackSaveDetail.this.context), 2);
        BackSaveDetail.this.loadTraffic(DateUtil.getBillingPeriod(0, null, BackSaveDetail.this.context), 3);
        break;
      default:
        break;
      }
    }
  };
  private Button closeButton;
  private RelativeLayout rootLayout;
  private RelativeLayout overlayLayout;
  private Handler refreshHandler;
  private TextView titleView;

  /**
   * A null period is skipped. Each call starts its own task, which reports to refreshHandler with
   * the page index.
   */
  private void loadTraffic(String[] paramArrayOfString, int paramInt)
  {
    if (paramArrayOfString != null)
      new TrafficDataLoader(paramArrayOfString, backButton, refreshHandler, paramInt, this).execute(new Void[0]);
  }

  /**
   * paramInt must be 0 to 3. It picks both the arrow visibility and the period offset 3 -
   * paramInt.
   */
  public final void setupPage(View paramView, int paramInt)
  {
    ListView localListView = (ListView)paramView.findViewById(2131427444);
    ImageButton localImageButton1 = (ImageButton)paramView.findViewById(2131427434);
    ImageButton localImageButton2 = (ImageButton)paramView.findViewById(2131427438);
    RelativeLayout localRelativeLayout = (RelativeLayout)paramView.findViewById(2131427445);
    TextView localTextView1 = (TextView)paramView.findViewById(2131427446);
    TextView localTextView2 = (TextView)paramView.findViewById(2131427435);
    localTextView2.setTypeface(this.typeface);
    TextView localTextView3 = (TextView)paramView.findViewById(2131427437);
    localTextView3.setTypeface(this.typeface);
    TextView localTextView4 = (TextView)paramView.findViewById(2131427436);
    localTextView4.setTypeface(this.typeface);
    TextView localTextView5 = (TextView)paramView.findViewById(2131427440);
    localTextView5.setTypeface(this.typeface);
    TextView localTextView6 = (TextView)paramView.findViewById(2131427441);
    localTextView6.setTypeface(this.typeface);
    TextView localTextView7 = (TextView)paramView.findViewById(2131427442);
    localTextView7.setTypeface(this.typeface);
    TextView localTextView8 = (TextView)paramView.findViewById(2131427443);
    localTextView8.setTypeface(this.typeface);
    // Both arrows share one listener that only knows the page index.
    localImageButton1.setOnClickListener(new PageButtonClickListener(this, paramInt));
    localImageButton2.setOnClickListener(new PageButtonClickListener(this, paramInt));
    // the first page has no previous page, the last one no next page
    if (paramInt == 0)
      localImageButton1.setVisibility(4);
    else if (paramInt == 3)
      localImageButton2.setVisibility(4);
    String[] arrayOfString = DateUtil.getBillingPeriod(3 - paramInt, localTextView2, this);
    List<TrafficRecord> localList;
    if (arrayOfString != null)
      localList = DataFileManager.loadMonthRecords(arrayOfString[0], this);
    else
      localList = null;
    // A null or empty record list shows 0 and swaps the list for the empty-state layout.
    if ((localList != null) && (localList.size() != 0))
    {
      long l1 = 0L;
      long l2 = 0L;
      for (TrafficRecord localTrafficRecord : localList)
      {
        l1 += localTrafficRecord.getTotal();
        l2 = localTrafficRecord.getOffset() + l2;
      }
      // Shown value is total minus offset summed over all records. For example, totals 500 and 300
      // with offsets 100 and 50 give 650 bytes.
      localTextView3.setText(SizeFormatter.formatBytes(l1 - l2, new DecimalFormat("0.0")));
      localListView.setVisibility(0);
      localRelativeLayout.setVisibility(8);
    }
    else
    {
      localTextView3.setText(SizeFormatter.formatBytes(0L, new DecimalFormat("0.0")));
      localListView.setVisibility(8);
      localRelativeLayout.setVisibility(0);
      localTextView1.setTypeface(this.typeface);
    }
    // The adapter is set even when localList is null.
    localListView.setAdapter(new BackSaveDetailAdapter(this, localList));
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.typeface = TotalTrafficService.typeface;
    this.context = this;
    this.refreshHandler = new BackSaveDetailHandler(this);
    setContentView(2130903052);
    this.pager = ((ViewPager)findViewById(2131427449));
    this.rootLayout = ((RelativeLayout)findViewById(2131427417));
    this.overlayLayout = ((RelativeLayout)findViewById(2131427361));
    this.titleView = ((TextView)findViewById(2131427447));
    this.titleView.setTypeface(this.typeface);
    LayoutInflater localLayoutInflater = LayoutInflater.from(this);
    // All pages come from one layout, so setupPage finds the same ids inside each page.
    this.page1 = localLayoutInflater.inflate(2130903051, null);
    this.page2 = localLayoutInflater.inflate(2130903051, null);
    this.page3 = localLayoutInflater.inflate(2130903051, null);
    this.page4 = localLayoutInflater.inflate(2130903051, null);
    final ArrayList localArrayList = new ArrayList();
    localArrayList.add(this.page1);
    localArrayList.add(this.page2);
    localArrayList.add(this.page3);
    localArrayList.add(this.page4);
    // Each page view is its own key, so isViewFromObject is an identity check. destroyItem must
    // remove the view before instantiateItem can add it again, since a view has one parent.
    this.pager.setAdapter(new PagerAdapter()
    {
      public final void destroyItem(View paramView, int paramInt, Object paramObject)
      {
        ((ViewPager)paramView).removeView((View)localArrayList.get(paramInt));
      }

      public final int getCount()
      {
        return localArrayList.size();
      }

      public final Object instantiateItem(View paramView, int paramInt)
      {
        ((ViewPager)paramView).addView((View)localArrayList.get(paramInt));
        return localArrayList.get(paramInt);
      }

      public final boolean isViewFromObject(View paramView, Object paramObject)
      {
        return paramView == paramObject;
      }
    });
    // the last page shows the current period
    this.pager.setCurrentItem(3);
    this.closeButton = ((Button)findViewById(2131427415));
    this.backButton = ((ImageButton)findViewById(2131427448));
    this.closeButton.setOnClickListener(this.clickListener);
    this.backButton.setOnClickListener(this.clickListener);
    // Pages are filled after the pager exists, so the views already attached are updated.
    setupPage(this.page1, 0);
    setupPage(this.page2, 1);
    setupPage(this.page3, 2);
    setupPage(this.page4, 3);
  }

  protected void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    // Values 1–5 pick a fixed background with the overlay hidden. Value 6 uses the blurred image
    // with the overlay shown, or falls back to the value-1 background when there is no image.
    // Other values leave the background unchanged.
    switch (PreferenceStore.getInt2("UseDefaultBgInt", this.context, 1))
    {
    case 1:
      this.rootLayout.setBackgroundResource(2130837602);
      this.overlayLayout.setVisibility(8);
      break;
    case 2:
      this.rootLayout.setBackgroundResource(2130837603);
      this.overlayLayout.setVisibility(8);
      break;
    case 3:
      this.rootLayout.setBackgroundResource(2130837604);
      this.overlayLayout.setVisibility(8);
      break;
    case 4:
      this.rootLayout.setBackgroundResource(2130837605);
      this.overlayLayout.setVisibility(8);
      break;
    case 5:
      this.rootLayout.setBackgroundResource(2130837606);
      this.overlayLayout.setVisibility(8);
      break;
    case 6:
    {
      Drawable localDrawable = BackgroundLoader.loadDefaultImage(this.context);
      if (localDrawable != null)
      {
        this.overlayLayout.setVisibility(0);
        this.rootLayout.setBackgroundDrawable(BlurUtil.blurBitmap(BlurUtil.drawableToBitmap(localDrawable)));
        break;
      }
      this.overlayLayout.setVisibility(8);
      this.rootLayout.setBackgroundResource(2130837602);
      break;
    }
    default:
      break;
    }
    super.onResume();
    MobclickAgent.onResume(this);
  }

  public void onStart()
  {
    long l1 = System.currentTimeMillis();
    long l2 = PreferenceStore.getLongOrZero("GetTrafficFromServerTime", this);
    // The time is stored on every start, so the hour is measured from the previous start, not the
    // previous load.
    PreferenceStore.putLong("GetTrafficFromServerTime", l1, this);
    // reload from the server at most once an hour
    if (l1 - l2 > 3600000L)
    {
      loadTraffic(DateUtil.getBillingPeriod(3, null, this.context), 0);
      loadTraffic(DateUtil.getBillingPeriod(2, null, this.context), 1);
      loadTraffic(DateUtil.getBillingPeriod(1, null, this.context), 2);
      loadTraffic(DateUtil.getBillingPeriod(0, null, this.context), 3);
    }
    super.onStart();
  }
}
