/*
 * Shows saved traffic for four billing periods as four swipeable pages, where page index i shows
 * the period at offset 3 - i and the pager opens on index 3. onCreate inflates the pages, installs
 * a pager adapter over them and fills each one with setupPage, which reads that period's records
 * from DataFileManager and shows the sum of totals minus offsets. Fresh data is fetched by
 * TrafficDataLoader, one per page, started by the refresh button or by onStart once an hour has
 * passed. onResume picks the background from a stored preference.
 */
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

public class BackSaveDetail extends Activity
{
  /**
   * Set to the activity itself in onCreate; the click listener uses it for its DateUtil calls.
   */
  Context context;
  /**
   * The four pages in order, page1 at index 0 and page4 at index 3; the same view objects are kept
   * for as long as the activity lives.
   */
  View page1;
  View page2;
  View page3;
  View page4;
  ViewPager pager;
  Typeface typeface;
  private ImageButton refreshButton;
  /**
   * Refresh starts one loader per page, using offsets 3, 2, 1 and 0 for pages 0 to 3, the same
   * mapping that setupPage uses.
   */
  DebouncedClickListener clickListener = new DebouncedClickListener()
  {
    @Override
    public final void onDebouncedClick(View v)
    {
      switch (v.getId())
      {
      case R.id.btn_back:
        BackSaveDetail.this.finish();
        break;
      case R.id.refreshBtn:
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
  /**
   * Created in onCreate and passed, together with refreshButton, to every TrafficDataLoader.
   * onCreate runs before onStart, so both are set by the time onStart first loads.
   */
  private Handler refreshHandler;
  private TextView titleView;

  /**
   * A null period starts no loader; otherwise a new TrafficDataLoader is executed for this page,
   * so four calls create four separate loaders.
   */
  private void loadTraffic(String[] period, int page)
  {
    if (period != null)
      new TrafficDataLoader(period, refreshButton, refreshHandler, page, this).execute(new Void[0]);
  }

  /**
   * index must be 0 to 3. It picks both the arrow visibility and the period offset 3 -
   * index.
   */
  public final void setupPage(View page, int index)
  {
    ListView listView = (ListView)page.findViewById(R.id.back_save_list);
    ImageButton previousButton = (ImageButton)page.findViewById(R.id.imagebutton_arrow_previous);
    ImageButton nextButton = (ImageButton)page.findViewById(R.id.imagebutton_arrow_next);
    RelativeLayout noDataLayout = (RelativeLayout)page.findViewById(R.id.no_data_layout);
    TextView noneText = (TextView)page.findViewById(R.id.none_text);
    TextView periodText = (TextView)page.findViewById(R.id.back_saved_top_time);
    periodText.setTypeface(this.typeface);
    TextView totalSavedText = (TextView)page.findViewById(R.id.total_saved);
    totalSavedText.setTypeface(this.typeface);
    TextView totalSavedHead = (TextView)page.findViewById(R.id.total_saved_head);
    totalSavedHead.setTypeface(this.typeface);
    TextView itemHead1 = (TextView)page.findViewById(R.id.item_head1);
    itemHead1.setTypeface(this.typeface);
    TextView itemHead2 = (TextView)page.findViewById(R.id.item_head2);
    itemHead2.setTypeface(this.typeface);
    TextView itemHead3 = (TextView)page.findViewById(R.id.item_head3);
    itemHead3.setTypeface(this.typeface);
    TextView itemHead4 = (TextView)page.findViewById(R.id.item_head4);
    itemHead4.setTypeface(this.typeface);
    // Both arrows get a listener built with this page's index.
    previousButton.setOnClickListener(new PageButtonClickListener(this, index));
    nextButton.setOnClickListener(new PageButtonClickListener(this, index));
    // the first page has no previous page, the last one no next page
    if (index == 0)
      previousButton.setVisibility(View.INVISIBLE);
    else if (index == 3)
      nextButton.setVisibility(View.INVISIBLE);
    // period[0] is the key for this period's month records, and a null period is treated as no
    // data.
    String[] period = DateUtil.getBillingPeriod(3 - index, periodText, this);
    List<TrafficRecord> records;
    if (period != null)
      records = DataFileManager.loadMonthRecords(period[0], this);
    else
      records = null;
    if ((records != null) && (records.size() != 0))
    {
      // The saved amount is the sum of totals minus the sum of offsets. For example, records with
      // totals 500 and 300 and offsets 200 and 100 give 800 - 300 = 500, which is passed to
      // formatBytes with the pattern 0.0.
      long total = 0L;
      long offset = 0L;
      for (TrafficRecord record : records)
      {
        total += record.getTotal();
        offset = record.getOffset() + offset;
      }
      totalSavedText.setText(SizeFormatter.formatBytes(total - offset, new DecimalFormat("0.0")));
      listView.setVisibility(View.VISIBLE);
      noDataLayout.setVisibility(View.GONE);
    }
    else
    {
      // With no records the total shows zero and the list is swapped for the no-data layout.
      totalSavedText.setText(SizeFormatter.formatBytes(0L, new DecimalFormat("0.0")));
      listView.setVisibility(View.GONE);
      noDataLayout.setVisibility(View.VISIBLE);
      noneText.setTypeface(this.typeface);
    }
    // The adapter is set even when records is null.
    listView.setAdapter(new BackSaveDetailAdapter(this, records));
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.typeface = TotalTrafficService.typeface;
    this.context = this;
    this.refreshHandler = new BackSaveDetailHandler(this);
    setContentView(R.layout.back_save_scroll);
    this.pager = ((ViewPager)findViewById(R.id.tab_pager));
    this.rootLayout = ((RelativeLayout)findViewById(R.id.parent_bg));
    this.overlayLayout = ((RelativeLayout)findViewById(R.id.middle_bg));
    this.titleView = ((TextView)findViewById(R.id.tittle_text));
    this.titleView.setTypeface(this.typeface);
    LayoutInflater inflater = LayoutInflater.from(this);
    this.page1 = inflater.inflate(R.layout.back_save_detail, null);
    this.page2 = inflater.inflate(R.layout.back_save_detail, null);
    this.page3 = inflater.inflate(R.layout.back_save_detail, null);
    this.page4 = inflater.inflate(R.layout.back_save_detail, null);
    // Declared final so the anonymous adapter can capture it; adapter position n returns
    // pages.get(n).
    final ArrayList<View> pages = new ArrayList<View>();
    pages.add(this.page1);
    pages.add(this.page2);
    pages.add(this.page3);
    pages.add(this.page4);
    this.pager.setAdapter(new PagerAdapter()
    {
      // A removed page stays in the list and is added back by instantiateItem, so the content
      // setupPage placed on it persists across paging.
      public final void destroyItem(View container, int position, Object object)
      {
        ((ViewPager)container).removeView(pages.get(position));
      }

      public final int getCount()
      {
        return pages.size();
      }

      public final Object instantiateItem(View container, int position)
      {
        ((ViewPager)container).addView(pages.get(position));
        return pages.get(position);
      }

      // instantiateItem returns the page view itself as the key, so a view matches only its own
      // key.
      public final boolean isViewFromObject(View view, Object object)
      {
        return view == object;
      }
    });
    // the last page shows the current period
    this.pager.setCurrentItem(3);
    this.closeButton = ((Button)findViewById(R.id.btn_back));
    this.refreshButton = ((ImageButton)findViewById(R.id.refreshBtn));
    this.closeButton.setOnClickListener(this.clickListener);
    this.refreshButton.setOnClickListener(this.clickListener);
    // The pages are filled only here in onCreate; neither onResume nor onStart calls setupPage.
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
      this.rootLayout.setBackgroundResource(R.drawable.default_bg_1);
      this.overlayLayout.setVisibility(View.GONE);
      break;
    case 2:
      this.rootLayout.setBackgroundResource(R.drawable.default_bg_2);
      this.overlayLayout.setVisibility(View.GONE);
      break;
    case 3:
      this.rootLayout.setBackgroundResource(R.drawable.default_bg_3);
      this.overlayLayout.setVisibility(View.GONE);
      break;
    case 4:
      this.rootLayout.setBackgroundResource(R.drawable.default_bg_4);
      this.overlayLayout.setVisibility(View.GONE);
      break;
    case 5:
      this.rootLayout.setBackgroundResource(R.drawable.default_bg_5);
      this.overlayLayout.setVisibility(View.GONE);
      break;
    case 6:
    {
      Drawable image = BackgroundLoader.loadDefaultImage(this.context);
      if (image != null)
      {
        this.overlayLayout.setVisibility(View.VISIBLE);
        // The chosen image is converted to a bitmap and blurred before it is used as the
        // background.
        this.rootLayout.setBackgroundDrawable(BlurUtil.blurBitmap(BlurUtil.drawableToBitmap(image)));
        break;
      }
      this.overlayLayout.setVisibility(View.GONE);
      this.rootLayout.setBackgroundResource(R.drawable.default_bg_1);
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
    // 3,600,000 ms is one hour. With lastTime 1,000,000 and now 4,000,000, the difference of
    // 3,000,000 is not above it, so nothing loads; a stored 0 makes the difference exceed the
    // hour, so loading happens. The new time is saved before the loaders start, so the next hour
    // is skipped whether or not they succeed.
    long now = System.currentTimeMillis();
    long lastTime = PreferenceStore.getLongOrZero("GetTrafficFromServerTime", this);
    // reload from the server at most once an hour, measured from the previous load
    if (now - lastTime > 3600000L)
    {
      PreferenceStore.putLong("GetTrafficFromServerTime", now, this);
      loadTraffic(DateUtil.getBillingPeriod(3, null, this.context), 0);
      loadTraffic(DateUtil.getBillingPeriod(2, null, this.context), 1);
      loadTraffic(DateUtil.getBillingPeriod(1, null, this.context), 2);
      loadTraffic(DateUtil.getBillingPeriod(0, null, this.context), 3);
    }
    super.onStart();
  }
}
