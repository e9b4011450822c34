/*
 * Fills a list with one row per TrafficRecord, showing its decoded icon, its label and three byte
 * amounts: total, received (the record's offset) and total minus received. Each amount is shown as
 * a number in one view and a unit text from SizeFormatter.unitFor in the view beside it. The
 * owning BackSaveDetail supplies the inflater's context and the typeface given to every text view.
 * Rows are reused through a BackSaveDetailViewHolder kept as the row's tag.
 */
package com.albetor.android;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.utils.SizeFormatter;
import com.dalvebex.utils.TrafficRecord;

import java.text.DecimalFormat;
import java.util.List;

/**
 *	后台保。
 */
final class BackSaveDetailAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * The list passed in is stored by reference, so later changes to it show up here. A null list
     * gives zero rows from getCount, so getView is never asked for a row.
     */
    private List<TrafficRecord> items = null;
    final BackSaveDetail detail;
    
    /**
     * The raw List must hold only TrafficRecord elements; any other element type fails with a
     * ClassCastException when getView reads it.
     */
    public BackSaveDetailAdapter(BackSaveDetail backSaveDetail, List items)
    {
        super();
    	detail = backSaveDetail;
        inflater = LayoutInflater.from(backSaveDetail);
        this.items = items;
    }
    
    /**
     * 不可点击
     */
    @Override  
    public boolean isEnabled(int position)  
    {  
        return false;  
    }
    
    /**
	 *  返回大小
	 */
	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}
	
	/**
     * 根据位置得到当前的item对象
     */
	@Override
	public Object getItem(int position)
	{	
		return items == null ? null : items.get(position);
	}

    /**
     * 根据item的位置得到id
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * A recycled convertView already has its holder and typefaces, so only a new row pays for the
     * lookups. Icon and texts are rebound on every call because a recycled row still shows the
     * record it last held.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	BackSaveDetailViewHolder holder = null;
    	TrafficRecord record = items.get(position);
    	if(convertView == null) {
    		// With a null parent, the layout parameters on the item's root element are not applied
    		// against the list.
    		convertView = inflater.inflate(R.layout.backsave_detail_item, null);
    		holder = new BackSaveDetailViewHolder();
    		
    		holder.container = (LinearLayout) convertView.findViewById(R.id.linearlayout_backsavedetail_item);
    		holder.icon = (ImageView) convertView.findViewById(R.id.imageview_backsavedetail_icon);
    		
    		holder.nameView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_name);
    		holder.nameView.setTypeface(detail.typeface);
    		
    		holder.totalBytesView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_total_bytes);
    		holder.totalBytesView.setTypeface(detail.typeface);
    		
    		holder.totalSizeView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_total_size);
    		holder.totalSizeView.setTypeface(detail.typeface);  		
    		
    		holder.receivedBytesView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_received_bytes);
    		holder.receivedBytesView.setTypeface(detail.typeface);
    		
    		holder.receivedSizeView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_received_size);
    		holder.receivedSizeView.setTypeface(detail.typeface);
    		
    		holder.differenceBytesView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_difference_bytes);
    		holder.differenceBytesView.setTypeface(detail.typeface);
    		
    		holder.differenceSizeView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_difference_size);
    		holder.differenceSizeView.setTypeface(detail.typeface);  	    		
    		
    		convertView.setTag(holder);
		} else {
			holder = (BackSaveDetailViewHolder) convertView.getTag();
		}
    	
    	// The payload is decoded into a bitmap each time the row is bound. decodeByteArray returns
    	// null for bytes it cannot decode, which leaves the icon empty, and a null payload throws
    	// at iconData.length.
    	byte[] iconData = record.getPayload();
    	holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(iconData, 0, iconData.length));
    	holder.nameView.setText(record.getLabel());
        
		long total = record.getTotal();
		long received = record.getOffset();
		// Example: a total of 5,000,000 and an offset of 2,000,000 give 3,000,000. Nothing clamps
		// the result, so an offset larger than total gives a negative value.
		long difference = total - received;
		
        // The "0.0" pattern always prints one digit after the point and at least one before it,
        // for example 0.5 or 12.0.
        DecimalFormat df = new DecimalFormat("0.0");//设置保留位数  
        String strTotal = SizeFormatter.formatBytesValue(total, df);
    	String strReceived = SizeFormatter.formatBytesValue(received, df);
    	String strDifference = SizeFormatter.formatBytesValue(difference, df);
		
    	holder.totalBytesView.setText(strTotal);
    	holder.totalSizeView.setText(SizeFormatter.unitFor(total));
    	holder.receivedBytesView.setText(strReceived);
    	holder.receivedSizeView.setText(SizeFormatter.unitFor(received));
    	holder.differenceBytesView.setText(strDifference);
    	holder.differenceSizeView.setText(SizeFormatter.unitFor(difference));
    	    	
        return convertView;
    }
}
