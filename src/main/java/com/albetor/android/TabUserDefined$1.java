/*
 * Toggles which optional tabs are shown, one button per tab, for TabUserDefined. A tap on a toggle
 * reads that tab's boolean preference. When it is false, the button gets the added background and
 * TabSorter.addTab is called with the tab's drawable id. When it is true, the button gets the add
 * background and TabSorter.removeTab is called. The back button finishes the activity. The keys
 * here are the same ones onResume reads to redraw the buttons, so the two lists must stay in step.
 */
package com.albetor.android;

import android.view.View;

import com.albetor.model.TabSorter;
import com.dalvebex.utils.PreferenceStore;

final class TabUserDefined$1 implements View.OnClickListener {
    final TabUserDefined activity;

    TabUserDefined$1(TabUserDefined activity) {
	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
	switch (view.getId()) {
	case R.id.traffic_leave_todo:
	    // The key is read fresh on every click and is not written here. Which branch the next
	    // click takes depends on what that key holds after TabSorter runs.
	    if (!PreferenceStore.getBoolean2(
			"TabLeave", activity.context)) {
		activity.leaveButton.setBackgroundResource(R.drawable.defined_bt_added);
		TabSorter.addTab(activity.context, R.drawable.main_tab_leave_todo);

		return;
	    }

	    activity.leaveButton.setBackgroundResource(R.drawable.defined_bt_add);
	    TabSorter.removeTab(activity.context, R.drawable.main_tab_leave_todo);
	    return;

	// The remaining tab cases mirror the first. Their add branch breaks and their remove branch
	// returns, and either way the method ends.
	case R.id.btn_tab_backSave:
	    if (!PreferenceStore.getBoolean2(
			"TabBackSave", activity.context)) {
		activity.backSaveButton.setBackgroundResource(R.drawable.defined_bt_added);
		TabSorter.addTab(activity.context, R.drawable.main_tab_backsave_todo);
	    } else {
		activity.backSaveButton.setBackgroundResource(R.drawable.defined_bt_add);
		TabSorter.removeTab(activity.context, R.drawable.main_tab_backsave_todo);
		return;
	    }
	    break;

	case R.id.btn_tab_monthTraffic:
	    if (!PreferenceStore.getBoolean2(
			"TabMonthTraffic", activity.context)) {
		activity.monthTrafficButton.setBackgroundResource(R.drawable.defined_bt_added);
		TabSorter.addTab(activity.context, R.drawable.main_tab_monthtraffic_todo);
	    } else {
		activity.monthTrafficButton.setBackgroundResource(R.drawable.defined_bt_add);
		TabSorter.removeTab(activity.context, R.drawable.main_tab_monthtraffic_todo);
		return;
	    }
	    break;

	case R.id.btn_tab_ranking:
	    if (!PreferenceStore.getBoolean2(
			"TabRanking", activity.context)) {
		activity.rankingButton.setBackgroundResource(R.drawable.defined_bt_added);
		TabSorter.addTab(activity.context, R.drawable.main_tab_ranking_todo);
	    } else {
		activity.rankingButton.setBackgroundResource(R.drawable.defined_bt_add);
		TabSorter.removeTab(activity.context, R.drawable.main_tab_ranking_todo);
		return;
	    }
	    break;

	case R.id.rb_tab_advText:
	    if (!PreferenceStore.getBoolean2(
			"TabFaultTest", activity.context)) {
		activity.faultTestButton.setBackgroundResource(R.drawable.defined_bt_added);
		TabSorter.addTab(activity.context, R.drawable.main_tab_faulttest_todo);
	    } else {
		activity.faultTestButton.setBackgroundResource(R.drawable.defined_bt_add);
		TabSorter.removeTab(activity.context, R.drawable.main_tab_faulttest_todo);
		return;
	    }
	    break;

	case R.id.btn_back:
	    activity.finish();
	    break;

	default:
	    break;
	}
    }
}
