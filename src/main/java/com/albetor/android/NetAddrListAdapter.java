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
	    // context must be an Activity; its inflater builds every row.
	    inflater = ((Activity)activity.context).getLayoutInflater();
	}
	
	public int getCount()
	{
		return this.activity.addresses.size();
	}
	
	public Object getItem(int paramInt)
	{
		return null;
	}
	
	public long getItemId(int paramInt)
	{
		return 0L;
	}
	
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
	    NetAddrItemViewHolder localNetAddrItemViewHolder = null;
	    if (paramView == null)
	    {
	    	paramView = this.inflater.inflate(R.layout.netaddr_list_item, null);
	    	localNetAddrItemViewHolder = new NetAddrItemViewHolder();
	    	localNetAddrItemViewHolder.textView = ((TextView)paramView.findViewById(R.id.textView_netaddrlist_item));
	    	// The typeface is set only at inflation; recycled rows keep it.
	    	localNetAddrItemViewHolder.textView.setTypeface(this.activity.typeface);
	    	paramView.setTag(localNetAddrItemViewHolder);
	    }
	    else
	    {
	      localNetAddrItemViewHolder = (NetAddrItemViewHolder)paramView.getTag();
	    }
	    // Every element of addresses must be a String.
	    String str = (String)this.activity.addresses.get(paramInt);
	    localNetAddrItemViewHolder.textView.setText(str);
	    
	    return paramView;
	}
}
