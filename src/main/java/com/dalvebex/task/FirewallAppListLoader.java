/*
 * Loads the installed apps' firewall state in the background and shows it in a ListView through a
 * TrafficListAdapter. onPreExecute shows the loading layout and doInBackground builds the adapter.
 * onPostExecute then hides the layout, attaches the adapter and re-enables the menu button. Views
 * and the context are held weakly. The package-private fields are shared with RowClickListener and
 * ToggleResultHandler, which read the context and flag and set and dismiss the progress dialog.
 */
package com.dalvebex.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalvebex.firewall.FirewallApp;
import com.dalvebex.firewall.FirewallRules;
import com.dalvebex.service.TotalTrafficService;
import com.dalvebex.utils.PreferenceStore;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public final class FirewallAppListLoader extends BaseTrafficTask {

    /**
     * Package-private so the row listener and the toggle handler reach the same Context.
     */
    WeakReference<Context> contextRef;
    private WeakReference<ListView> listViewRef;
    private WeakReference<RelativeLayout> layoutRef;
    private WeakReference<ImageButton> buttonRef;
    Typeface typeface;
    /**
     * Set by RowClickListener on each toggle and dismissed by ToggleResultHandler; only the latest
     * dialog is kept here.
     */
    ProgressDialog progressDialog = null;
    /**
     * Passed to checkFirewallReady as its rooted argument on every row click.
     */
    boolean firewallEnabled;
    /**
     * One listener instance is shared by every row's Wi-Fi and mobile buttons.
     */
    View.OnClickListener itemClickListener = new RowClickListener(this);

    public FirewallAppListLoader(Context context, ListView allApps, RelativeLayout loadingLayout,
            ImageButton menuBtn, boolean bool) {
        this.contextRef = new WeakReference<Context>(context);
        this.listViewRef = new WeakReference<ListView>(allApps);
        this.layoutRef = new WeakReference<RelativeLayout>(loadingLayout);
        this.buttonRef = new WeakReference<ImageButton>(menuBtn);
        this.firewallEnabled = bool;
        this.typeface = TotalTrafficService.typeface;
    }

    /**
     * Returns true only when both flags are true. The root check comes first, so a device without
     * root sees only that notice. Each failing check shows an info dialog instead.
     */
    public static boolean checkFirewallReady(Context context, boolean rooted, boolean bool) {
        // check rooted
        if (!rooted) {
            new AlertDialog.Builder(context).setTitle("温馨提示：").setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage("开启防火墙功能需要您有root权限！").setNeutralButton("我知道了", new RootNoticeDismissListener())
                    .show();
            return false;
        }

        // check iptables
        if (!bool) {
            new AlertDialog.Builder(context).setTitle("温馨提示：").setIcon(android.R.drawable.ic_dialog_info)
                    .setMessage("请先开启防火墙功能！").setNeutralButton("我知道了", new FirewallNoticeDismissListener())
                    .show();
            return false;
        }
        return true;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        List<FirewallApp> list = null;
        list = FirewallRules.loadApps(contextRef.get());

        // init data
        boolean isOpenFirewall = PreferenceStore.getBoolean2("IsOpenFirewall", contextRef.get());
        DecimalFormat dfSize = new DecimalFormat("0.0");
        // The context must be an Activity, since its layout inflater is taken here.
        LayoutInflater inflater = ((Activity) (contextRef.get())).getLayoutInflater();
        // The same app list is passed twice: as the ArrayAdapter's backing data and as the list
        // getView reads rows from.
        ListAdapter adapter = new TrafficListAdapter(this, contextRef.get(), list, inflater,
                list, dfSize, isOpenFirewall);
        return adapter;

    }

    @Override
    protected final void onPostExecute(Object result) {
        ListAdapter adapter = (ListAdapter) result;
        RelativeLayout layout = layoutRef.get();
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        ListView listView = listViewRef.get();
        if (adapter != null && listView != null) {
            listView.setAdapter(adapter);
        }
        ImageButton button = buttonRef.get();
        if (button != null) {
            button.setEnabled(true);
        }
        super.onPostExecute(adapter);
    }

    @Override
    protected final void onPreExecute() {
        // The loading layout must still be reachable here, as it is used without a null check.
        layoutRef.get().setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

}
