package com.albetor.android;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.view.HeaderRefreshLinearView;

/** Test helper: what a screen shows, and the pull-to-refresh gesture. */
public final class Screen {

	/** The texts of these views, space-separated. */
	public static String text(Activity screen, int... ids) {
		return text(screen.getWindow().getDecorView(), ids);
	}

	public static String text(View view, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids)
			s.append(s.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
		return s.toString();
	}

	/** Pulls the view down well past its refresh threshold and lets go. */
	public static void pull(HeaderRefreshLinearView view) {
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
	}
}
