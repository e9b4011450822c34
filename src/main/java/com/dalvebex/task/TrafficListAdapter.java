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

/**
 * Binds FirewallApp rows. Each button's tag carries its row's app for RowClickListener.
 */
final class TrafficListAdapter extends ArrayAdapter<FirewallApp> {
	final FirewallAppListLoader owner;
	private final LayoutInflater inflater;
	private final List items;
	private final DecimalFormat format;
	private final boolean isFirewallOpen;

	/**
	 * apps and items must match in order and size, since the count comes from apps and the bound
	 * data from items.
	 */
	TrafficListAdapter(FirewallAppListLoader owner, Context context, List apps, LayoutInflater inflater, List items, DecimalFormat format,
			boolean isFirewallOpen) {
		// The layout id must match the one inflated in getView and contain every row id used
		// there.
		super(context, 2130903063, R.id.row_textView_app, apps);
		this.owner = owner;
		this.inflater = inflater;
		this.items = items;
		this.format = format;
		this.isFirewallOpen = isFirewallOpen;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder view = null;
		// Typefaces and click listeners are set only on inflation; recycled rows keep them.
		if (convertView == null) {
			convertView = inflater.inflate(2130903063, parent,
					false);
			
			view = new ViewHolder();
			view.wifiButton = (Button) convertView.findViewById(R.id.row_wifi_btn_app);
			view.mobileButton = (Button) convertView.findViewById(R.id.row_mobile_btn_app);
			view.nameText = (TextView) convertView.findViewById(R.id.row_textView_app);
			view.nameText.setTypeface(owner.typeface);
			view.iconView = (ImageView) convertView.findViewById(R.id.row_icon_app);
			view.totalText = (TextView) convertView.findViewById(R.id.row_total_app);
			view.totalText.setTypeface(owner.typeface);
			view.speedText = (TextView) convertView.findViewById(R.id.row_speed);
			view.speedText.setTypeface(owner.typeface);
			view.rowLayout = (RelativeLayout) convertView.findViewById(R.id.row_layout_app);
			convertView.setTag(view);
			
			view.wifiButton.setOnClickListener(owner.itemClickListener);
			view.mobileButton.setOnClickListener(owner.itemClickListener);
		} else {
			view = (ViewHolder) convertView.getTag();
		}
		// Reads items rather than getItem, which relies on the pairing above.
		FirewallApp item = (FirewallApp) items
				.get(position);
		view.nameText.setText(item.getName());
		view.iconView.setImageDrawable(item.getIcon());
		// 3g&wifi 流量值 (bytes; formatBytes takes KB)
		long m3gFlow = item.getMobileTraffic();
		String m3gFlowStr = SizeFormatter.formatBytes(m3gFlow / 1024L, format);
		long mWifiFlow = item.getWifiTraffic();
		String mWifiFlowStr = SizeFormatter.formatBytes(mWifiFlow / 1024L, format);
		// The total formats the byte sum, not the two formatted parts.
		String totalStr = SizeFormatter.formatBytes((m3gFlow + mWifiFlow) / 1024L, format);
		String speed = "3G:" + m3gFlowStr + " WiFi:" + mWifiFlowStr;
		view.totalText.setText(totalStr);
		view.speedText.setText(speed);
		
		// wifi 状态
		Button wifiBtn = view.wifiButton;
		// The tag is reset on every bind so a recycled button points at this row's app.
		wifiBtn.setTag(item);
		boolean isWifiAllowed = item.isWifiAllowed();
		boolean bool = this.isFirewallOpen;
		boolean flag = owner.firewallEnabled;
		if (isWifiAllowed) {
			// ToggleResultHandler sets the same two backgrounds after a toggle; keep both places
			// in step.
			wifiBtn.setBackgroundResource(2130837623);
		} else {
			wifiBtn.setBackgroundResource(2130837622);
		}
		// mobile 状态
		Button mobileBtn = view.mobileButton;
		mobileBtn.setTag(item);
		boolean isMobileAllowed = item.isMobileAllowed();
		boolean bool2 = this.isFirewallOpen;
		boolean flag2 = owner.firewallEnabled;
		if (isMobileAllowed) {
			mobileBtn.setBackgroundResource(2130837623);
		} else {
			mobileBtn.setBackgroundResource(2130837622);
		}

		return convertView;
	}
}
