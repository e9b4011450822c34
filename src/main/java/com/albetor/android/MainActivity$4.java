package com.albetor.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the screen for the tapped grid entry. The id is narrowed to int to switch on it.
 */
final class MainActivity$4 implements AdapterView.OnItemClickListener
{
	final MainActivity activity;
	
	MainActivity$4(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		Intent mIntent = null;
		// item ids are the drawable resources of the grid entries
		switch ((int)id)
        {
            case 2130837742: {
                // This entry needs a plan total above zero. The default is -1, so an unset total
                // is refused the same way as a stored 0, and the toast asks the user to set a plan
                // first.
                if (PreferenceStore.getInt2("Traffic_Combo_Total", this.activity.context, -1) <= 0) {
                    // Duration 1 is Toast.LENGTH_LONG. The early return means no screen opens.
                    Toast.makeText(this.activity.context, "请先设置套餐", 1).show();
                    return;
                }
                mIntent = new Intent(this.activity.context, TrafficRemainActivity.class);
                break;
            }
            case 2130837746: {
                mIntent = new Intent(this.activity.context, MyAppTrafficRanking.class);
                break;
            }
            case 2130837735: {
            	MobclickAgent.onEvent(this.activity.context, "201303");
                mIntent = new Intent(this.activity, TabTrafficSaved.class);
            	break;
            }
            case 2130837736: {
                MobclickAgent.onEvent(this.activity.context, "201304");
                mIntent = new Intent(this.activity, TabTrafficMonitor.class);
                break;
            }
            case 2130837737: {
                MobclickAgent.onEvent(this.activity.context, "201305");
                mIntent = new Intent(this.activity, SpeedMeasureActivity.class);
                break;
            }
            case 2130837738: {
                MobclickAgent.onEvent(this.activity.context, "201306");
                mIntent = new Intent(this.activity, FirewallActivity.class);
                break;
            }
            // The detail screen gets the extra FLAG with the value "traffic".
            case 2130837744: {
                final Bundle bundle = new Bundle();
                bundle.putString("FLAG", "traffic");
                mIntent = new Intent(this.activity.context, TrafficUsedDetail.class);
                mIntent.putExtras(bundle);
                break;
            }
            case 2130837743: {
                mIntent = new Intent(this.activity.context, MonthSaveDetail.class);
                break;
            }
            case 2130837741: {
                mIntent = new Intent(this.activity.context, SettingTrdet.class);
                break;
            }
            case 2130837739: {
                mIntent = new Intent(this.activity, TabNetworkCheck.class);
                break;
            }
            case 2130837740: {
                mIntent = new Intent(this.activity.context, BackSaveDetail.class);
                break;
            }
            case 2130837745: {
                mIntent = new Intent(this.activity, TabUserDefined.class);
                break;                
            }
        }
		// An id with no case leaves mIntent null, so the tap does nothing.
		if (mIntent != null)
        {
            this.activity.startActivity(mIntent);
        }		
	}
}
