/*
 * Shows a list of FAQ titles in which at most one row is expanded. The row whose index equals
 * selectedPosition shows its answer from activity.answers and the "show" arrow. Every other row
 * hides its answer and shows the "hide" arrow. setSelectedPosition stores the index and calls
 * notifyDataSetChanged, so the list redraws with the new row open.
 */
package com.albetor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SettingFaqAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private String[] items;
    final SettingFaq activity;
    
    /**
     * -1 matches no row, so all answers start collapsed.
     */
    private int selectedPosition = -1;
    
    public SettingFaqAdapter(SettingFaq settingFaq, Context context, String[] items)
    {
        super();
        activity = settingFaq;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }
   
    /**
     * Opening a new position closes the old one, because getView compares only this single stored
     * index.
     */
    public final void setSelectedPosition(int position){
        selectedPosition = position;
        //刷新
    	notifyDataSetChanged();
	}
	
    /**
	 *  返回大小
	 */
	@Override
	public int getCount()
	{
		return items.length;
	}
	
	/**
     * 根据位置得到当前的item对象
     */
	@Override
	public Object getItem(int position)
	{	
		return items[position];
	}
 
    /**
     * 根据item的位置得到id
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	SettingFaqViewHolder holder = null;
    	
    	if(convertView == null) {
    		convertView = inflater.inflate(R.layout.setting_faq_item, null);
    		holder = new SettingFaqViewHolder();
    		holder.titleView = (TextView) convertView.findViewById(R.id.textview_setting_faqtitle);
    		holder.titleView.setTypeface(activity.typeface);
    		
    		holder.container = (RelativeLayout) convertView.findViewById(R.id.relativelayout_setting_faq);
    		holder.valueView = (TextView) convertView.findViewById(R.id.textview_setting_faqvalue);
    		holder.valueView.setTypeface(activity.typeface);
    		holder.checkIcon = (ImageView) convertView.findViewById(R.id.imageview_setting_checked);
    		convertView.setTag(holder);
 		}
    	else{  
    	    holder = (SettingFaqViewHolder) convertView.getTag();  
    	}	
    	
    	if (selectedPosition == position){
    		holder.valueView.setVisibility(View.VISIBLE); 
    		holder.checkIcon.setImageResource(R.drawable.arrow_map_list_show);
    		// answers needs an entry at every title index, or this throws an
    		// ArrayIndexOutOfBoundsException.
    		holder.valueView.setText(activity.answers[position]);
    	}else{
    		// A collapsed row hides its answer text without clearing it, so a recycled row's old
    		// answer stays hidden.
    		holder.valueView.setVisibility(View.GONE);
    		holder.checkIcon.setImageResource(R.drawable.arrow_map_list_hide);
    	}
    	
    	// getItem returns the title string itself, so toString gives the title.
    	holder.titleView.setText(this.getItem(position).toString());
        return convertView;
    }
}
