package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendTest {

	@Test
	public void opensTheExchangeListAndCloses() {
		AppRecommend screen = Home.open(Home.tapMenu(Home.start(), R.id.recommend));
		ListView list = (ListView) screen.findViewById(R.id.exchange_list);
		assertEquals(0, list.getCount()); // the ad-exchange stand-in has nothing to show
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
