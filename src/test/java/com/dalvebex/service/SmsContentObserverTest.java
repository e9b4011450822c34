package com.dalvebex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.albetor.android.Device;
import com.albetor.android.Home;
import com.albetor.android.MainActivity;
import com.albetor.android.R;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsContentObserverTest {

	/** On the phone model whose SMS broadcast can't be had, the monitor reads the newest inbox SMS when it opens. */
	@Test
	public void theMonitorReadsTheOperatorsReplyFromTheInbox() {
		ShadowBuild.setModel("M040");
		// the SMS inbox, newest first
		List<Cursor> inbox = Device.content("sms", new String[] { "address", "body" },
				new Object[] { "10010", "您好！您本月已使用流量120M，套餐内剩余80M。" },
				new Object[] { "10010", "您好！您本月已使用流量100M，套餐内剩余100M。" });
		MainActivity home = Home.start();
		Home.open(Home.tapTab(home, R.drawable.main_tab_2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(120 * 1024, PreferenceStore.getLongOrZero("GetMonthUsedTraffic", home));
		// each read of the inbox is closed
		assertFalse(inbox.isEmpty());
		for (Cursor read : inbox) {
			assertTrue(read.isClosed());
		}
	}
}
