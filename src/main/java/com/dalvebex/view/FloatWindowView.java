/*
 * Builds the small overlay window that shows traffic use and places it at the position saved in
 * preferences. The constructor inflates the layout and picks a background from the VPN state. It
 * then sets up the window manager and layout params that it shares statically with the drag
 * listener and update handler, adds the view, and schedules the first update 500 ms later. From
 * then on UpdateHandler decides each cycle whether to show the window, using isFloatVisible to
 * check the foreground task against the home-screen packages found at construction.
 */
package com.dalvebex.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetor.android.R;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public final class FloatWindowView {
    Context context;
    RelativeLayout rootLayout;
    TextView monthText, speedText;
    RelativeLayout textLayout;
    ImageView iconView;
    ProgressBar progressBar;
    /**
     * Static, so all instances, DragTouchListener and UpdateHandler share one window manager and
     * one set of layout params; only the first instance creates them.
     */
    static WindowManager windowManager;
    static WindowManager.LayoutParams layoutParams;
    ActivityManager activityManager = null;
    /**
     * added records whether rootLayout is attached, guarding addView, removeView and
     * updateViewLayout; trafficShown is passed to TrafficStatsUpdater and reset whenever the
     * window is hidden.
     */
    boolean added = false, trafficShown = false;
    /**
     * Half the screen size in pixels, the bounds for the window offset; set here only when the
     * window manager is first created, otherwise on each touch event.
     */
    int halfWidth, halfHeight;
    static boolean onBar;
    float density;
    private Handler handler = new UpdateHandler(this);
    private List<String> homePackages;
    View.OnTouchListener touchListener = new DragTouchListener(this);

    public FloatWindowView(Context context) {
        this.context = context;
        this.homePackages = loadHomePackages();
        onBar = PreferenceStore.getBoolean2("IsFloatWindowOnBar", this.context);
        rootLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.float_window, null);
        this.monthText = (TextView) rootLayout.findViewById(R.id.fw_month_text);
        this.speedText = (TextView) rootLayout.findViewById(R.id.fw_speed_text);
        this.textLayout = (RelativeLayout) rootLayout.findViewById(R.id.fw_text_layout);
        this.iconView = (ImageView) rootLayout.findViewById(R.id.fw_icon);
        this.progressBar = (ProgressBar) rootLayout.findViewById(R.id.fw_progress);
        if (VpnManager.isVpnRunning(this.context)) {
            rootLayout.setBackgroundResource(R.drawable.battery_bkg_blue);
        } else {
            rootLayout.setBackgroundResource(R.drawable.battery_bkg_gray);
        }
        if (windowManager == null) {
            windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            halfWidth = displayMetrics.widthPixels / 2;
            halfHeight = displayMetrics.heightPixels / 2;
        }
        density = this.context.getResources().getDisplayMetrics().density;
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            if (PreferenceStore.getBoolean2("IsFloatWindowOnBar", this.context))
                layoutParams.flags = 296;
            else
                layoutParams.flags = 40;
            // Sizes are in dp scaled to pixels: at density 2.0 the window is 108 by 136 px.
            layoutParams.width = (int) (54 * density);
            layoutParams.height = (int) (68 * density);
        }
        // The saved position is applied on every construction, even when the params already exist,
        // defaulting to 0, 0.
        layoutParams.x = PreferenceStore.getInt2("paramX", this.context, 0);
        layoutParams.y = PreferenceStore.getInt2("paramY", this.context, 0);
        rootLayout.setOnTouchListener(touchListener);
        windowManager.addView(rootLayout, layoutParams);
        this.added = true;
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Collects the package of each activity that answers the home intent.
     */
    private List<String> loadHomePackages() {
        List<String> packages = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolveInfo) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }

    /**
     * True when the foreground task belongs to a home package, or when IsFloatWindowTop asks for
     * the window over any app; the activity manager is fetched lazily into the field the drag
     * listener also reads.
     */
    public final boolean isFloatVisible() {
        String topPackage;
        if (this.activityManager == null)
            this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        topPackage = tasks.get(0).topActivity.getPackageName();
        return homePackages.contains(topPackage) || PreferenceStore.getBoolean2("IsFloatWindowTop", this.context);
    }
}
