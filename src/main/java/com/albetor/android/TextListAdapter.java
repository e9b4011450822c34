package com.albetor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the speed-test site dialog: one name per row from the activity's siteNameList.
 */
final class TextListAdapter extends BaseAdapter
{
	final SpeedMeasureActivity activity;

	TextListAdapter(SpeedMeasureActivity speedMeasureActivity)
	{
		activity = speedMeasureActivity;
	}

	public int getCount()
	{
		return activity.siteNameList.size();
	}

	public Object getItem(int position)
	{
		return activity.siteNameList.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.website_list_item, parent, false);
			((TextView) convertView).setTypeface(activity.iconFont);
		}
		((TextView) convertView).setText(activity.siteNameList.get(position));
		return convertView;
	}
}
