package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.albetor.stub.ApiServer;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The network check (home tab and menu entry): register against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTrdetTest {
	@Rule
	public final ApiServerRule api = new ApiServerRule();

	/** The server stand-in, handing out a compression proxy of its own. */
	private ApiServer startServer() throws Exception {
		return api.write("server.properties", "proxy.host=127.0.0.2\nproxy.port=18099\n").start();
	}

	@Test
	public void registerStoresTheProxyTheServerGave() throws Exception {
		ApiServer server = startServer();
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService("phone")).setDeviceId("860000000000001");
		SettingTrdet screen = Home.open(Home.tapTab(Home.start(), R.drawable.main_tab_faulttest_todo));
		Wait.until(() -> "18099".equals(PreferenceStore.getString2("Proxy_Apn_Port", screen)));
		assertEquals("127.0.0.2", PreferenceStore.getString2("Proxy_Apn_Host", screen));
		assertEquals("127.0.0.2", ProxyAddress.getHost());
		assertEquals(18099, ProxyAddress.getPort());
		assertEquals("860000000000001", server.readStore("register").get(0).get("imei"));
	}

	@Test
	public void showsAReachableServer() throws Exception {
		startServer();
		SettingTrdet screen = Home.open(Home.tapMenu(Home.start(), R.id.trdetail));
		TextView text = screen.connectionText;
		Wait.until(() -> !text.getText().toString().startsWith("正在"));
		assertEquals("网络连接正常", text.getText().toString());
		assertEquals("压缩与加速服务未开启", screen.serviceText.getText().toString());
		Wait.until(() -> "检测结束".equals(screen.checkText.getText().toString())); // the spinner stopped
	}

	@Test
	public void showsAnUnreachableServer() throws Exception {
		SettingTrdet screen = Home.open(Home.tapMenu(Home.start(), R.id.trdetail));
		TextView text = screen.connectionText;
		Wait.until(() -> !text.getText().toString().startsWith("正在"));
		assertEquals("网络连接失败", text.getText().toString());
	}
}
