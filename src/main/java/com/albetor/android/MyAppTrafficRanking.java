/*
 * Ranks apps by traffic under a month tab and a today tab, with both lists read from
 * AppTrafficManager. onCreate inflates the views, loads the lists and attaches the adapter and
 * listeners. Each onResume reloads the lists and recomputes both totals. It then restores the tab
 * highlight and empty layout from monthSelected, notifies the adapter, and picks the background
 * from the same preference the month detail screen uses. The chosen tab lives only in
 * monthSelected.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.model.AppDayTrafficEntry;
import com.dalvebex.model.AppInfo;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.AppTrafficManager;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;

import java.util.List;

public class MyAppTrafficRanking extends Activity {
    private RelativeLayout contentLayout;
	private Button backButton;
	private ListView listView;
	Context context;
	/**
	 * Entries whose getTraffic values are summed into todayTotal; monthApps plays the same role
	 * for monthTotal.
	 */
	List<AppDayTrafficEntry> todayApps;
	List<AppInfo> monthApps;
	MyAppTrafficRankingAdapter adapter;
	/**
	 * Starts true, so the month tab is selected first; it lasts only for this instance and is not
	 * saved.
	 */
	Boolean monthSelected = true;
	/**
	 * Sum of getTraffic over monthApps, recomputed in each onResume.
	 */
	long monthTotal = 0l;
	float ratio;
	long todayTotal = 0l;
	Button monthTabButton;
	Button todayTabButton;
	private RelativeLayout overlayLayout;
	Typeface typeface;
	private RelativeLayout emptyLayout;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		typeface = TotalTrafficService.typeface;
		setContentView(R.layout.content_my_app_traffic_ranking);
		todayApps = AppTrafficManager.getDayUsedTrafficList(context);
		monthApps = AppTrafficManager.getMonthUsedTrafficList(context);
		backButton = (Button) findViewById(R.id.close_button);
		monthTabButton = (Button) findViewById(R.id.month_button);
		monthTabButton.setTypeface(typeface);
		todayTabButton = (Button) findViewById(R.id.today_button);
		todayTabButton.setTypeface(typeface);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
	    overlayLayout = (RelativeLayout) findViewById(R.id.overlay);
	    emptyLayout=(RelativeLayout) findViewById(R.id.empty_layout);
		adapter = new MyAppTrafficRankingAdapter(this);
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(adapter);
		backButton.setOnClickListener(backClickListener);
		monthTabButton.setOnClickListener(tabClickListener);
		todayTabButton.setOnClickListener(tabClickListener);
		titleText=(TextView) findViewById(R.id.title_text);
		titleText.setTypeface(typeface);
		super.onCreate(savedInstanceState);
	}
	
	DebouncedClickListener backClickListener=new DebouncedClickListener() {
		
		@Override
		public void onDebouncedClick(View v) {
			// Only the close button is handled; any other id is ignored.
			switch(v.getId()){
			case R.id.close_button:
			    MyAppTrafficRanking.this.finish(); break;
				
			}
		}
	};
	/**
	 * A tab click swaps the tab backgrounds, monthSelected and the empty layout, then notifies the adapter. The
	 * lists are not reloaded here.
	 */
	View.OnClickListener tabClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.month_button:
				monthTabButton.setBackgroundResource(R.drawable.tab_selected);
				todayTabButton.setBackgroundResource(R.color.transparent);
				monthSelected = true;
				showEmptyLayout();
				adapter.notifyDataSetChanged();
				break;
			case R.id.today_button:
				monthTabButton.setBackgroundResource(R.color.transparent);
				todayTabButton.setBackgroundResource(R.drawable.tab_selected);
				monthSelected = false;
				showEmptyLayout();
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};

	// The empty layout follows the list of the selected tab.
	private void showEmptyLayout() {
		// Example: with no month entries and three today entries, the month tab shows the empty
		// layout and the today tab hides it.
		int length = monthSelected ? monthApps.size() : todayApps.size();
		if (length > 0)
			emptyLayout.setVisibility(View.GONE);
		else
			emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		// Reloaded on every resume so that returning to the screen shows current traffic.
		todayApps = AppTrafficManager.getDayUsedTrafficList(context);
		monthApps = AppTrafficManager.getMonthUsedTrafficList(context);
		long month = 0l;
		// Example: month traffic of 500 and 300 gives a monthTotal of 800.
		for (int i = 0; i < monthApps.size(); i++) {
			month = month + monthApps.get(i).getTraffic();
		}
		monthTotal = month;
		long today = 0l;
		for (int i = 0; i < todayApps.size(); i++) {
			today = today + todayApps.get(i).getTraffic();
		}
		todayTotal = today;
		// Runs after the reload so that visibility matches the fresh lists.
		showEmptyLayout();
		// Tab backgrounds are set from monthSelected in the same way a tab click sets them.
		if (monthSelected) {
			monthTabButton.setBackgroundResource(R.drawable.tab_selected);
			todayTabButton.setBackgroundResource(R.color.transparent);
		} else {
			monthTabButton.setBackgroundResource(R.color.transparent);
			todayTabButton.setBackgroundResource(R.drawable.tab_selected);
		}adapter.notifyDataSetChanged();
		// Same preference key and mapping as the month detail screen: 1 to 5 pick built-in images,
		// 6 uses a loaded image with overlay and a blue fallback, and other values leave the
		// background unchanged.
		int background = PreferenceStore.getInt2("UseDefaultBgInt", context, 1);
		switch (background) {
		case 1:
			contentLayout
					.setBackgroundResource(R.drawable.bg_day_summary_blue);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 2:
			contentLayout
					.setBackgroundResource(R.drawable.bg_day_summary_yellow);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 3:
			contentLayout
					.setBackgroundResource(R.drawable.bg_day_summary_grassland);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 4:
			contentLayout
					.setBackgroundResource(R.drawable.bg_day_summary_night);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 5:
			contentLayout
					.setBackgroundResource(R.drawable.bg_day_summary_planet);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 6:
			Drawable drawable = BackgroundLoader.loadDefaultImage(context);
			if (drawable != null) {
				overlayLayout.setVisibility(View.VISIBLE);
				contentLayout.setBackgroundDrawable(drawable);
			} else {
				overlayLayout.setVisibility(View.GONE);
				contentLayout
						.setBackgroundResource(R.drawable.bg_day_summary_blue);
			}
			break;
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	

	

}
