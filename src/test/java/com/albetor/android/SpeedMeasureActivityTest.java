package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.albetor.android.matoid.service.iptables.ProxyService;
import com.albetor.stub.WebServer;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The speed test (home tab 3) against the web stand-in, the JVM's HTTP proxy here. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMeasureActivityTest {
	static final String DEFAULT_URL = "http://shouji.baidu.com/download/1000e/baiduinput_android_v3.3.5_1000e.apk";
	@Rule
	public final ApiServerRule api = new ApiServerRule();
	/** 256 KB per download, in 16 chunks 100 ms apart */
	@Rule
	public final WebServerRule webRule = new WebServerRule(256 * 1024, 16 * 1024, 100);
	private final WebServer web = webRule.web;
	private Context app;
	private ServiceController<ProxyService> proxy;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		api.start();
	}

	@After
	public void tearDown() {
		if (proxy != null) {
			proxy.destroy();
		}
	}

	static SpeedMeasureActivity open() {
		return Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_3));
	}

	/** Confirms the test in the dialog and waits until it ends: the button offers to test again. */
	static void runTest(SpeedMeasureActivity screen) throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.until(() -> screen.speedTestButton.isEnabled() && "重新测速".equals(screen.speedTestButton.getText().toString()), 30000);
	}

	@Test
	public void directThenProxiedSpeedIsMeasuredStoredAndUploaded() throws Exception {
		// the proxy started from the screen's service switch, as Android would start it
		PreferenceStore.putBoolean("is_using_iptables_without_tun", true, app);
		ProxyAddress.setDefaultHost(app.getString(R.string.main_server));
		SpeedMeasureActivity screen = open();
		screen.findViewById(R.id.vpn_switch_layout).performClick();
		proxy = Robolectric.buildService(ProxyService.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
		Wait.until(ProxyService::isRunning);

		SpeedMeasureActivity tester = open();
		tester.speedTestButton.performClick();
		runTest(tester);
		assertEquals(2, web.getRequested().size());
		assertEquals(DEFAULT_URL, web.getRequested().get(0));
		float direct = PreferenceStore.getFloatOrZero("AverageSpeed", app);
		float proxied = PreferenceStore.getFloatOrZero("AverageSpeedUP", app);
		// each phase read the 256 KB the stand-in sent over 1.5 s (less a chunk or so) to 10 s
		float servedKb = web.getBytesSent() / 2 / 1024f;
		assertTrue(direct + " KB/s", direct <= servedKb / 1f && direct >= servedKb / 10f);
		assertTrue(proxied + " KB/s", proxied <= servedKb / 1f && proxied >= servedKb / 10f);
		assertEquals(proxied / direct, PreferenceStore.getFloat2("SpeedUpResult", app, 0f), 1e-6f);

		Wait.until(() -> !api.start().readStore("upload_speed_measure").isEmpty());
		Map<?, ?> compare = (Map<?, ?>) api.start().readStore("upload_speed_measure").get(0).get("speedCompare");
		assertEquals(direct, ((Number) compare.get("directSpeed")).floatValue(), 1e-3f);
		assertEquals(proxied, ((Number) compare.get("proxySpeed")).floatValue(), 1e-3f);

		tester.shareButton.performClick();
		assertEquals(ShareActivity.class.getName(), shadowOf(tester).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNeedleTurns22AndAHalfDegreesPerDoublingUpToFullScale() {
		SpeedMeasureActivity screen = open();
		float[][] speedAngle = { { 16, 11.25f }, { 32, 22.5f }, { 64, 45 }, { 1024, 135 }, { 3072, 168.75f }, { 4096, 180 }, { 20000, 180 } };
		for (float[] pair : speedAngle) {
			Map<String, Number> sample = new HashMap<String, Number>();
			sample.put("tempSpeed", pair[0]);
			sample.put("averageSpeed", pair[0]);
			screen.downloadSamples.add(sample);
			screen.uiHandler.sendEmptyMessage(0);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(pair[0] + " KB/s", pair[1], screen.needleAngle, 1e-3f);
		}
	}

	@Test
	public void theNeedleIsRestoredToTheStoredAverage() {
		PreferenceStore.putFloat("AverageSpeed", 1024f, app);
		SpeedMeasureActivity screen = open();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("1024.00", screen.averageDownloadText.getText().toString());
		assertEquals(135f, (Float) ReflectionHelpers.getField(screen.gaugeView, "angle"), 1e-3f);
	}
}
