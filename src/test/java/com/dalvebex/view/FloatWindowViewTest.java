package com.dalvebex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.albetor.android.Home;
import com.albetor.android.R;
import com.dalvebex.service.Meter;
import com.dalvebex.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The floating usage window the counting service puts over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowViewTest {
	private static final String LAUNCHER = "com.example.launcher";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void device() {
		// the window's position and size are kept per process: this test's process starts without them
		FloatWindowView.windowManager = null;
		FloatWindowView.layoutParams = null;
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = LAUNCHER;
		home.activityInfo.name = LAUNCHER + ".Home";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		inFront(LAUNCHER);
		PreferenceStore.putLong("GetMonthUsedTraffic", 1536, app);
	}

	/** The app whose task is in front, as the activity manager reports it. */
	private void inFront(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	/** Starts the counting service as the home screen does, with the float window on. */
	private FloatWindowView startService() {
		PreferenceStore.putBoolean("IsFloatWindow", true, app);
		return ReflectionHelpers.getField(Meter.startFromHome(), "floatWindow");
	}

	private static List<View> windows() {
		return ShadowWindowManagerImpl.class.cast(shadowOf((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private static void tick(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void touch(View view, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void theServiceShowsTheMonthUsedAndATapOpensThePanel() {
		FloatWindowView window = startService();
		assertTrue(windows().contains(window.rootLayout));
		tick(500);
		assertEquals("1.5MB", window.speedText.getText().toString());

		// a drag moves it and keeps the place; it opens nothing
		touch(window.rootLayout, MotionEvent.ACTION_DOWN, 100, 100);
		touch(window.rootLayout, MotionEvent.ACTION_MOVE, 150, 180);
		touch(window.rootLayout, MotionEvent.ACTION_UP, 150, 180);
		assertEquals(50, PreferenceStore.getInt2("paramX", app, 0));
		assertEquals(80, PreferenceStore.getInt2("paramY", app, 0));
		assertNull(shadowOf(app).getNextStartedActivity());

		touch(window.rootLayout, MotionEvent.ACTION_DOWN, 150, 180);
		touch(window.rootLayout, MotionEvent.ACTION_UP, 150, 180);
		Intent panel = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName("com.albetor.android", "com.albetor.android.FloatWindowActivity"), panel.getComponent());
		// the panel's float-window switch turns it off: gone at the next refresh
		Home.open(panel).findViewById(R.id.floatWindowButton).performClick();
		tick(3000);
		assertFalse(windows().contains(window.rootLayout));
	}

	@Test
	public void aTapAsSoonAsTheWindowShowsOpensThePanel() {
		PreferenceStore.putBoolean("IsFloatWindow", true, app);
		FloatWindowView window = new FloatWindowView(app);
		touch(window.rootLayout, MotionEvent.ACTION_DOWN, 100, 100);
		touch(window.rootLayout, MotionEvent.ACTION_UP, 100, 100);
		assertEquals(new ComponentName("com.albetor.android", "com.albetor.android.FloatWindowActivity"),
				shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void theSmallStyleShowsTheTextTheLargeOneABarOfThePlan() {
		PreferenceStore.putInt("FloatWindowStyle", 0, app);
		PreferenceStore.putInt("Traffic_Combo_Total", 10, app);
		FloatWindowView window = startService();
		tick(500);
		assertEquals(View.VISIBLE, window.monthText.getVisibility());
		assertEquals(View.GONE, window.textLayout.getVisibility());
		assertEquals("1.5MB", window.monthText.getText().toString());
		assertEquals((int) (54 * window.density), FloatWindowView.layoutParams.width);
		assertEquals((int) (68 * window.density), FloatWindowView.layoutParams.height);

		PreferenceStore.putInt("FloatWindowStyle", 1, app);
		tick(3000);
		assertEquals(View.GONE, window.monthText.getVisibility());
		assertEquals(View.VISIBLE, window.textLayout.getVisibility());
		assertEquals("1.5MB", window.speedText.getText().toString());
		assertEquals(15, window.progressBar.getSecondaryProgress());
		assertEquals((int) (70 * window.density), FloatWindowView.layoutParams.width);
		assertEquals((int) (20 * window.density), FloatWindowView.layoutParams.height);
	}

	@Test
	public void itHidesOverOtherAppsUnlessKeptOnTop() {
		FloatWindowView window = startService();
		tick(500);
		inFront("com.example.browser");
		tick(3000);
		assertFalse(windows().contains(window.rootLayout));
		PreferenceStore.putBoolean("IsFloatWindowTop", true, app);
		tick(3000);
		assertTrue(windows().contains(window.rootLayout));
		inFront(LAUNCHER);
		PreferenceStore.putBoolean("IsFloatWindowTop", false, app);
		tick(3000);
		assertTrue(windows().contains(window.rootLayout));
	}
}
