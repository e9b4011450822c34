/*
 * Caches the title, answer text, arrow icon and container of one setting_faq_item row for
 * SettingFaqAdapter.
 */
package com.albetor.android;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SettingFaqViewHolder {
    RelativeLayout container;
    TextView titleView;
    TextView valueView;
    
    ImageView checkIcon;
}
