/*
 * Reacts to SMS table changes by reading only the newest inbox message. When its sender is one of
 * three fixed numbers, it posts an SmsInfo with the address and body to the handler given at
 * construction. queryInbox runs the same check on demand.
 */
package com.dalvebex.service;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

public final class SmsContentObserver extends ContentObserver {
	private Context context;
	private static String TAG = "SMSContentObserver";
	private Handler handler;
	private int sourceType = 2;

	public SmsContentObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
		this.handler = handler;
	}

	public final void queryInbox() {
		// Delegates to onChange so a manual check follows the same path as a content change.
		onChange(false);
	}

	@Override
	public final void onChange(boolean selfChange) {
		Log.i(TAG, "the sms table has changed");
		String SMS_URI_INBOX = "content://sms/inbox";
		Uri uri = Uri.parse(SMS_URI_INBOX);
		// Sorting by date descending makes the first row the most recent message.
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, "date desc");
		if ((cursor != null) && (cursor.getCount() > 0))
		{
			StringBuilder phoneBuilder = new StringBuilder();
			String phone="";
			cursor.moveToFirst();

			phone = cursor.getString(cursor.getColumnIndex("address"));
			
			if(phone.contains("+86"))
			{
				phone=phone.substring(3);
			}
			
			// 只处理运营商号码发来的最新短信
			SmsInfo smsInfo=new SmsInfo(this);
			if (phone.equals("10001") || phone.equals("10086") || phone.equals("10010"))
			{
				String msg = cursor.getString(cursor.getColumnIndex("body"));
				phoneBuilder.append(msg);
				smsInfo.setBody(phoneBuilder.toString());
				smsInfo.setAddress(phone);
			}
			else
			{
				phone = "";
			}
				
			if (!TextUtils.isEmpty(phone)) {
				// 把短信交给 handler 处理
				Message sms = Message.obtain();
				sms.obj = smsInfo;
				// The message carries the default what of 0 and the SmsInfo as obj; messages from
				// any other sender are never posted.
				handler.sendMessage(sms);

			}
		}
		if (cursor != null) {
			cursor.close();
		}

	}
}
