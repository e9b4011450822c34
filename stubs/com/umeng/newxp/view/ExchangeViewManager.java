package com.umeng.newxp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.controller.ExchangeDataService;

/**
 * Stand-in for the Umeng app-exchange (ad) SDK's view filler, which no registry serves. There are
 * no ads to show, so it adds nothing to the list.
 */
public class ExchangeViewManager {

	public ExchangeViewManager(Context context, ExchangeDataService dataService) {
	}

	public void addView(ViewGroup container, ListView list) {
	}
}
