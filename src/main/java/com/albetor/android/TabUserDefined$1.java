package com.albetor.android;

import android.view.View;

import com.albetor.model.TabSorter;
import com.dalvebex.utils.PreferenceStore;

/**
 * Each toggle reads its current preference: off leads to the on background and TabSorter.addTab,
 * on leads to the off background and removeTab. No preference is written here, so the direction of
 * the next click depends only on what the stored key holds.
 */
final class TabUserDefined$1 implements View.OnClickListener {
    final TabUserDefined activity;

    TabUserDefined$1(TabUserDefined activity) {
	this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
	switch (view.getId()) {
	case 2131427837:
	    if (!PreferenceStore.getBoolean2(
			"TabLeave", activity.context)) {
		activity.leaveButton.setBackgroundResource(2130837611);
		// TabSorter identifies each tab by a drawable resource id, so add and remove for a button
		// must pass the same id.
		TabSorter.addTab(activity.context, 2130837742);

		return;
	    }

	    activity.leaveButton.setBackgroundResource(2130837610);
	    TabSorter.removeTab(activity.context, 2130837742);
	    return;

	case 2131427840:
	    if (!PreferenceStore.getBoolean2(
			"TabBackSave", activity.context)) {
		activity.backSaveButton.setBackgroundResource(2130837611);
		TabSorter.addTab(activity.context, 2130837740);
	    } else {
		activity.backSaveButton.setBackgroundResource(2130837610);
		TabSorter.removeTab(activity.context, 2130837740);
		return;
	    }
	    // Using break instead of return has the same effect, because nothing follows the switch.
	    break;

	case 2131427843:
	    if (!PreferenceStore.getBoolean2(
			"TabMonthTraffic", activity.context)) {
		activity.monthTrafficButton.setBackgroundResource(2130837611);
		TabSorter.addTab(activity.context, 2130837744);
	    } else {
		activity.monthTrafficButton.setBackgroundResource(2130837610);
		TabSorter.removeTab(activity.context, 2130837744);
		return;
	    }
	    break;

	case 2131427846:
	    if (!PreferenceStore.getBoolean2(
			"TabRanking", activity.context)) {
		activity.rankingButton.setBackgroundResource(2130837611);
		TabSorter.addTab(activity.context, 2130837746);
	    } else {
		activity.rankingButton.setBackgroundResource(2130837610);
		TabSorter.removeTab(activity.context, 2130837746);
		return;
	    }
	    break;

	case 2131427849:
	    if (!PreferenceStore.getBoolean2(
			"TabFaultTest", activity.context)) {
		activity.faultTestButton.setBackgroundResource(2130837611);
		TabSorter.addTab(activity.context, 2130837741);
	    } else {
		activity.faultTestButton.setBackgroundResource(2130837610);
		TabSorter.removeTab(activity.context, 2130837741);
		return;
	    }
	    break;

	// The close button finishes the screen; tab changes have already been passed to TabSorter on
	// each click.
	case 2131427415:
	    activity.finish();
	    break;

	default:
	    break;
	}
    }
}
