/*
 * Caches the views of one backsave_detail_item row, so BackSaveDetailAdapter looks each one up
 * only when the row is first inflated.
 */
package com.albetor.android;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *	后台保。
 */
final class BackSaveDetailViewHolder {
    LinearLayout container;
    ImageView icon;
    
    TextView nameView;
    TextView totalBytesView;
    TextView totalSizeView;
    TextView receivedBytesView;
    TextView receivedSizeView;
    TextView differenceBytesView;
    TextView differenceSizeView;    
}
