package com.albetor.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.albetor.model.TabItem;
import com.albetor.model.TabSorter;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Test helper: reaches the screens the way a user does, from the home screen's tabs and menu. */
public final class Home {

	/** The home screen as the splash opens it on a later launch. */
	public static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the home-screen tab drawn with this icon (adding the tab first if it is not shown) and returns the Intent the tap started. */
	public static Intent tapTab(MainActivity home, int icon) {
		if (find(home, icon) == null) {
			TabSorter.addTab(home, icon);
			home.updateView();
		}
		int[] at = find(home, icon);
		page(home, at[0]).performItemClick(null, at[1], icon);
		return shadowOf(home).getNextStartedActivity();
	}

	/** The grid of tabs on a page of the home screen, as drawn now. */
	public static GridView page(MainActivity home, int index) {
		return (GridView) ((LinearLayout) home.pageContainer.getChildAt(index)).getChildAt(0);
	}

	/**
	 * Taps a side-menu entry (R.id.setting, R.id.about, ...) and returns the Intent it started. The
	 * entries share one listener that takes one tap per second of real time: tap once per home screen.
	 */
	public static Intent tapMenu(MainActivity home, int entry) {
		home.findViewById(entry).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/** Starts the activity an Intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		assertNotNull("no screen was started", intent);
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static int[] find(MainActivity home, int icon) {
		ArrayList<ArrayList<TabItem>> groups = home.tabGroups;
		for (int page = 0; page < groups.size(); page++) {
			for (int i = 0; i < groups.get(page).size(); i++) {
				if (groups.get(page).get(i).getTabId() == icon) {
					return new int[] { page, i };
				}
			}
		}
		return null;
	}
}
