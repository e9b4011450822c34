package com.dalvebex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.albetor.android.Home;
import com.albetor.android.MainActivity;
import com.albetor.android.R;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SmsContentObserverTest {

	/** On the phone model whose SMS broadcast can't be had, the monitor reads the newest inbox SMS when it opens. */
	@Test
	public void theMonitorReadsTheOperatorsReplyFromTheInbox() {
		ShadowBuild.setModel("M040");
		ShadowContentResolver.registerProviderInternal("sms", new Inbox());
		MainActivity home = Home.start();
		Home.open(Home.tapTab(home, R.drawable.main_tab_2));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(120 * 1024, PreferenceStore.getLongOrZero("GetMonthUsedTraffic", home));
	}

	/** The SMS inbox, newest first. */
	public static class Inbox extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor inbox = new MatrixCursor(new String[] { "address", "body" });
			inbox.addRow(new Object[] { "10010", "您好！您本月已使用流量120M，套餐内剩余80M。" });
			inbox.addRow(new Object[] { "10010", "您好！您本月已使用流量100M，套餐内剩余100M。" });
			return inbox;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
