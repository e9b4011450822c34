package com.albetor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.albetor.stub.ApiServer;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.utils.PreferenceStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** The network check (home tab and menu entry): register against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTrdetTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private ApiServer server;

	private void startServer() throws Exception {
		File data = dir.getRoot();
		FileWriter w = new FileWriter(new File(data, "server.properties"));
		w.write("proxy.host=127.0.0.2\nproxy.port=18099\n");
		w.close();
		server = new ApiServer(data);
		server.start();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void registerStoresTheProxyTheServerGave() throws Exception {
		startServer();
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
