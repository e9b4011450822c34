/*
 * On any message, when the detail has server URLs, reloads the shared month records from the first
 * URL through DataFileManager and then asks MonthSaveDetail to refresh its views. The message code
 * is ignored.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;

import com.dalvebex.utils.DataFileManager;

final class MonthSaveDetailHandler extends Handler
{
	final MonthSaveDetail detail;
	
	MonthSaveDetailHandler(MonthSaveDetail monthSaveDetail) {
		super();
		detail = monthSaveDetail;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (detail.serverUrls != null) {
		    MonthSaveDetail.records = DataFileManager.loadMonthRecords(detail.serverUrls[0], detail);
			
			detail.updateViews();
		}
		
		super.handleMessage(msg);
	}
}
