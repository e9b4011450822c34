package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albetor.model.TabItem;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The tab chooser (home tab "more"): the optional home-screen tabs on and off. */
@RunWith(RobolectricTestRunner.class)
public class TabUserDefinedTest {

	private static boolean shows(MainActivity home, int icon) {
		for (ArrayList<TabItem> page : home.tabGroups) {
			for (TabItem tab : page) {
				if (tab.getTabId() == icon) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void aTabTurnedOnShowsOnTheHomeScreenAndTurnedOffLeavesTabListSort() {
		TabUserDefined chooser = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_more));
		chooser.backSaveButton.performClick();
		assertTrue(PreferenceStore.getString2("TabListSort", chooser).endsWith("2013091609|2013091606|"));
		MainActivity home = Home.start();
		assertTrue(shows(home, R.drawable.main_tab_backsave_todo));

		chooser = Home.open(Home.tapTab(home, R.drawable.main_tab_more));
		assertEquals(R.drawable.defined_bt_added, shadowOf(chooser.backSaveButton.getBackground()).getCreatedFromResId());
		chooser.backSaveButton.performClick();
		assertFalse(PreferenceStore.getString2("TabListSort", chooser).contains("2013091609"));
		assertFalse(PreferenceStore.getBoolean2("TabBackSave", chooser));
		assertEquals(R.drawable.defined_bt_add, shadowOf(chooser.backSaveButton.getBackground()).getCreatedFromResId());
		assertFalse(shows(Home.start(), R.drawable.main_tab_backsave_todo));

		chooser.findViewById(R.id.btn_back).performClick();
		assertTrue(chooser.isFinishing());
	}
}
