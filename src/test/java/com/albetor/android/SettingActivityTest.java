package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void rowsToggleTheirPrefsAndOpenTheirScreens() {
		SettingActivity screen = Home.open(Home.tapMenu(Home.start(), R.id.setting));
		boolean boot = PreferenceStore.getBoolean2("IsBootStart", screen);
		screen.findViewById(R.id.SettingBootStartRow).performClick();
		assertEquals(!boot, PreferenceStore.getBoolean2("IsBootStart", screen));
		screen.findViewById(R.id.SettingSynchronizationRow).performClick();
		assertTrue(PreferenceStore.getBoolean2("IsSynchronizationSetting", screen));
		screen.findViewById(R.id.SettingFloatWindowStyleSmallButton).performClick();
		assertEquals(0, PreferenceStore.getInt2("FloatWindowStyle", screen, 1));
		screen.findViewById(R.id.SettingBackgroundRow).performClick();
		assertEquals(SettingBackground.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.SettingAppRecommendRow).performClick();
		assertEquals(AppRecommend.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.SettingBackButton).performClick();
		assertTrue(screen.isFinishing());
	}
}
