/*
 * Caches the single text view of one netaddr_list_item row.
 */
package com.albetor.android;

import android.widget.TextView;

final class NetAddrItemViewHolder
{
	TextView textView;
}
