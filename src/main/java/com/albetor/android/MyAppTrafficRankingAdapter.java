package com.albetor.android;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvebex.model.AppDayTrafficEntry;
import com.dalvebex.model.AppInfo;

final class MyAppTrafficRankingAdapter extends BaseAdapter
{
	private final LayoutInflater inflater;
	final MyAppTrafficRanking ranking;
	
	MyAppTrafficRankingAdapter(MyAppTrafficRanking myAppTrafficRanking)
	{
	    super();
		ranking = myAppTrafficRanking;
	    // ranking.context must be an Activity.
	    inflater = ((Activity) ranking.context).getLayoutInflater();
	}
	
	@Override
	public int getCount()
	{
		// monthSelected picks which list backs both the count and the rows.
		return ranking.monthSelected ? ranking.monthApps.size() : ranking.todayApps.size();
	}
	
	@Override
	public Object getItem(int paramInt)
	{
		return null;
	}
	
	@Override
	public long getItemId(int paramInt)
	{
		return 0L;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	    MyAppTrafficRankingViewHolder holder = null;
	    if (convertView == null)
	    {
	        convertView = this.inflater.inflate(R.layout.app_rank_item, null);
	        holder = new MyAppTrafficRankingViewHolder();
	        holder.icon = ((ImageView)convertView.findViewById(R.id.imageview_appranking_icon));	        
	        holder.nameView = ((TextView)convertView.findViewById(R.id.textview_appranking_name));
	        holder.nameView.setTypeface(ranking.typeface);
	        holder.sizeView = ((TextView)convertView.findViewById(R.id.textview_appranking_size));
	        holder.sizeView.setTypeface(ranking.typeface);	                
	        holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.progressbar_appranking_percentage));
	        convertView.setTag(holder);
	    }
	    else {
	        holder = (MyAppTrafficRankingViewHolder)convertView.getTag();
	    }
	    if (ranking.monthSelected)
	    {
	    	// The first entry counts as the full bar, so the list is expected largest first and
	    	// must be non-empty.
	    	ranking.ratio = ((AppInfo)ranking.monthApps.get(0)).getTrafficBytes();
	    	
	    	AppInfo localAppInfo = (AppInfo)ranking.monthApps.get(position);
	    	holder.icon.setImageDrawable(localAppInfo.getIcon());
	    	holder.nameView.setText(localAppInfo.getAppName());
	    	float f1 = localAppInfo.getTrafficBytes();
	    	long l2 = ranking.monthTotal;
	    	float f4 = localAppInfo.getTrafficBytes();
	    	// Thresholds are in bytes: 1,048,576 or more shows MB, 1,024 or more shows kB.
	    	// Example: 1,572,864 gives "1.5 MB".
	    	if (f4 / 1024 / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.1f MB", f4/1024/1024));
	    	else if (f4 / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.2f kB", f4/1024));
	    	else
	    		holder.sizeView.setText(String.valueOf((int)f4)+" B");
	    	// Share of the top entry, in percent. Example: 512 bytes against a top of 2,048 gives
	    	// 25. Anything under 1 is raised to 1 so small entries still show.
	    	float f2 = f1 / ranking.ratio * 100.0F;
	    	if (f2 < 1.0F) 
	    		f2 = 1.0F;
	    	holder.progressBar.setSecondaryProgress((int)f2);
	    }
	    else
	    {
	    	ranking.ratio = ((AppDayTrafficEntry)ranking.todayApps.get(0)).getTrafficBytes();
	    	
	    	AppDayTrafficEntry localAppDayTrafficEntry = (AppDayTrafficEntry)ranking.todayApps.get(position);
	    	holder.icon.setImageDrawable(localAppDayTrafficEntry.getIcon());
	    	holder.nameView.setText(localAppDayTrafficEntry.getAppName());
	    	float f1 = localAppDayTrafficEntry.getTrafficBytes();
	    	long l2 = ranking.todayTotal;
	    	
	    	// In this branch the byte count is taken as a float before formatting.
	    	float f4 = localAppDayTrafficEntry.getTrafficBytes();
	    	if (f4 / 1024 / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.1f MB", (float)(f4/1024/1024)));
	    	else if (f4 / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.1f kB", (float)(f4/1024)));
	    	else
	    		holder.sizeView.setText(String.valueOf((int)f4)+" B");
	    	// Same percentage rule as the month list, measured against today's top entry.
	    	float f2 = f1 / ranking.ratio * 100.0F;
	    	if (f2 < 1.0F) 
	    		f2 = 1.0F;
	    	holder.progressBar.setSecondaryProgress((int)f2);
	    }
	    return convertView;
	}
}
