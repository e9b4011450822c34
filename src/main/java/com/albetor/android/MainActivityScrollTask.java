/*
 * Slides the menu by changing its left margin. doInBackground moves the margin by params[0] per
 * step and pauses between steps. Each step goes through publishProgress to onProgressUpdate on the
 * UI thread, and onPostExecute applies the final margin, clamped to the activity's bounds. The
 * step's sign sets menuVisible and picks the message code sent to the handler.
 */
package com.albetor.android;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

final class MainActivityScrollTask extends AsyncTask<Integer, Integer, Integer>
{
	final MainActivity activity;
	public Handler handler = null;
	
	public MainActivityScrollTask(MainActivity mainActivity, Handler handler) {
		super();
		activity = mainActivity;
		this.handler = handler;
	}

	@Override
	protected Integer doInBackground(Integer... params)
	{
		int source = activity.menuParams.leftMargin;
		Integer ret = null;
		
		// Step the margin until it passes one of the bounds, then clamp to that bound.
		while(true) {
			// Example: a margin of 0, a step of 20 and a maximum of 100 publish 20, 40, 60, 80 and
			// 100. The next target, 120, passes the maximum, so the result is 100. A step of 0
			// never passes either bound, so params[0] must be nonzero.
			int target = source + params[0].intValue();
			if (target > activity.maxLeftMargin) {
				ret = Integer.valueOf(activity.maxLeftMargin);
				break;
			}
			else if (target < activity.minLeftMargin) {
				ret = Integer.valueOf(activity.minLeftMargin);
				break;
			}
			
			publishProgress(target);
			
			MainActivity.pauseBetweenSteps();
			
			source = target;
		}
		
		// A positive step means the menu ends open: menuVisible becomes true and what=1 is sent. A
		// negative step gives false and what=0.
		if (params[0].intValue() > 0)
		{
			activity.menuVisible = true;
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
		else
		{
			activity.menuVisible = false;
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		}
		
		return ret;
	}
	
	@Override
	protected void onPostExecute(Integer leftmargin)
	{
		// Writes the clamped bound last, because the loop's final published margin can stop short
		// of it.
		activity.menuParams.leftMargin = leftmargin.intValue();
		activity.menuView.setLayoutParams(activity.menuParams);
	}
	
	@Override
	protected void onProgressUpdate(Integer... values)
	{
		activity.menuParams.leftMargin = values[0];
		activity.menuView.setLayoutParams(activity.menuParams);
	}
}
