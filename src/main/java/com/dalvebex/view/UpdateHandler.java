/*
 * Runs the floating window's refresh loop: each message 0 re-reads the preferences, shows or hides
 * the window, restyles it and writes a traffic figure, then posts itself again 3 seconds later.
 * The window is removed when IsFloatWindow is off or isFloatVisible returns false, and re-added on
 * a later cycle. A window that was just re-added is restyled only on the following cycle, because
 * styling happens in the already-added branch. All state lives in the owning FloatWindowView and
 * its static layout params.
 */
package com.dalvebex.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.albetor.android.R;
import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.utils.TrafficStatsUpdater;

final class UpdateHandler extends Handler {
    final FloatWindowView outer;
    UpdateHandler(FloatWindowView android) {
        super();
        outer = android;
    }
    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            default:
                break;
            case 0:
                // The on-bar choice is re-read each cycle, so a preference change applies without
                // recreating the window; the new flags reach the window only through a later
                // updateViewLayout.
                FloatWindowView.onBar = PreferenceStore.getBoolean2("IsFloatWindowOnBar", outer.context);
                if (outer.added) {
                    if (FloatWindowView.onBar)
                        FloatWindowView.layoutParams.flags = 296;
                    else
                        FloatWindowView.layoutParams.flags = 40;
                }
                if (PreferenceStore.getBoolean2("IsFloatWindow", outer.context)) {
                    if (outer.isFloatVisible()) {
                        if (!outer.added) {
                            FloatWindowView.windowManager.addView(outer.rootLayout, FloatWindowView.layoutParams);
                            outer.added = true;
                        } else {
                            // Style 0 is the compact icon with month text; any other value,
                            // including the default 1, is the wide bar with progress and speed
                            // text.
                            int style = PreferenceStore.getInt2("FloatWindowStyle", outer.context, 1);
                            if (style == 0) {
                                outer.textLayout.setVisibility(View.GONE);
                                outer.monthText.setVisibility(View.VISIBLE);
                                FloatWindowView.layoutParams.width = (int) (54 * outer.density);
                                FloatWindowView.layoutParams.height = (int) (68 * outer.density);
                                if (VpnManager.isVpnRunning(outer.context))
                                    outer.rootLayout.setBackgroundResource(R.drawable.battery_bkg_blue);
                                else
                                    outer.rootLayout.setBackgroundResource(R.drawable.battery_bkg_gray);
                                outer.monthText.setTextColor(Color.rgb(21, 93, 181));
                                FloatWindowView.windowManager.updateViewLayout(outer.rootLayout, FloatWindowView.layoutParams);
                            } else {
                                outer.textLayout.setVisibility(View.VISIBLE);
                                outer.monthText.setVisibility(View.GONE);
                                // Month usage is stored in KB, as the byte conversion below shows,
                                // and is turned into MB here: 1536 KB becomes 1.5.
                                float traffic = (float) (PreferenceStore.getLongOrZero("GetMonthUsedTraffic", outer.context) / 1024.0);
                                // Rounded to two decimals
                                float value = Math.round(traffic * 100f) / 100f;
                                int combo = PreferenceStore.getInt2("Traffic_Combo_Total", outer.context, -1);
                                // A negative total, the default when none is saved, gives 0%;
                                // otherwise usage 1.5 against a total of 10 gives 15.
                                int percentage =(combo < 0) ? 0 : (int)(value / combo * 100f);
                                if(percentage > 100) percentage = 100;
                                // Only one of the two progress layers is non-zero at a time, the
                                // primary one from 90% up and the secondary one below.
                                if(percentage >= 90) {
                                    outer.progressBar.setProgress(percentage);
                                    outer.progressBar.setSecondaryProgress(0);
                                } else {
                                    outer.progressBar.setSecondaryProgress(percentage);
                                    outer.progressBar.setProgress(0);
                                }
                                FloatWindowView.layoutParams.width = (int) (70 * outer.density);
                                FloatWindowView.layoutParams.height = (int) (20 * outer.density);
                                outer.rootLayout.setBackgroundResource(R.drawable.battery_bkg);
                                if(VpnManager.isVpnRunning(outer.context))
                                    outer.iconView.setImageResource(R.drawable.battery_bkg_icon_diao);
                                else
                                    outer.iconView.setImageResource(R.drawable.battery_bkg_icon);
                                outer.speedText.setTextColor(Color.rgb(255, 255, 255));
                                FloatWindowView.windowManager.updateViewLayout(outer.rootLayout, FloatWindowView.layoutParams);
                            }
                            long traffic = TrafficStatsUpdater.updateTotalTraffic(outer.context, outer.trafficShown);
                            String value1, units, value2;
                            // Bytes per second over the 3-second update interval
                            traffic /= 3;
                            // A positive rate picks the largest unit that keeps the number at 1 or
                            // more: 3072 bytes divided by 3 is 1024, shown as 1KB/S. From 1 GiB
                            // per second up, value and units are both empty, so the text is
                            // cleared.
                            if (traffic > 0L) {
                                if (traffic / 1024L < 1L) {
                                    value1 = "";
                                    value2 = value1 + traffic;
                                    units = "B/S";
                                    value1 = value2;
                                } else if (traffic / 1048576L < 1L) {
                                    value2 = "" + traffic / 1024L;
                                    units = "KB/S";
                                    value1 = value2;
                                } else if (traffic / 1024L / 1024L / 1024L < 1L) {
                                    value2 = "" + traffic / 1024L / 1024L;
                                    units = "MB/S";
                                    value1 = value2;
                                } else {
                                    value1 = "";
                                    value2 = "";
                                    units = value2;
                                }
                            } else {
                                // With no recent traffic the month total is shown instead,
                                // converted from KB to bytes and printed with one decimal in the
                                // default locale: 2048 KB is 2097152 bytes, which lands in the MB
                                // branch as 2.0MB.
                                double usedBytes = PreferenceStore.getLongOrZero("GetMonthUsedTraffic", outer.context) * 1024.0;
                                if (usedBytes < 1024.0) {
                                    value1 = String.format("%.1f", usedBytes);
                                    units = "B";
                                } else if (usedBytes < 1048576.0) {
                                    value1 = String.format("%.1f", usedBytes / 1024.0);
                                    units = "KB";
                                } else if (usedBytes < 1073741824.0) {
                                    value1 = String.format("%.1f", usedBytes / 1048576.0);
                                    units = "MB";
                                } else {
                                    value1 = String.format("%.1f", usedBytes / 1048576.0 / 1024.0);
                                    units = "GB";
                                }
                            }
                            // The text goes to whichever view the chosen style left visible.
                            if (style == 0)
                                outer.monthText.setText(value1 + units);
                            else
                                outer.speedText.setText(value1 + units);
                            outer.trafficShown = true;
                        }
                    } else {
                        // The view is removed only if attached, so repeated hidden cycles never
                        // call removeView on a detached view.
                        if (outer.added) {
                            FloatWindowView.windowManager.removeView(outer.rootLayout);
                            outer.added = false;
                        }
                        outer.trafficShown = false;
                    }
                } else {
                    if (outer.added) {
                        FloatWindowView.windowManager.removeView(outer.rootLayout);
                        outer.added = false;
                    }
                    outer.trafficShown = false;
                }
                // Rescheduled on each pass, whether the window is shown or hidden, which keeps the
                // loop going.
                sendEmptyMessageDelayed(0, 3000);
                break;
        }
    }
}
