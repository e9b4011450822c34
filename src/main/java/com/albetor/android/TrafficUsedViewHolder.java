/*
 * Caches the date, download and upload text views and the container of one trafficused_detail_item
 * row for TrafficUsedDetailAdapter.
 */
package com.albetor.android;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 查看流量使用记录的Holder。
 */
final class TrafficUsedViewHolder
{
	TextView dateView;
	TextView downloadView;
	TextView uploadView;
	LinearLayout container;
	
	TrafficUsedViewHolder()
	{
		super();
	}
}
