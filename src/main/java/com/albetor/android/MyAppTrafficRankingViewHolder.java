/*
 * Holds the icon, name, size text and progress bar of one app_rank_item row for reuse by
 * MyAppTrafficRankingAdapter.
 */
package com.albetor.android;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class MyAppTrafficRankingViewHolder
{
	ImageView icon;
	TextView nameView;
	TextView sizeView;
	ProgressBar progressBar;
	
	MyAppTrafficRankingViewHolder()
	{
	    super();
	}
}
