package com.albetor.android.matoid.service.mtunnel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.albetor.android.R;
import com.dalvebex.domain.ProxyAddress;
import com.dalvebex.utils.ConnectionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tunnel library stand-in (target/native/libwsld.so) loads and serves its port until terminated.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeTunnelTest {

	@Test
	public void tunnelServesItsBindPortUntilTerminated() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// as LoadActivity does at every start
		ProxyAddress.setDefaultHost(context.getString(R.string.main_server));
		HttpHandler tunnel = new HttpHandler(context, 0);
		tunnel.start();
		int port = 0;
		for (int i = 0; i < 50 && (port = HttpHandler.getBindPortFrom()) <= 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(ConnectionChecker.checkConnection(port, true));
		tunnel.terminate();
		tunnel.join(5000);
		assertFalse(tunnel.isAlive());
		assertFalse(ConnectionChecker.checkConnection(port, true));
	}
}
