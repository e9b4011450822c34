/*
 * Backs a list of TabItem rows, each with an icon, status, title and value text and a remove
 * button. moveItem reorders the list in place and hides the row at the drop position until
 * setHighlighted(true) and a later refresh. The remove button calls TabSorter.removeTab with the
 * tab id stored in its tag, then sends empty message 1 to the supplied handler. Texts, colours and
 * background come from TabItem fields, and two tab ids get status-based overrides.
 */
package com.dalvebex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetor.android.R;
import com.albetor.model.TabItem;
import com.albetor.model.TabSorter;
import com.dalvebex.service.TotalTrafficService;

import java.util.List;

public final class TrafficItemAdapter extends BaseAdapter
{
  private List<TabItem> items;
  private LayoutInflater inflater;
  private boolean moved = false;
  private int targetPosition;
  private boolean highlighted = false;
  private Typeface typeface;
  private ImageView iconView;
  private TextView statusView;
  private TextView titleView;
  private TextView valueView;
  private Button actionButton;
  Context context;
  Handler handler;
  /**
   * Removes the tab whose id is in the clicked button's tag, then signals the handler. The
   * adapter's own items list is not changed here.
   */
  DebouncedClickListener clickListener = new DebouncedClickListener()
  {
    @Override
    public final void onDebouncedClick(View v)
    {
      TabSorter.removeTab(TrafficItemAdapter.this.context, (Integer)v.getTag());
      TrafficItemAdapter.this.handler.sendEmptyMessage(1);
    }
  };

  public TrafficItemAdapter(Context context, List<TabItem> items, Handler handler)
  {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    this.context = context;
    this.handler = handler;
    this.typeface  =TotalTrafficService.typeface;
  }

  /**
   * Moving down inserts at to+1 before removing from, which leaves the item at index to. For
   * A,B,C,D, moving 0 to 2 gives A,B,C,A,D and then B,C,A,D. Moving up inserts at to, which shifts
   * the old slot to from+1.
   */
  public final void moveItem(int from, int to)
  {
    this.targetPosition = to;
    TabItem item = (TabItem) getItem(from);
    if (from < to)
    {
      this.items.add(to + 1, item);
      this.items.remove(from);
    }
    else
    {
    	this.items.add(to, item);
    	this.items.remove(from + 1);
    }
        // moved stays true from now on and highlighted is reset, so the row at targetPosition
        // draws invisible until setHighlighted(true).
        this.moved = true;
        this.highlighted = false;
        notifyDataSetChanged();
  }

  public final void setHighlighted(boolean highlighted)
  {
    this.highlighted = highlighted;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The tab id also serves as the icon drawable resource and as the switch key below.
    return items.get(position).getTabId();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Inflates a fresh row on every call and ignores convertView. The view fields hold only the last
    // row built.
    convertView = this.inflater.inflate(R.layout.adapter_tab, null);
    this.iconView = ((ImageView)convertView.findViewById(R.id.itemicon));
    this.titleView = ((TextView)convertView.findViewById(R.id.itemtitle));
    this.titleView.setTypeface(typeface);
    this.valueView = ((TextView)convertView.findViewById(R.id.itemvalue));
    this.valueView.setTypeface(typeface);
    this.actionButton = ((Button)convertView.findViewById(R.id.action));
    this.statusView  = ((TextView)convertView.findViewById(R.id.status));
    this.statusView.setTypeface(typeface);
    TabItem item = items.get(position);
    this.iconView.setImageResource(item.getTabId());
    this.statusView.setText(item.getTitle());
    // getSortOrder supplies the text colour and getCount the background resource, both as raw
    // ints.
    this.titleView.setTextColor(item.getSortOrder());
    this.valueView.setTextColor(item.getSortOrder());
    this.titleView.setText(item.getSubtitle());
    this.valueView.setText(item.getDescription());
    String description = item.getDescription();
    switch (item.getTabId())
    {
     // For these tab ids, matching status strings clear the title and recolour the value: red
     // or yellow.
     case R.drawable.main_tab_2:
    	 if(description.equals("未设置"))
    	 {
    		 this.titleView.setText("");
    		 this.valueView.setTextColor(Color.RED);
    	 }
      break;
     case R.drawable.main_tab_3:
    		 if(description.equals("未提速")  ||description.equals("未开启"))
    		 {
    			 this.valueView.setTextColor(Color.RED);
    			 this.titleView.setText("");
    		 }

    		 else if(description.equals("暂停"))
    		 {
    			 this.valueView.setTextColor(Color.rgb(255, 224, 118));
    			 this.titleView.setText("");
    		 }
      break;
     default:
    	 break;
    }

      this.actionButton.setOnClickListener(clickListener);
      // The tag carries the tab id that clickListener passes to removeTab.
      this.actionButton.setTag(item.getTabId());
      // The remove button shows only when DragConfig.longPressed is set and the item is enabled.
      if ( DragConfig.longPressed && item.isEnabled())
        this.actionButton.setVisibility(ImageView.VISIBLE);
      else
    	  this.actionButton.setVisibility(ImageView.GONE);
      // Rows are freshly inflated, so only the drop-target row can end up hidden.
      if ((this.moved) && (position == this.targetPosition) && (!this.highlighted))
        convertView.setVisibility(ImageView.INVISIBLE);
      convertView.setBackgroundResource(item.getCount());
      return convertView;
  }
}
