/*
 * Handles every click on the firewall screen, choosing the action by view id and logging an
 * analytics event first. Actions that change rules do not run inside the click: a progress dialog
 * is shown and an empty message is posted, 100 ms later, to one of the Handler classes $2 to $6,
 * which apply the change and dismiss the dialog. The stored flags IsOpenFirewall, IsBanWifi and
 * IsBan3g are state shared with those handlers and with FirewallActivity. Each reload goes through
 * FirewallAppListLoader after the refresh button is disabled.
 */
package com.albetor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.dalvebex.firewall.FirewallController;
import com.dalvebex.task.FirewallAppListLoader;
import com.dalvebex.utils.PreferenceStore;
import com.umeng.analytics.MobclickAgent;

final class FirewallActivity$1
    implements View.OnClickListener
{

    /**
     * Owning activity; every branch reads and writes its package-private views, flags and dialog
     * fields directly.
     */
    final FirewallActivity activity;

    @Override
    public final void onClick(View v)
    {
        // A click from any view not listed here falls through and does nothing.
        switch(v.getId())
        {
        case R.id.btn_back: 
            MobclickAgent.onEvent(activity.appContext, "2013060");
            // Same exit as the back key in FirewallActivity.onKeyDown: start MainActivity, then
            // finish this screen.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
            break;
        case R.id.refreshBtn: 
            MobclickAgent.onEvent(activity.appContext, "2013061");
            // Only this branch clears the static app list cache before reloading; the other
            // reloads leave it as it is.
            FirewallController.appListCache = null;
            activity.refreshButton.setEnabled(false);
            (new FirewallAppListLoader(activity, activity.listView, activity.headerLayout, activity.refreshButton, activity.hasRoot)).startTask(new Void[0]);
            break;
        case R.id.fireWallIcon: 
            MobclickAgent.onEvent(activity.appContext, "2013062");
            // Without root nothing is toggled; the else branch shows a notice whose only button
            // dismisses it through $1$1.
            if(activity.hasRoot)
            {
                // The flipped switch is saved before $2 or $3 runs, so later reads of
                // IsOpenFirewall see the new value while the change is still pending.
                boolean newFireWallStatus = !PreferenceStore.getBoolean2("IsOpenFirewall", activity);
                PreferenceStore.putBoolean("IsOpenFirewall", newFireWallStatus, activity);
                activity.refreshButton.setEnabled(false);
                if(newFireWallStatus)
                {
                    // Switching on: $2 enables the firewall after 100 ms and sets the open icon on
                    // success, while the ban buttons are redrawn from their stored flags at once.
                    activity.progressDialog = ProgressDialog.show(activity, "\u9632\u706B\u5899", "\u5F00\u542F\u4E2D...", true);
                    (new FirewallActivity$2(activity, activity.firewallIcon)).sendEmptyMessageDelayed(0, 100L);
                    activity.updateBanButtons();
                    (new FirewallAppListLoader(activity, activity.listView, activity.headerLayout, activity.refreshButton, activity.hasRoot)).startTask(new Void[0]);
                } else
                {
                    // Switching off posts two handlers: $6 clears the 3G block and then, through
                    // $6$1, the Wi-Fi block, each under its own dialog, and $3 disables the
                    // firewall under progressDialog.
                    activity.batchCloseDialog = new ProgressDialog(activity);
                    activity.batchCloseDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    activity.batchCloseDialog.setMessage("\u6279\u91CF\u5173\u95ED2G/3G\u9632\u706B\u5899\u4E2D...");
                    activity.batchCloseDialog.setIndeterminate(true);
                    activity.batchCloseDialog.show();
                    (new FirewallActivity$6(activity)).sendEmptyMessageDelayed(0, 100L);
                    activity.progressDialog = ProgressDialog.show(activity, "\u9632\u706B\u5899", "\u5173\u95ED\u4E2D...", true);
                    (new FirewallActivity$3(activity, activity.firewallIcon)).sendEmptyMessageDelayed(0, 100L);
                    (new FirewallAppListLoader(activity, activity.listView, activity.headerLayout, activity.refreshButton, activity.hasRoot)).startTask(new Void[0]);
                }
            } else
            {
                (new AlertDialog.Builder(activity)).setTitle("\u6E29\u99A8\u63D0\u793A\uFF1A").setIcon(android.R.drawable.ic_dialog_info).setMessage("\u5F00\u542F\u9632\u706B\u5899\u529F\u80FD\u9700\u8981\u60A8\u6709root\u6743\u9650\uFF01").setNeutralButton("\u6211\u77E5\u9053\u4E86", new FirewallActivity$1$1(this)).show();
            }
            break;
        case R.id.banWifiButton: 
            MobclickAgent.onEvent(activity.appContext, "2013063");
            boolean fireWallStatus = PreferenceStore.getBoolean2("IsOpenFirewall", activity);
            // The ban buttons act only when checkFirewallReady accepts the root flag and the
            // stored switch; otherwise the click ends after the analytics event.
            if(FirewallAppListLoader.checkFirewallReady(activity.appContext, activity.hasRoot, fireWallStatus))
            {
                // The old value is passed on, and $4 stores its negation only when the rules
                // apply.
                final boolean oldBanWifiStatus = PreferenceStore.getBoolean2("IsBanWifi", activity);
                // progressDialog is shared with the other branches; $4 dismisses whichever dialog
                // the field holds when it runs.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setMessage("\u6279\u91CF\u8BBE\u7F6E\u4E2D...");
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.show();
                (new FirewallActivity$4(activity, oldBanWifiStatus)).sendEmptyMessageDelayed(0, 100L);
            }
            break;
        case R.id.ban3gButton: 
            MobclickAgent.onEvent(activity.appContext, "2013064");
            // Mirror of the Wi-Fi branch for 3G: IsBan3g is read and FirewallActivity$5 makes the
            // change.
            boolean fireWallStatus2 = PreferenceStore.getBoolean2("IsOpenFirewall", activity);
            if(FirewallAppListLoader.checkFirewallReady(activity.appContext, activity.hasRoot, fireWallStatus2))
            {
                final boolean oldBan3gStatus = PreferenceStore.getBoolean2("IsBan3g", activity);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                activity.progressDialog.setMessage("\u6279\u91CF\u8BBE\u7F6E\u4E2D...");
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.show();
                (new FirewallActivity$5(activity, oldBan3gStatus)).sendEmptyMessageDelayed(0, 100L);
            }
            break;
        }
    }

    FirewallActivity$1(FirewallActivity firewallActivity)
    {
        activity = firewallActivity;
    }
}
