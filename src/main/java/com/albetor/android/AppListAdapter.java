package com.albetor.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvebex.model.AppInfo;
import com.dalvebex.utils.SizeFormatter;

import java.text.DecimalFormat;

/**
 * Rows of the network check list, read from the activity's apps on every call. Only the selected
 * row shows its buttons; each button carries its app: the uid on the ban and day-limit buttons, the
 * package name on the info button.
 */
final class AppListAdapter extends BaseAdapter
{
	final TabNetworkCheck activity;
	private int selectedPosition = -1;
	private final DecimalFormat format = new DecimalFormat("0.0");

	AppListAdapter(TabNetworkCheck tabNetworkCheck)
	{
		activity = tabNetworkCheck;
	}

	/** -1 selects no row. */
	final void setSelectedPosition(int position)
	{
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return activity.apps.size();
	}

	public Object getItem(int position)
	{
		return activity.apps.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.adapter_app_list, parent, false);
			((TextView) convertView.findViewById(R.id.app_name)).setTypeface(activity.typeface);
			((TextView) convertView.findViewById(R.id.day_traffic)).setTypeface(activity.typeface);
			Button allowButton = (Button) convertView.findViewById(R.id.btn_fw_allowthis);
			allowButton.setTypeface(activity.typeface);
			allowButton.setOnClickListener(activity.itemButtonListener);
			Button infoButton = (Button) convertView.findViewById(R.id.btn_fw_viewinmarket);
			infoButton.setTypeface(activity.typeface);
			infoButton.setOnClickListener(activity.itemButtonListener);
			Button limitButton = (Button) convertView.findViewById(R.id.btn_fw_daylimit);
			limitButton.setTypeface(activity.typeface);
			limitButton.setOnClickListener(activity.itemButtonListener);
		}
		AppInfo info = activity.apps.get(position);
		((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(info.getIcon());
		((TextView) convertView.findViewById(R.id.app_name)).setText(info.getAppName());
		// today's 2G/3G bytes; formatBytes takes KB
		((TextView) convertView.findViewById(R.id.day_traffic)).setText(SizeFormatter.formatBytes(info.getDayTraffic() / 1024L, format));
		convertView.findViewById(R.id.btn_fw_allowthis).setTag(info.getUid());
		convertView.findViewById(R.id.btn_fw_viewinmarket).setTag(info.getPackageName());
		convertView.findViewById(R.id.btn_fw_daylimit).setTag(info.getKey());
		convertView.findViewById(R.id.layout_fw_more3g).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
