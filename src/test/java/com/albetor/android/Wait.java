package com.albetor.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Test helper: waits for work on background threads (AsyncTasks, the server stand-in) to show. */
public final class Wait {

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	public static void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
