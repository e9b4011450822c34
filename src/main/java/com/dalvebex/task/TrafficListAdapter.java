/*
 * Binds FirewallApp entries to firewall list rows, showing name, icon, per-network and total
 * traffic, and the Wi-Fi and mobile toggle buttons. Rows are recycled through a ViewHolder stored
 * as the row's tag. Each bind re-tags both buttons with the current app, so the shared click
 * listener from FirewallAppListLoader acts on the right entry.
 */
package com.dalvebex.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetor.android.R;
import com.dalvebex.firewall.FirewallApp;
import com.dalvebex.utils.SizeFormatter;

import java.text.DecimalFormat;
import java.util.List;

final class TrafficListAdapter extends ArrayAdapter<FirewallApp> {
	final FirewallAppListLoader owner;
	private final LayoutInflater inflater;
	/**
	 * The list that getView reads rows from; the loader passes the same list used as the adapter's
	 * backing data.
	 */
	private final List items;
	private final DecimalFormat format;
	private final boolean isFirewallOpen;

	TrafficListAdapter(FirewallAppListLoader owner, Context context, List apps, LayoutInflater inflater, List items, DecimalFormat format,
			boolean isFirewallOpen) {
		super(context, R.layout.firewall_list_item, R.id.row_textView_app, apps);
		this.owner = owner;
		this.inflater = inflater;
		this.items = items;
		this.format = format;
		this.isFirewallOpen = isFirewallOpen;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// For a fresh row, look up the views once, apply the loader's typeface and attach the
		// shared listener. Recycled rows reuse all of this from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.firewall_list_item, parent,
					false);
			
			holder = new ViewHolder();
			holder.wifiButton = (Button) convertView.findViewById(R.id.row_wifi_btn_app);
			holder.mobileButton = (Button) convertView.findViewById(R.id.row_mobile_btn_app);
			holder.nameText = (TextView) convertView.findViewById(R.id.row_textView_app);
			holder.nameText.setTypeface(owner.typeface);
			holder.iconView = (ImageView) convertView.findViewById(R.id.row_icon_app);
			holder.totalText = (TextView) convertView.findViewById(R.id.row_total_app);
			holder.totalText.setTypeface(owner.typeface);
			holder.speedText = (TextView) convertView.findViewById(R.id.row_speed);
			holder.speedText.setTypeface(owner.typeface);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.row_layout_app);
			convertView.setTag(holder);
			
			holder.wifiButton.setOnClickListener(owner.itemClickListener);
			holder.mobileButton.setOnClickListener(owner.itemClickListener);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Indexed by position directly, so this list and the backing list must keep the same size
		// and order.
		FirewallApp item = (FirewallApp) items
				.get(position);
		holder.nameText.setText(item.getName());
		holder.iconView.setImageDrawable(item.getIcon());
		// 3g&wifi 流量值 (bytes; formatBytes takes KB)
		long m3gFlow = item.getMobileTraffic();
		String m3gFlowStr = SizeFormatter.formatBytes(m3gFlow / 1024L, format);
		long mWifiFlow = item.getWifiTraffic();
		String mWifiFlowStr = SizeFormatter.formatBytes(mWifiFlow / 1024L, format);
		// The total is divided after adding bytes: 2048 mobile and 1023 Wi-Fi bytes show as 2 KB
		// and 0 KB, while the total is 3071 / 1024 = 2 KB.
		String totalStr = SizeFormatter.formatBytes((m3gFlow + mWifiFlow) / 1024L, format);
		String speed = "3G:" + m3gFlowStr + " WiFi:" + mWifiFlowStr;
		holder.totalText.setText(totalStr);
		holder.speedText.setText(speed);
		
		// wifi 状态
		Button wifiBtn = holder.wifiButton;
		// Re-tagged on every bind so a recycled row's button never points at an app shown earlier.
		wifiBtn.setTag(item);
		boolean isWifiAllowed = item.isWifiAllowed();
		// An allowed network shows firewall_refuse and a blocked one firewall_allow, matching
		// ToggleResultHandler.
		if (isWifiAllowed) {
			wifiBtn.setBackgroundResource(R.drawable.firewall_refuse);
		} else {
			wifiBtn.setBackgroundResource(R.drawable.firewall_allow);
		}
		// mobile 状态
		Button mobileBtn = holder.mobileButton;
		mobileBtn.setTag(item);
		boolean isMobileAllowed = item.isMobileAllowed();
		if (isMobileAllowed) {
			mobileBtn.setBackgroundResource(R.drawable.firewall_refuse);
		} else {
			mobileBtn.setBackgroundResource(R.drawable.firewall_allow);
		}

		return convertView;
	}
}
