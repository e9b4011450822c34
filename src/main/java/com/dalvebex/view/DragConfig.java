package com.dalvebex.view;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen and drag state shared by the home-screen pages, the drag grid and the drawing views.
 */
public final class DragConfig {
	/** Page shown by the page container (and the page a drag is over). */
	public static int currentPage;
	/** Page reached by the last page change; the drag's move listener swaps items across it. */
	public static int lastPageIndex;
	public static int pageCount;
	/** Width of one page in px. */
	public static int pageWidth;
	public static float density = 1.0f;
	/** Set while a drag moves to another page, cleared when the page animation is over. */
	public static boolean pageSwitching;
	/** Set while an item is dragged: the page container then leaves the touch to the grid. */
	public static boolean dragging;
	/** Edit mode, entered by a long press: removable items show their remove button. */
	public static boolean longPressed;

	public static void apply(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;
		pageWidth = metrics.widthPixels;
	}
}
