/*
 * Caches the icon and six text views of one monthsave_detail_item row, so MonthSaveDetailAdapter
 * finds them only once per inflated row.
 */
package com.albetor.android;

import android.widget.ImageView;
import android.widget.TextView;

/**
 *	月节省。
 */
final class MonthSaveDetailViewHolder {
    ImageView icon;
    TextView nameView;
    TextView differenceBytesView;
    TextView receivedBytesView;
    TextView totalBytesView;
    TextView totalSizeView;    
    TextView receivedSizeView;
    TextView differenceSizeView;
}
