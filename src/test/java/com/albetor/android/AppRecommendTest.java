package com.albetor.android;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendTest {

	@Test
	public void opensFromTheMenuAndClosesWithBack() {
		AppRecommend screen = Home.open(Home.tapMenu(Home.start(), R.id.recommend));
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
