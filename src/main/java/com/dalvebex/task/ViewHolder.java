/*
 * Holds a firewall list row's child views, stored as the row's tag so recycled rows skip the view
 * lookups.
 */
package com.dalvebex.task;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder {

	Button wifiButton;

	Button mobileButton;

	RelativeLayout rowLayout;

	TextView nameText;

	TextView totalText;

	TextView speedText;

	ImageView iconView;

	ViewHolder() {
	}
}
