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

/**
 * Adapter over TabItem rows. After a move it hides the row at the target position.
 */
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
   * Removes the tab whose id is stored in the button tag, then sends message 1 to the handler.
   */
  DebouncedClickListener clickListener = new DebouncedClickListener()
  {
    @Override
    public final void onDebouncedClick(View paramAnonymousView)
    {
      TabSorter.removeTab(TrafficItemAdapter.this.context, (Integer)paramAnonymousView.getTag());
      TrafficItemAdapter.this.handler.sendEmptyMessage(1);
    }
  };

  public TrafficItemAdapter(Context paramContext, List<TabItem> paramList, Handler paramHandler)
  {
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramList;
    this.context = paramContext;
    this.handler = paramHandler;
    this.typeface  =TotalTrafficService.typeface;
  }

  /**
   * Inserts before removing, so indexes shift. For [A,B,C,D,E], moving 1 to 3 gives [A,C,D,B,E]
   * and moving 3 to 1 gives [A,D,B,C,E].
   */
  public final void moveItem(int paramInt1, int paramInt2)
  {
    this.targetPosition = paramInt2;
    TabItem item = (TabItem) getItem(paramInt1);
    if (paramInt1 < paramInt2)
    {
      this.items.add(paramInt2 + 1, item);
      this.items.remove(paramInt1);
    }
    else
    {
    	this.items.add(paramInt2, item);
    	this.items.remove(paramInt1 + 1);
    }
        // The target row stays invisible until setHighlighted(true) is called and the list
        // redraws.
        this.moved = true;
        this.highlighted = false;
        notifyDataSetChanged();
  }

  public final void setHighlighted(boolean paramBoolean)
  {
    this.highlighted = paramBoolean;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The tab id also serves as the icon resource and the button tag.
    return items.get(paramInt).getTabId();
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Inflates a fresh row on every call and ignores paramView. The view fields hold only the last
    // row built.
    paramView = this.inflater.inflate(2130903046, null);
    this.iconView = ((ImageView)paramView.findViewById(R.id.itemicon));
    this.titleView = ((TextView)paramView.findViewById(R.id.itemtitle));
    this.titleView.setTypeface(typeface);
    this.valueView = ((TextView)paramView.findViewById(R.id.itemvalue));
    this.valueView.setTypeface(typeface);
    this.actionButton = ((Button)paramView.findViewById(R.id.action));
    this.statusView  = ((TextView)paramView.findViewById(R.id.status));
    this.statusView.setTypeface(typeface);
    TabItem item = items.get(paramInt);
    this.iconView.setImageResource(item.getTabId());
    this.statusView.setText(item.getTitle());
    // The sort order is applied as a text colour here, and the count later as a background
    // resource.
    this.titleView.setTextColor(item.getSortOrder());
    this.valueView.setTextColor(item.getSortOrder());
    this.titleView.setText(item.getSubtitle());
    this.valueView.setText(item.getDescription());
    String str = item.getDescription();
    switch (item.getTabId())
    {
     // For these tab ids, matching status strings clear the title and recolour the value: red
     // (-65536) or yellow.
     case 2130837736:
    	 if(str.equals("未设置"))
    	 {
    		 this.titleView.setText("");
    		 this.valueView.setTextColor(-65536);
    	 }
      break;
     case 2130837737:
    		 if(str.equals("未提速")  ||str.equals("未开启"))
    		 {
    			 this.valueView.setTextColor(-65536);
    			 this.titleView.setText("");
    		 }

    		 else if(str.equals("暂停"))
    		 {
    			 this.valueView.setTextColor(Color.rgb(255, 224, 118));
    			 this.titleView.setText("");
    		 }
      break;
     default:
    	 break;
    }

      this.actionButton.setOnClickListener(clickListener);
      this.actionButton.setTag(item.getTabId());
      // The remove button shows only when DragConfig.longPressed is set and the item is enabled.
      if ( DragConfig.longPressed && item.isEnabled())
        this.actionButton.setVisibility(ImageView.VISIBLE);
      else
    	  this.actionButton.setVisibility(ImageView.GONE);
      // Hides the moved row until highlighting is set.
      if ((this.moved) && (paramInt == this.targetPosition) && (!this.highlighted))
        paramView.setVisibility(ImageView.INVISIBLE);
      paramView.setBackgroundResource(item.getCount());
      return paramView;
  }
}
