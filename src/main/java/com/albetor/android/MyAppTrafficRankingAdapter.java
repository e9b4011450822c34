/*
 * Lists apps ranked by traffic, using ranking.monthApps when monthSelected is set and
 * ranking.todayApps otherwise. Each row shows the app's icon, its name and a readable size. A
 * secondary progress bar shows the app's traffic as a share of the first entry's traffic. While
 * binding, getView writes that first entry's bytes into the shared ranking.ratio.
 */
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
	    inflater = ((Activity) ranking.context).getLayoutInflater();
	}
	
	@Override
	public int getCount()
	{
		// The flag picks which list drives both the row count and the row content. After it
		// changes, the list view must be told the data changed so the two agree.
		return ranking.monthSelected ? ranking.monthApps.size() : ranking.todayApps.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		// getItem and getItemId return fixed placeholders, so rows cannot be looked up by item or
		// id.
		return null;
	}
	
	@Override
	public long getItemId(int position)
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
	    	// The first entry's traffic counts as 100 percent. A row equal to the first fills its
	    	// bar, and any row larger than the first would go past 100.
	    	ranking.ratio = ranking.monthApps.get(0).getTrafficBytes();
	    	
	    	AppInfo app = ranking.monthApps.get(position);
	    	holder.icon.setImageDrawable(app.getIcon());
	    	holder.nameView.setText(app.getAppName());
	    	float bytes = app.getTrafficBytes();
	    	// Sizes use binary steps: 1,572,864 bytes shows "1.5 MB", 1,536 bytes shows "1.50 kB"
	    	// and 900 bytes shows "900 B". The month branch prints kB with two decimals.
	    	if (bytes / 1024 / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.1f MB", bytes/1024/1024));
	    	else if (bytes / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.2f kB", bytes/1024));
	    	else
	    		holder.sizeView.setText(String.valueOf((int)bytes)+" B");
	    	// Example: a row of 50 MB against a first entry of 200 MB gives 25. Anything under 1
	    	// is raised to 1 so every row shows a sliver.
	    	float percent = bytes / ranking.ratio * 100.0F;
	    	if (percent < 1.0F) 
	    		percent = 1.0F;
	    	holder.progressBar.setSecondaryProgress((int)percent);
	    }
	    else
	    {
	    	// Same steps as the month branch, except that kB gets one decimal here, so 1,536 bytes
	    	// shows "1.5 kB".
	    	ranking.ratio = ranking.todayApps.get(0).getTrafficBytes();
	    	
	    	AppDayTrafficEntry entry = ranking.todayApps.get(position);
	    	holder.icon.setImageDrawable(entry.getIcon());
	    	holder.nameView.setText(entry.getAppName());
	    	float bytes = entry.getTrafficBytes();
	    	if (bytes / 1024 / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.1f MB", bytes/1024/1024));
	    	else if (bytes / 1024 >= 1)
	    		holder.sizeView.setText(String.format("%.1f kB", bytes/1024));
	    	else
	    		holder.sizeView.setText(String.valueOf((int)bytes)+" B");
	    	float percent = bytes / ranking.ratio * 100.0F;
	    	if (percent < 1.0F) 
	    		percent = 1.0F;
	    	holder.progressBar.setSecondaryProgress((int)percent);
	    }
	    return convertView;
	}
}
