package com.albetor.android;

import android.view.ViewGroup;
import android.widget.GridView;

import com.albetor.model.TabItem;
import com.albetor.model.TabSorter;
import com.dalvebex.view.DragConfig;
import com.dalvebex.view.ItemMoveListener;
import com.dalvebex.view.TrafficItemAdapter;

/**
 * Handles a drag-and-drop between grid cells as a swap in the activity's tabGroups, a list of
 * pages that each hold a list of TabItem. It then refreshes every page's adapter and saves the new
 * order with TabSorter. The dragged item lives on page DragConfig.lastPageIndex. The drop page is
 * that index minus pageOffset, so an offset of 0 is a swap within one page.
 */
final class MainActivity$6 implements ItemMoveListener
{
	final MainActivity activity;
	
	MainActivity$6(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	/**
	 * Each swap is an add followed by a remove. Adding at a position pushes the old item one slot
	 * right, and removing pos + 1 drops it. Trace for one page [A, B, C], target 0, source 2: save
	 * A, then add C at 0 to get [C, A, B, C], remove 1 to get [C, B, C], add A at 2 to get [C, B,
	 * A, C], remove 3 to get [C, B, A]. If lastPageIndex - pageOffset is outside tabGroups, the
	 * first get throws before any list changes.
	 */
	@Override
	public final void onItemMove(final int targetPosition, final int sourcePosition, final int pageOffset) {
		// swap the dragged item with the item at the drop position
		final TabItem tabItem = this.activity.tabGroups.get(DragConfig.lastPageIndex - pageOffset).get(targetPosition);
        this.activity.tabGroups.get(DragConfig.lastPageIndex - pageOffset).add(targetPosition, this.activity.tabGroups.get(DragConfig.lastPageIndex).get(sourcePosition));
        this.activity.tabGroups.get(DragConfig.lastPageIndex - pageOffset).remove(targetPosition + 1);
        this.activity.tabGroups.get(DragConfig.lastPageIndex).add(sourcePosition, tabItem);
        this.activity.tabGroups.get(DragConfig.lastPageIndex).remove(sourcePosition + 1);
        final ViewGroup viewGroup = this.activity.pageContainer;
        // Each page child is taken to be a ViewGroup whose first child is a GridView with a
        // TrafficItemAdapter. A child of any other shape makes the casts throw.
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            final TrafficItemAdapter trafficItemAdapter = (TrafficItemAdapter)((GridView)((ViewGroup)viewGroup.getChildAt(i)).getChildAt(0)).getAdapter();
            trafficItemAdapter.moveItem(0, 0);
            trafficItemAdapter.notifyDataSetChanged();
        }
        // The order is saved after the views are refreshed, so what is stored matches what is
        // shown.
        TabSorter.saveTabOrder(this.activity.context, this.activity.tabGroups);			
	}
}
