/*
 * Shows a summary row followed by one row per TrafficUsedRecord in detail.rowItems. The summary
 * row shows today's date, the sum of getDayTraffic over detail.records in the download view, and
 * the "WifiDayTraffic" preference in the upload view. Each later row shows its record's date,
 * download value and upload value. All amounts are formatted in kilobyte steps: 3,145,728 shows
 * "3.0 GB", 2,048 shows "2.0 MB" and 500 shows "500 KB".
 */
package com.albetor.android;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.model.AppInfo;
import com.dalvebex.utils.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({ "DefaultLocale", "SimpleDateFormat" })
final class TrafficUsedDetailAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    final TrafficUsedDetail detail;
    
    public TrafficUsedDetailAdapter(TrafficUsedDetail trafficUsedDetail)
    {
        super();
    	detail = trafficUsedDetail;
        inflater = LayoutInflater.from(detail.activity);
    }

	@Override
	public int getCount()
	{
		// One extra row at the top holds the summary, so every record row is shifted down by one.
		return detail.rowItems.size()+1;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @SuppressLint("SimpleDateFormat")
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	TrafficUsedViewHolder holder = null;
    	
    	if(convertView == null) {
    		convertView = inflater.inflate(R.layout.trafficused_detail_item, null);
    		holder = new TrafficUsedViewHolder();
    		
    		holder.container = (LinearLayout) convertView.findViewById(R.id.linearlayout_trafficused_group);
    		holder.dateView = (TextView)convertView.findViewById(R.id.textview_trafficused_detail_day);
    		holder.dateView.setTypeface(detail.typeface);
    		
    		holder.downloadView = (TextView)convertView.findViewById(R.id.textview_trafficused_detail_download);
    		holder.downloadView.setTypeface(detail.typeface);
    		
    		holder.uploadView = (TextView)convertView.findViewById(R.id.textview_trafficused_detail_upload);
    		holder.uploadView.setTypeface(detail.typeface);    		
    		
    		convertView.setTag(holder);
		} else {
			holder = (TrafficUsedViewHolder) convertView.getTag();
		}
    	 
    	// The summary row is rebuilt on each bind, so it reflects detail.records at that moment.
    	if ( position == 0) {
			long sum=0;
			for (int k=0;k<detail.records.size();k++) {
				// Every element of detail.records must be an AppInfo, or the cast throws.
				sum+=((AppInfo) detail.records.get(k)).getDayTraffic();
			}
			// The summary shows the current date, formatted in the device's default time zone.
			Date date = new Date(System.currentTimeMillis());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String datastr = sdf.format(date); 
			holder.dateView.setText(datastr);
			// The summed day traffic is divided by 1024 before formatting, while the preference
			// value is formatted as stored. For example, 5,242,880 becomes 5,120, which shows "5.0
			// MB".
			sum = sum / 1024;
			long wifi = PreferenceStore.getLongOrZero("WifiDayTraffic", detail.activity);
			String wifiString;
			// Integer division picks the unit, and the float division keeps the fraction:
			// 1,572,864 gives "1.5 GB".
			if ( (wifi/1024/1024) >= 1) 
				wifiString = String.format("%.1f GB", (float)wifi/1048576);
			else if ( (wifi/1024) >= 1) 
				wifiString = String.format("%.1f MB", (float)wifi/1024);
			else 
				wifiString = String.format("%d KB", wifi);
			String sum2G3G;
			if ( (sum/1024/1024) >= 1) 
				sum2G3G = String.format("%.1f GB", (float)sum/1048576);
			else if ( (sum/1024) >= 1) 
				sum2G3G = String.format("%.1f MB", (float)sum/1024);
			else
				sum2G3G = String.format("%d KB", sum);
			
			holder.downloadView.setText(sum2G3G);
			holder.uploadView.setText(wifiString);
		}
		else {
			// position-1 maps a screen row back to its record, because row 0 is the summary.
			long times = ((TrafficUsedRecord) detail.rowItems.get(position-1)).timestamp;
			// timestamp is taken as milliseconds since the epoch.
			Date date = new Date(times);
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String datastr = sdf.format(date); 
			holder.dateView.setText(datastr);
			
			long two_three = ((TrafficUsedRecord) detail.rowItems.get(position-1)).download;
			// Neither value is divided before formatting; each goes straight into the kilobyte
			// steps.
			long wifi = ((TrafficUsedRecord) detail.rowItems.get(position-1)).upload;
			String wifiString;
			if ( (wifi/1024/1024) >= 1) 
				wifiString = String.format("%.1f GB", (float)wifi/1048576);
			else if ( (wifi/1024) >= 1) 
				wifiString = String.format("%.1f MB", (float)wifi/1024);
			else 
				wifiString = String.format("%d KB", wifi);
			String two_threeString;
			if ( (two_three/1024/1024) >= 1) 
				two_threeString = String.format("%.1f GB", (float)two_three/1048576);
			else if ( (two_three/1024) >= 1) 
				two_threeString = String.format("%.1f MB", (float)two_three/1024);
			else
				two_threeString = String.format("%d KB", two_three);
			
			holder.downloadView.setText(two_threeString);
			holder.uploadView.setText(wifiString);
		}
    	
        return convertView;
    }
}
