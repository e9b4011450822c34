/*
 * Redraws the four page-indicator dots of a HelpeViewPagerActivity when its pager settles on a
 * page. The selected page's dot gets the selected image, and the dots directly beside it get the
 * plain image. Scroll progress and scroll-state callbacks do nothing.
 */
package com.albetor.android;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public final class HelpViewPagerPageListener implements OnPageChangeListener
{
	final HelpeViewPagerActivity activity;
	
	public HelpViewPagerPageListener(HelpeViewPagerActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Only the settled page matters for the dots, so the scroll-state and offset callbacks are
	 * left empty.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0){
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int arg0)
	{
		// Only the selected dot and its direct neighbours are redrawn, so the dots stay correct
		// while selection moves one page at a time. For example, moving from page 1 to page 2
		// turns dot two plain and dot three selected. A position outside 0 to 3 changes no dot.
		switch(arg0) {
			case 0:
				activity.dotOne.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image_selected));
				activity.dotTwo.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image));
				break;
			case 1:
				activity.dotTwo.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image_selected));
				activity.dotOne.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image));
				activity.dotThree.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image));
				break;
			case 2:
				activity.dotThree.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image_selected));
				activity.dotTwo.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image));
				activity.dotFour.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image));
				break;
			case 3:
				activity.dotFour.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image_selected));
				activity.dotThree.setImageDrawable(activity.getResources().getDrawable(R.drawable.page_flip_image));
				break;
		}
	}
}
