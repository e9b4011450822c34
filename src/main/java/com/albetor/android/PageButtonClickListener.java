/*
 * Moves BackSaveDetail's pager one page back or forward from the position fixed when the listener
 * was built, depending on which arrow was clicked. Clicks from any other view are ignored.
 */
package com.albetor.android;

import android.view.View;

public final class PageButtonClickListener implements View.OnClickListener
{
	final BackSaveDetail detail;
	
	private int position = 0;

	public PageButtonClickListener(BackSaveDetail backSaveDetail, int position) {
		this.detail = backSaveDetail;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
		case R.id.imagebutton_arrow_previous:
			detail.pager.setCurrentItem(position-1);
			break;
		case R.id.imagebutton_arrow_next:
			detail.pager.setCurrentItem(position+1);
			break;
		}
	}
}
