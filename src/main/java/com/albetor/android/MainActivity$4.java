/*
 * Opens the screen for a tapped grid entry. The entry is chosen by the item id, not by its
 * position, so reordered tabs still open the right screen. Screens 1 to 4 log an analytics event
 * before opening. The others open without one. An entry matching no case opens nothing.
 */
package com.albetor.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

final class MainActivity$4 implements AdapterView.OnItemClickListener
{
	final MainActivity activity;
	
	MainActivity$4(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		// Stays null unless a case assigns it. The single startActivity below then covers every
		// branch.
		Intent intent = null;
		// item ids are the drawable resources of the grid entries
		switch ((int)id)
        {
            case R.drawable.main_tab_leave_todo: {
                // -1 is the default when no value is saved, so both an unset plan and a plan saved
                // as 0 or below reach the toast.
                if (PreferenceStore.getInt2("Traffic_Combo_Total", this.activity.context, -1) <= 0) {
                    // The early return means no screen opens.
                    Toast.makeText(this.activity.context, "请先设置套餐", Toast.LENGTH_LONG).show();
                    return;
                }
                intent = new Intent(this.activity.context, TrafficRemainActivity.class);
                break;
            }
            case R.drawable.main_tab_ranking_todo: {
                intent = new Intent(this.activity.context, MyAppTrafficRanking.class);
                break;
            }
            // Entries main_tab_1 to main_tab_4 each log their own event id before the intent is
            // built.
            case R.drawable.main_tab_1: {
            	MobclickAgent.onEvent(this.activity.context, "201303");
                intent = new Intent(this.activity, TabTrafficSaved.class);
            	break;
            }
            case R.drawable.main_tab_2: {
                MobclickAgent.onEvent(this.activity.context, "201304");
                intent = new Intent(this.activity, TabTrafficMonitor.class);
                break;
            }
            case R.drawable.main_tab_3: {
                MobclickAgent.onEvent(this.activity.context, "201305");
                intent = new Intent(this.activity, SpeedMeasureActivity.class);
                break;
            }
            case R.drawable.main_tab_4: {
                MobclickAgent.onEvent(this.activity.context, "201306");
                intent = new Intent(this.activity, FirewallActivity.class);
                break;
            }
            case R.drawable.main_tab_monthtraffic_todo: {
                // This is the only entry that passes extras: FLAG = "traffic" tells
                // TrafficUsedDetail which detail to show.
                final Bundle bundle = new Bundle();
                bundle.putString("FLAG", "traffic");
                intent = new Intent(this.activity.context, TrafficUsedDetail.class);
                intent.putExtras(bundle);
                break;
            }
            case R.drawable.main_tab_monthsave_todo: {
                intent = new Intent(this.activity.context, MonthSaveDetail.class);
                break;
            }
            // This entry opens the same SettingTrdet screen as the side menu's trdetail entry.
            case R.drawable.main_tab_faulttest_todo: {
                intent = new Intent(this.activity.context, SettingTrdet.class);
                break;
            }
            case R.drawable.main_tab_5: {
                intent = new Intent(this.activity, TabNetworkCheck.class);
                break;
            }
            case R.drawable.main_tab_backsave_todo: {
                intent = new Intent(this.activity.context, BackSaveDetail.class);
                break;
            }
            case R.drawable.main_tab_more: {
                intent = new Intent(this.activity, TabUserDefined.class);
                break;                
            }
        }
		// An id with no case leaves intent null, so the tap does nothing.
		if (intent != null)
        {
            this.activity.startActivity(intent);
        }		
	}
}
