package com.albetor.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Test helper: waits for work on background threads (AsyncTasks, services' workers, the stand-ins) to show. */
public final class Wait {

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	public static void until(Callable<Boolean> condition) throws Exception {
		until(condition, 10000);
	}

	/** Idles the main looper until the condition holds, for at most ms, then once more for what came with it. */
	public static void until(Callable<Boolean> condition, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
