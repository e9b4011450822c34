package com.albetor.android;

import static com.albetor.android.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.albetor.stub.ApiServer;
import com.albetor.android.matoid.service.mtunnel.Config;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The compression level, set on the server and kept in the pref the proxy reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingCompressTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	private ApiServer server;

	@Before
	public void startServer() throws Exception {
		server = api.start();
	}

	@Test
	public void choosingHighReachesTheServerAndThePref() throws Exception {
		MainActivity home = Home.start();
		// the home screen registers the device with the server
		until(() -> !PreferenceStore.getString2("Proxy_Apn_Port", home).isEmpty());
		TabTrafficSaved saved = Home.open(Home.tapTab(home, R.drawable.main_tab_1));
		saved.findViewById(R.id.button25).performClick();
		SettingCompress screen = Home.open(shadowOf(saved).getNextStartedActivity());
		screen.findViewById(R.id.high_rate_btn).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		until(() -> "压缩比设置成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("high", server.getCompression("null"));
		assertEquals("高", PreferenceStore.getString2("CompressRate", screen));
		assertEquals(Config.CompressionType.HIGH, ConnectionChecker.getConnectionType(screen));
		assertEquals(screen.getString(R.string.compress_high), ((TextView) screen.findViewById(R.id.text_title_rate_name)).getText().toString());
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void anUnknownUserKeepsTheLevel() throws Exception {
		SettingCompress screen = Home.open(new Intent(RuntimeEnvironment.getApplication(), SettingCompress.class));
		screen.findViewById(R.id.low_rate_btn).performClick();
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户不存在，不能设置压缩比！", ShadowToast.getTextOfLatestToast());
		assertNull(server.getCompression("null"));
		assertEquals("", PreferenceStore.getString2("CompressRate", screen));
		assertEquals(screen.getString(R.string.compress_mid), ((TextView) screen.findViewById(R.id.text_title_rate_name)).getText().toString());
	}
}
