/*
 * Highlights the arrow of a settings row while it is pressed. On ACTION_DOWN it finds the touched
 * row by view id and sets that row's arrow icon to right_arrow. On ACTION_UP or ACTION_CANCEL it
 * sets the arrow back to right_arrow_gray. It writes the icon fields of the SettingTrafficCombo it
 * was built with and keeps no state of its own, so one instance serves all ten rows the activity
 * registers it on.
 */
package com.albetor.android;

import android.view.MotionEvent;
import android.view.View;

final class SettingTrafficCombo$1 implements android.view.View.OnTouchListener
{

    SettingTrafficCombo$1(SettingTrafficCombo activity)
    {
        this.activity = activity;
    }

    /**
     * Returns false for every action, so the event is not consumed here and the row's own touch
     * handling, and with it the click listener, still runs. The platform only calls this listener
     * for enabled views, so the free-time rows that $2 disables do not highlight.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Up and cancel restore the same background $7 uses; other actions are ignored here.
        switch(event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        	// Each row id maps to one fixed icon, for example free_time_traffic_type_row to icon8
        	// and free_traffic_amount to icon9. The up branch below must use the same pairs, or a
        	// pressed arrow stays highlighted.
        	switch(view.getId()) {
        		case R.id.free_time_traffic_type_row: 
        			activity.icon8.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.free_traffic_amount: 
        			activity.icon9.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.account_row: 
        			activity.icon1.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.query_row: 
        			activity.icon2.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.cycle_row: 
        			activity.icon3.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.price_row: 
        			activity.icon4.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.sms_row: 
        			activity.icon5.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.area_row: 
        			activity.icon6.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.warn_day_row: 
        			activity.icon7.setBackgroundResource(R.drawable.right_arrow);
        			break;
        		case R.id.free_time_traffic_row: 
        			activity.icon10.setBackgroundResource(R.drawable.right_arrow);
        			break;
        	}
        	// Without this break, ACTION_DOWN would fall into the up branch and set the gray arrow
        	// straight back.
        	break;
        	
        	case MotionEvent.ACTION_CANCEL:
        	case MotionEvent.ACTION_UP:
        	 switch(view.getId()) {
        		default:
        			break;
        			
        		case R.id.free_time_traffic_type_row: 
        			activity.icon8.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.free_traffic_amount: 
        			activity.icon9.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.account_row: 
        			activity.icon1.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.query_row: 
        			activity.icon2.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.cycle_row: 
        			activity.icon3.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.price_row: 
        			activity.icon4.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.sms_row: 
        			activity.icon5.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.area_row: 
        			activity.icon6.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.warn_day_row: 
        			activity.icon7.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        		case R.id.free_time_traffic_row: 
        			activity.icon10.setBackgroundResource(R.drawable.right_arrow_gray);
        			break;
        	 }	
        	 break;
        }
        return false;
    }

    final SettingTrafficCombo activity;
}
