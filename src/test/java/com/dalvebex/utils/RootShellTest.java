package com.dalvebex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Root goes through the su stand-in (stubs/bin, first on PATH) and the installed iptables script;
 * the file $SU_DENY makes the device unrooted.
 */
@RunWith(RobolectricTestRunner.class)
public class RootShellTest {

	@Test
	public void suRunsTheScriptUnlessDenied() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ConnectionChecker.check(context, true);
		assertTrue(ConnectionChecker.isRooted());
		ConnectionChecker.resetRules();
		File log = new File(context.getFilesDir(), "iptables.log");
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains("-t nat -F OUTPUT"));

		File deny = new File(System.getenv("SU_DENY"));
		deny.createNewFile();
		try {
			ConnectionChecker.check(context, true);
			assertFalse(ConnectionChecker.isRooted());
		} finally {
			deny.delete();
		}
		ConnectionChecker.check(context, true);
		assertTrue(ConnectionChecker.isRooted());
	}
}
