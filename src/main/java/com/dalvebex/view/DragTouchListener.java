/*
 * Drags the floating window and, when a touch ends without real movement, opens a fixed launcher
 * activity instead. Down records the touch and window start positions. Move shifts the shared
 * static layout params by the finger's travel, clamped to half the screen each way. Up stores the
 * final position in preferences. The screen half-sizes are refreshed on each event and written
 * into the owning FloatWindowView, where the move clamp reads them.
 */
package com.dalvebex.view;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.dalvebex.utils.PreferenceStore;

final class DragTouchListener implements android.view.View.OnTouchListener {
    final FloatWindowView outer;
    /**
     * Set once a move passes the 8 px threshold and cleared on each down; read on up to tell a tap
     * from a drag.
     */
    private boolean moved;
    /**
     * Raw screen coordinates of the down event and the window offset at that moment; each move
     * adds the finger's travel to the start offset, not to the current one.
     */
    int downRawX, downRawY, startParamX, startParamY;

    DragTouchListener(FloatWindowView floatWindowView) {
        super();
        outer = floatWindowView;
        moved = false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (FloatWindowView.windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            FloatWindowView.windowManager.getDefaultDisplay().getMetrics(metrics);
            outer.halfWidth = metrics.widthPixels / 2;
            outer.halfHeight = metrics.heightPixels / 2;
        }
        switch(event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
            	moved = false;
                downRawX = (int)event.getRawX();
                downRawY = (int)event.getRawY();
                startParamX = FloatWindowView.layoutParams.x;
                startParamY = FloatWindowView.layoutParams.y;
                break;
            // The position is saved whether or not the window moved.
            case MotionEvent.ACTION_UP:
                PreferenceStore.putInt("paramX", FloatWindowView.layoutParams.x, outer.context);
                PreferenceStore.putInt("paramY", FloatWindowView.layoutParams.y, outer.context);
                if (moved == false) {
                    Intent intent = new Intent();
                    Context context = outer.context;
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ActivityManager activityManager = outer.activityManager != null ? outer.activityManager
                            : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // When the fixed package already owns the top task, the activity joins that
                    // task; otherwise the extra flag clears the task first.
                    if ((activityManager.getRunningTasks(1).get(0)).topActivity.getPackageName().equals("com.albetor.android")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    intent.setComponent(new ComponentName("com.albetor.android", "com.albetor.android.FloatWindowActivity"));
                    context.startActivity(intent);
                }
                break;
            // More than 8 px on either axis turns the gesture into a drag, so releasing it will
            // not open the activity.
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int)event.getRawX() - downRawX;
                int deltaY = (int)event.getRawY() - downRawY;
                if (Math.abs(deltaX) > 8 || Math.abs(deltaY) > 8) {
                	moved = true;
                }
                // With IsFloatWindowFix set the window stays pinned, but moved still updates, so a
                // release after a drag is not taken as a tap.
                if (!PreferenceStore.getBoolean2("IsFloatWindowFix", outer.context)) {
                    FloatWindowView.layoutParams.x = deltaX + startParamX;
                    FloatWindowView.layoutParams.y = deltaY + startParamY;
                    // Offsets are clamped to plus or minus half the screen: on a 1080 px wide
                    // screen, start x 400 plus a 300 px drag gives 700, cut back to 540.
                    if(FloatWindowView.layoutParams.x > outer.halfWidth)
                        FloatWindowView.layoutParams.x = outer.halfWidth;
                    if(FloatWindowView.layoutParams.x < -outer.halfWidth)
                        FloatWindowView.layoutParams.x = -outer.halfWidth;
                    if(FloatWindowView.layoutParams.y > outer.halfHeight)
                        FloatWindowView.layoutParams.y = outer.halfHeight;
                    if(FloatWindowView.layoutParams.y < -outer.halfHeight)
                        FloatWindowView.layoutParams.y = -outer.halfHeight;
                    // The layout is pushed only while the view is attached, because UpdateHandler
                    // may have removed it.
                    if (outer.added)
                        FloatWindowView.windowManager.updateViewLayout(outer.rootLayout, FloatWindowView.layoutParams);
                }
                break;
        }
        return true;
    }
}
