package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.PreferenceStore;
import com.albetor.model.TabItem;
import com.dalvebex.view.DragConfig;
import com.dalvebex.view.IndexListener;
import com.dalvebex.view.ItemMoveListener;
import com.dalvebex.view.TrafficItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The app's start: splash, welcome guide, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static Intent launch() {
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(load.isFinishing());
		return shadowOf(load).getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsTheGuideThenTheHomeScreen() {
		Intent next = launch();
		assertEquals(ViewPagerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(PreferenceStore.getBoolean2("IsBootStart", RuntimeEnvironment.getApplication()));
		assertEquals(0.3f, PreferenceStore.getFloat2("Traffic_Price", RuntimeEnvironment.getApplication(), 0f), 0f);

		ViewPagerActivity guide = Home.open(next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pagers);
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		assertEquals(R.drawable.page_flip_image_selected, shadowOf(guide.dotFour.getDrawable()).getCreatedFromResId());
		View finish = ReflectionHelpers.getField(guide, "skipButton");
		assertEquals(View.VISIBLE, finish.getVisibility());
		finish.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingTheSplashOpensNothingUntilTheUserIsBack() {
		ActivityController<LoadActivity> load = Robolectric.buildActivity(LoadActivity.class).setup();
		load.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(shadowOf(load.get()).getNextStartedActivity());
		load.restart().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(load.get().isFinishing());
		assertEquals(ViewPagerActivity.class.getName(), shadowOf(load.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterLaunchOpensTheHomeScreen() {
		PreferenceStore.putBoolean("Is_Welcome_Load", true, RuntimeEnvironment.getApplication());
		Intent next = launch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_server), ProxyAddress.getHost());

		MainActivity home = Home.open(next);
		// the default tabs on one page, the counting service started, the offer to turn the service on
		assertEquals(1, home.tabGroups.size());
		assertEquals(6, home.tabGroups.get(0).size());
		assertEquals("2013091601|2013091602|2013091603|2013091604|2013091605|2013091606|",
				PreferenceStore.getString2("TabListSort", home));
		assertEquals(TotalTrafficService.class.getName(),
				shadowOf(home).getNextStartedService().getComponent().getClassName());
		assertNotNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aDraggedTabKeepsItsPlace() {
		PreferenceStore.putString("TabListSort",
				"2013091601|2013091602|2013091603|2013091604|2013091605|2013091607|2013091611|2013091606|",
				RuntimeEnvironment.getApplication());
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = screen.get();
		assertEquals(2, home.tabGroups.size());
		GridView secondPage = Home.page(home, 1);

		// the drag reaches page 2: the grid moves the pages, the page-switch flag clears 800 ms later
		DragConfig.currentPage = 1;
		DragConfig.pageSwitching = true;
		ReflectionHelpers.<IndexListener>getField(secondPage, "pageListener").onIndexChanged(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertFalse(DragConfig.pageSwitching);
		assertEquals("2/2", home.pageCounter.getText().toString());

		// dropped on the first cell of page 2: it swaps with the last cell of page 1
		ReflectionHelpers.<ItemMoveListener>getField(secondPage, "moveListener").onItemMove(5, 0, 1);
		assertEquals("2013091601|2013091602|2013091603|2013091604|2013091605|2013091611|2013091607|2013091606|",
				PreferenceStore.getString2("TabListSort", home));

		// dropped within page 1: the first tab goes to the third cell, and stays there after a pause
		((TrafficItemAdapter) Home.page(home, 0).getAdapter()).moveItem(0, 2);
		screen.pause().resume();
		assertEquals(R.drawable.main_tab_1, ((TabItem) Home.page(home, 0).getAdapter().getItem(2)).getTabId());
		assertEquals(R.drawable.main_tab_1, Home.start().tabGroups.get(0).get(2).getTabId());
	}

	@Test
	public void theHelpOfTheMenuShowsFourPagesWithDotsAndCloses() {
		HelpeViewPagerActivity help = Home.open(Home.tapMenu(Home.start(), R.id.help));
		ViewPager pager = (ViewPager) help.findViewById(R.id.viewPager);
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		assertEquals(R.drawable.page_flip_image_selected, shadowOf(help.dotTwo.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.page_flip_image, shadowOf(help.dotOne.getDrawable()).getCreatedFromResId());
		help.findViewById(R.id.closeButton).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void theTopMenuButtonOpensAndClosesTheSideMenu() throws Exception {
		MainActivity home = Home.start();
		View menuButton = home.findViewById(R.id.top_menu);
		menuButton.performClick();
		waitFor(home, true);
		assertEquals(0, home.menuParams.leftMargin);
		assertEquals(View.VISIBLE, home.progressView.getVisibility());
		menuButton.performClick();
		waitFor(home, false);
		assertEquals(home.minLeftMargin, home.menuParams.leftMargin);
		assertEquals(View.GONE, home.progressView.getVisibility());
	}

	/** Waits for the menu's slide (an AsyncTask) to end at its open or closed place. */
	private static void waitFor(MainActivity home, boolean visible) throws Exception {
		int margin = visible ? 0 : home.minLeftMargin;
		int progress = visible ? View.VISIBLE : View.GONE;
		Wait.until(() -> home.menuParams.leftMargin == margin && home.progressView.getVisibility() == progress);
	}

	@Test
	public void theTabsAndTheStatusFollowThePlanAndTheNetwork() {
		PreferenceStore.putInt("Traffic_Combo_Total", 100, RuntimeEnvironment.getApplication());
		PreferenceStore.putLong("GetMonthUsedTraffic", 150 * 1024, RuntimeEnvironment.getApplication());
		MainActivity home = Home.start();
		assertEquals("本月超额", home.tabGroups.get(0).get(1).getSubtitle());
		assertEquals("50.0 MB", home.tabGroups.get(0).get(1).getDescription());
		assertEquals(Color.rgb(254, 102, 102), home.tabGroups.get(0).get(1).getSortOrder());
		// connected but the service is off
		assertEquals(home.getString(R.string.state_unopened), ((TextView) home.findViewById(R.id.status_text)).getText());

		PreferenceStore.putLong("GetMonthUsedTraffic", 95 * 1024, home);
		shadowOf(home.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		home.updateView();
		assertEquals("本月剩余", home.tabGroups.get(0).get(1).getSubtitle());
		assertEquals(Color.rgb(243, 207, 126), home.tabGroups.get(0).get(1).getSortOrder());
		assertEquals(home.getString(R.string.state_nonetwork), ((TextView) home.findViewById(R.id.status_text)).getText());
	}
}
