/*
 * Maps message codes 0 to 3 onto BackSaveDetail.setupPage for page1 to page4, passing the code
 * itself as the page index. Any other code only reaches the base Handler.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;

final class BackSaveDetailHandler extends Handler
{
	final BackSaveDetail detail;
	
	BackSaveDetailHandler(BackSaveDetail backSaveDetail) {
		super();
		detail = backSaveDetail;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 0:
			detail.setupPage(detail.page1, 0);
			break;
		case 1:
			detail.setupPage(detail.page2, 1);
			break;
		case 2:
			detail.setupPage(detail.page3, 2);
			break;
		case 3:
			detail.setupPage(detail.page4, 3);
			break;
		}
		super.handleMessage(msg);
	}
}
