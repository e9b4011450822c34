/*
 * Fills a list from the static MonthSaveDetail.records. The adapter keeps no copy of its own, so
 * each call sees whatever list was last stored there, for example by MonthSaveDetailHandler. Each
 * row shows a record's decoded icon, its label, and its total, received and remaining byte
 * amounts, each split into a number and a unit text. The typeface comes from the owning
 * MonthSaveDetail, and rows are reused through a MonthSaveDetailViewHolder kept as the row's tag.
 */
package com.albetor.android;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvebex.utils.SizeFormatter;
import com.dalvebex.utils.TrafficRecord;

import java.text.DecimalFormat;

/**
 *	月节省。
 */
final class MonthSaveDetailAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    final MonthSaveDetail detail;
    
    /**
     * The activity is used both as the inflater's context and as the source of the typeface.
     */
    public MonthSaveDetailAdapter(MonthSaveDetail monthSaveDetail)
    {
        super();
    	detail = monthSaveDetail;
        inflater = LayoutInflater.from(detail);
    }
    
    /**
     * 不可点击
     */
    @Override  
    public boolean isEnabled(int position)  
    {  
        // Returning false for every position means no row reacts to clicks.
        return false;  
    }
    
    /**
	 *  返回大小
	 */
	@Override
	public int getCount()
	{
		// The static list is read again on every call. After it is replaced, the list view needs a
		// data-changed notice so the count and rows match the new list.
		return MonthSaveDetail.records == null ? 0 : MonthSaveDetail.records.size();
	}
	
	/**
     * 根据位置得到当前的item对象
     */
	@Override
	public Object getItem(int position)
	{	
		return MonthSaveDetail.records == null ? null : MonthSaveDetail.records.get(position);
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
     * A recycled convertView keeps its holder and typefaces, but every field is rebound because
     * the row may have shown another record.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	MonthSaveDetailViewHolder holder = null;
    	TrafficRecord record = MonthSaveDetail.records.get(position);
    	if(convertView == null) {
    		// With a null parent, the item root's layout parameters are not applied against the
    		// list.
    		convertView = inflater.inflate(R.layout.monthsave_detail_item, null);
    		holder = new MonthSaveDetailViewHolder();
    		
    		// The item layout uses the same view id names as the back-save detail row.
    		holder.icon = (ImageView) convertView.findViewById(R.id.imageview_backsavedetail_icon);
    		
    		holder.nameView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_name);
    		holder.nameView.setTypeface(detail.typeface);
    		
    		holder.differenceBytesView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_difference_bytes);
    		holder.differenceBytesView.setTypeface(detail.typeface);
    		
    		holder.receivedBytesView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_received_bytes);
    		holder.receivedBytesView.setTypeface(detail.typeface);
    		
    		holder.totalBytesView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_total_bytes);
    		holder.totalBytesView.setTypeface(detail.typeface);
    		
    		holder.totalSizeView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_total_size);
    		holder.totalSizeView.setTypeface(detail.typeface);  		
    		
    		holder.receivedSizeView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_received_size);
    		holder.receivedSizeView.setTypeface(detail.typeface);
    		
    		holder.differenceSizeView = (TextView)convertView.findViewById(R.id.textview_backsavedetail_difference_size);
    		holder.differenceSizeView.setTypeface(detail.typeface);
    		
    		convertView.setTag(holder);
		} else {
			holder = (MonthSaveDetailViewHolder) convertView.getTag();
		}
    	
    	// decodeByteArray returns null for undecodable bytes, which leaves the icon empty. A null
    	// payload throws at iconData.length.
    	byte[] iconData = record.getPayload();
    	holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(iconData, 0, iconData.length));
    	holder.nameView.setText(record.getLabel());
		long total = record.getTotal();
		long received = record.getOffset();
		// Example: a total of 8,000 and an offset of 3,000 give a difference of 5,000. An offset
		// above total gives a negative value, which is shown as it is.
		long difference = total - received;
        
        // The pattern gives exactly one decimal digit, for example 2.0 or 0.3.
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
