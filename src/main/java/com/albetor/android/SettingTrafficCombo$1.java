package com.albetor.android;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps a row icon's background while the row is pressed. The view ids are the row ids bound in
 * onCreate and handled in $3.
 */
final class SettingTrafficCombo$1 implements android.view.View.OnTouchListener
{

    SettingTrafficCombo$1(SettingTrafficCombo settingtrafficcombo)
    {
        activity = settingtrafficcombo;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Up and cancel restore
        // the same background $7 uses; other actions are ignored here.
        switch(motionevent.getAction()) {
        	case 0:
        	switch(view.getId()) {
        		case 2131427667: 
        			activity.icon8.setBackgroundResource(2130837812);
        			break;
        		case 2131427670: 
        			activity.icon9.setBackgroundResource(2130837812);
        			break;
        		case 2131427694: 
        			activity.icon1.setBackgroundResource(2130837812);
        			break;
        		case 2131427698: 
        			activity.icon2.setBackgroundResource(2130837812);
        			break;
        		case 2131427702: 
        			activity.icon3.setBackgroundResource(2130837812);
        			break;
        		case 2131427706: 
        			activity.icon4.setBackgroundResource(2130837812);
        			break;
        		case 2131427710: 
        			activity.icon5.setBackgroundResource(2130837812);
        			break;
        		case 2131427714: 
        			activity.icon6.setBackgroundResource(2130837812);
        			break;
        		case 2131427724: 
        			activity.icon7.setBackgroundResource(2130837812);
        			break;
        		case 2131427733: 
        			activity.icon10.setBackgroundResource(2130837812);
        			break;
        	}
        	break;
        	
        	case 3:
        	case 1:
        	 switch(view.getId()) {
        		default:
        			break;
        			
        		case 2131427667: 
        			activity.icon8.setBackgroundResource(2130837814);
        			break;
        		case 2131427670: 
        			activity.icon9.setBackgroundResource(2130837814);
        			break;
        		case 2131427694: 
        			activity.icon1.setBackgroundResource(2130837814);
        			break;
        		case 2131427698: 
        			activity.icon2.setBackgroundResource(2130837814);
        			break;
        		case 2131427702: 
        			activity.icon3.setBackgroundResource(2130837814);
        			break;
        		case 2131427706: 
        			activity.icon4.setBackgroundResource(2130837814);
        			break;
        		case 2131427710: 
        			activity.icon5.setBackgroundResource(2130837814);
        			break;
        		case 2131427714: 
        			activity.icon6.setBackgroundResource(2130837814);
        			break;
        		case 2131427724: 
        			activity.icon7.setBackgroundResource(2130837814);
        			break;
        		case 2131427733: 
        			activity.icon10.setBackgroundResource(2130837814);
        			break;
        	 }	
        	 break;
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }

    final SettingTrafficCombo activity;
}
