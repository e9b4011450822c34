/*
 * Shows each string in NetAddrListActivity.addresses as one row of text in the activity's
 * typeface. Inflated rows are reused through an NetAddrItemViewHolder kept as the view's tag.
 * Positions map directly onto list indexes.
 */
package com.albetor.android;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class NetAddrListAdapter extends BaseAdapter
{
	private final LayoutInflater inflater;
	final NetAddrListActivity activity;
	
	NetAddrListAdapter(NetAddrListActivity netAddrListActivity)
	{
	    super();
		activity = netAddrListActivity;
	    // activity.context must be an Activity, or this cast throws a ClassCastException.
	    inflater = ((Activity)activity.context).getLayoutInflater();
	}
	
	public int getCount()
	{
		// The list is read live, so added or removed addresses appear once the list view is told
		// its data changed.
		return this.activity.addresses.size();
	}
	
	public Object getItem(int position)
	{
		// Placeholder results: rows cannot be looked up by item or id.
		return null;
	}
	
	public long getItemId(int position)
	{
		return 0L;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
	    NetAddrItemViewHolder holder = null;
	    if (convertView == null)
	    {
	    	convertView = this.inflater.inflate(R.layout.netaddr_list_item, null);
	    	holder = new NetAddrItemViewHolder();
	    	holder.textView = ((TextView)convertView.findViewById(R.id.textView_netaddrlist_item));
	    	holder.textView.setTypeface(this.activity.typeface);
	    	convertView.setTag(holder);
	    }
	    else
	    {
	      holder = (NetAddrItemViewHolder)convertView.getTag();
	    }
	    // Set on every call, because a recycled row still holds the previous address.
	    String address = this.activity.addresses.get(position);
	    holder.textView.setText(address);
	    
	    return convertView;
	}
}
