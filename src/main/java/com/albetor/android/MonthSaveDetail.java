/*
 * Shows the current billing month's saved traffic: the total, the used part, their difference, and
 * a bar scaled to their ratio, above a list backed by MonthSaveDetailAdapter. Each onStart asks
 * DateUtil for the period, loads that period's records from local storage into the static records
 * list and redraws. It may then start a TrafficDataLoader with the same period data, the refresh
 * button and a MonthSaveDetailHandler. The refresh button starts the same loader on demand.
 * onResume picks the screen background from a stored preference.
 */
package com.albetor.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.task.TrafficDataLoader;
import com.dalvebex.utils.BackgroundLoader;
import com.dalvebex.utils.DataFileManager;
import com.dalvebex.utils.DateUtil;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.SizeFormatter;
import com.dalvebex.utils.TrafficRecord;
import com.dalvebex.view.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class MonthSaveDetail extends Activity {
    private RelativeLayout contentLayout;
    private RelativeLayout emptyLayout;
	private TextView headerLabel;
	private TextView periodLabel;

	private Button closeButton;
	private ImageButton refreshButton;
	/**
	 * Static, so every instance shares it and it is kept between visits; updateViews treats null
	 * and empty alike and shows the empty layout for both.
	 */
	public static List<TrafficRecord> records = null;
	private ListView listView;
	private MonthSaveDetailAdapter adapter;
	private Handler handler;
	Typeface typeface;
	/**
	 * Array returned by DateUtil.getBillingPeriod. Its first element keys the local month records,
	 * and the whole array goes to the loader.
	 */
	String[] serverUrls = null;
	private long totalBytes = 0L;
	private long usedBytes = 0L;
	private long savedBytes = 0L;
	
	private Context context;

	private RelativeLayout backgroundLayout;
	private RelativeLayout overlayLayout;
	private TextView savedText;
	private TextView totalText;
	private TextView usedText;

	private TextView firstLabel;

	private TextView secondLabel;

	private TextView thirdLabel;

	private TextView usedBar;

	private TextView totalBar;

	private TextView fourthLabel;

	private TextView fifthLabel;

	private TextView sixthLabel;

	private TextView seventhLabel;

	private RelativeLayout summaryLayout;

    /**
     * Sums getTotal as the total and getOffset as the used amount over all records, and saved is
     * their difference. Example: totals 600 and 400 with offsets 100 and 200 give total 1000, used
     * 300 and saved 700. With a 200 px total bar, the used bar becomes 0.3 × 200 = 60 px.
     */
    final void updateViews() {
    	if (records == null||records.size()==0) {
    		summaryLayout.setVisibility(View.GONE);
    		contentLayout.setVisibility(View.GONE);
    		emptyLayout.setVisibility(View.VISIBLE);
    	} else {
    		summaryLayout.setVisibility(View.VISIBLE);
    		contentLayout.setVisibility(View.VISIBLE);
    		emptyLayout.setVisibility(View.GONE);
            // Passes the period label here, whereas onStart passes null and keeps only the
            // returned array.
            DateUtil.getBillingPeriod(0, periodLabel, this);
            // Reset before summing so that repeated calls do not add onto earlier totals.
            totalBytes = 0l;
            usedBytes = 0l;
            for (TrafficRecord r : records) {
                totalBytes += r.getTotal();
                usedBytes += r.getOffset();
            }
            savedBytes = totalBytes - usedBytes;
            DecimalFormat df = new DecimalFormat("0.0");
            savedText.setText(SizeFormatter.formatBytes(savedBytes, df));
            totalText.setText(SizeFormatter.formatBytes(totalBytes, df));
            usedText.setText(SizeFormatter.formatBytes(usedBytes, df));
            // The total bar's layout height is the full scale for the used bar.
            float totalBarHeight=totalBar.getLayoutParams().height;
            // Float division is needed because integer division of two longs would drop the
            // fraction and give 0 whenever used is below total.
            float rate=usedBytes/(float)totalBytes;
            ViewGroup.LayoutParams params= usedBar.getLayoutParams();
            params.height=(int)(rate*totalBarHeight);
            usedBar.setLayoutParams(params);
    	}
    	
        ((MonthSaveDetailAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Does nothing while the period array is null; otherwise each call builds and starts a new
     * loader task.
     */
    final void loadFromServer(String[] serverUrls) {
        if (serverUrls != null) {
            TrafficDataLoader loader = new TrafficDataLoader(serverUrls, refreshButton, handler, this);
            loader.startTask(new Void[]{});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_month_saved_detail);
        context = this;
        typeface = TotalTrafficService.typeface;

        closeButton = (Button) findViewById(R.id.close_button);
        refreshButton = (ImageButton) findViewById(R.id.refresh_button);
        listView = (ListView) findViewById(R.id.monthsaved_listview);
        emptyLayout = (RelativeLayout) findViewById(R.id.monthsaved_empty_layout);
        contentLayout=(RelativeLayout) findViewById(R.id.content_body);
        summaryLayout=(RelativeLayout) findViewById(R.id.summary_layout);
        backgroundLayout=(RelativeLayout) findViewById(R.id.content_layout);
        overlayLayout=(RelativeLayout) findViewById(R.id.overlay);
        headerLabel=(TextView) findViewById(R.id.monthsaved_header);
        headerLabel.setTypeface(typeface);

        periodLabel = (TextView) findViewById(R.id.monthsaved_period);
        periodLabel.setTypeface(typeface);
        savedText=(TextView) findViewById(R.id.savedText);
        savedText.setTypeface(typeface);
        totalText=(TextView) findViewById(R.id.totalText);
        totalText.setTypeface(typeface);
        usedText=(TextView) findViewById(R.id.free_usedText);
        usedText.setTypeface(typeface);
        firstLabel=(TextView) findViewById(R.id.fisrtLabel);
        firstLabel.setTypeface(typeface);
        secondLabel=(TextView) findViewById(R.id.secondLabel);
        secondLabel.setTypeface(typeface);
        thirdLabel=(TextView) findViewById(R.id.thirdLabel);
        thirdLabel.setTypeface(typeface);
        fourthLabel=(TextView) findViewById(R.id.fourthLabel);
        fourthLabel.setTypeface(typeface);
        fifthLabel=(TextView) findViewById(R.id.fifthLabel);
        fifthLabel.setTypeface(typeface);
        sixthLabel=(TextView) findViewById(R.id.sixthLabel);
        sixthLabel.setTypeface(typeface);
        seventhLabel=(TextView) findViewById(R.id.seventhLabel);
        seventhLabel.setTypeface(typeface);
        usedBar=(TextView) findViewById(R.id.freeUsedTextBar);
        totalBar=(TextView) findViewById(R.id.totalTextBar);
        adapter = new MonthSaveDetailAdapter(this);
        // Built with this activity and handed to every loader this screen starts.
        handler = new MonthSaveDetailHandler(this);
    }

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// The default is 1. Values 1 to 5 pick a built-in background. Value 6 uses a loaded image
		// with the overlay shown, falling back to blue when no image comes back. Any other value
		// leaves the inflated background as it is.
		int background = PreferenceStore.getInt2("UseDefaultBgInt", context, 1);
		switch (background) {
		case 1:
			backgroundLayout
					.setBackgroundResource(R.drawable.bg_day_summary_blue);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 2:
			backgroundLayout
					.setBackgroundResource(R.drawable.bg_day_summary_yellow);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 3:
			backgroundLayout
					.setBackgroundResource(R.drawable.bg_day_summary_grassland);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 4:
			backgroundLayout
					.setBackgroundResource(R.drawable.bg_day_summary_night);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 5:
			backgroundLayout
					.setBackgroundResource(R.drawable.bg_day_summary_planet);
			overlayLayout.setVisibility(View.GONE);
			break;
		case 6:
			Drawable drawable = BackgroundLoader.loadDefaultImage(context);
			if (drawable != null) {
				overlayLayout.setVisibility(View.VISIBLE);
				backgroundLayout.setBackgroundDrawable(drawable);
			} else {
				overlayLayout.setVisibility(View.GONE);
				backgroundLayout
						.setBackgroundResource(R.drawable.bg_day_summary_blue);
			}
			break;
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

    @Override
    public void onStart() {
        // Adapter and listeners are attached here rather than in onCreate, so they are attached
        // again on every start.
        listView.setAdapter(adapter);
        refreshButton.setOnClickListener(new DebouncedClickListener() {
			
			@Override
			public void onDebouncedClick(View v) {
				loadFromServer(serverUrls);
			}
		});
        closeButton.setOnClickListener(new DebouncedClickListener() {
			
			@Override
			public void onDebouncedClick(View v) {
				finish();
			}
		});
        serverUrls = DateUtil.getBillingPeriod(0, null, this);
        if (serverUrls != null) {
            // When the period is null, records keeps whatever an earlier visit or instance left in
            // it.
            records = DataFileManager.loadMonthRecords(serverUrls[0], this);
        }
        updateViews();
        // The timestamp is saved with each load. The server is queried when more than 60 s have
        // passed since the last load, or more than 5 s with no local records. Within 5 s only
        // local data is shown.
        long now = System.currentTimeMillis();
        long last = PreferenceStore.getLongOrZero("GetTrafficFromServerTime", this);
        // Example: if the last load was 30 s ago and records are present, neither branch matches
        // and only local data shows; after 90 s this branch queries the server.
        if (now - last > 60 * 1000) {
            // The timestamp is saved before the load starts, so even a load that fails holds off
            // the next automatic query.
            PreferenceStore.putLong("GetTrafficFromServerTime", now, this);
            loadFromServer(serverUrls);
        } else if (now - last > 5 * 1000 && records == null) {
            PreferenceStore.putLong("GetTrafficFromServerTime", now, this);
            loadFromServer(serverUrls);
        }
        super.onStart();
    }

}
