package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchWritesDefaultsAndOpensTheGuide() {
		LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(load).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(PreferenceStore.getBoolean2("IsBootStart", load));
		assertEquals(0.3f, PreferenceStore.getFloat2("Traffic_Price", load, 0f), 0.001f);
	}
}
