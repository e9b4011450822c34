package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	@Test
	public void aShareCompletesWithItsToastAndBluetoothSendsTheBundledPage() throws Exception {
		Intent open = Home.tapMenu(Home.start(), R.id.share);
		ShareActivity share = Home.open(open);
		share.findViewById(R.id.share_sina_button).performClick();
		assertTrue(ShadowToast.showedToast("开始分享."));
		assertEquals("分享成功.", ShadowToast.getTextOfLatestToast());

		ShareActivity again = Home.open(open); // its buttons share a listener that takes one tap a second
		again.findViewById(R.id.share_bluetooth_button).performClick();
		Intent send = shadowOf(again).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.android.bluetooth.opp.BluetoothOppLauncherActivity", send.getComponent().getClassName());
		String page = new String(Files.readAllBytes(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath()), "UTF-8");
		assertTrue(page.contains("</html>"));
	}

	@Test
	public void aPhoneWithoutTheBluetoothSenderIsToldSo() {
		ShareActivity share = Home.open(Home.tapMenu(Home.start(), R.id.share));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		share.findViewById(R.id.share_bluetooth_button).performClick();
		assertEquals("请检查蓝牙设备是否正常", ShadowToast.getTextOfLatestToast());
	}
}
