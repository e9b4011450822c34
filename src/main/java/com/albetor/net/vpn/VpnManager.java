/*
 * Chooses between two proxy back ends: a VPN service class obtained by reflection on ICS or newer,
 * or ProxyService when the OS is older or the is_using_iptables_without_tun preference is set.
 * start first tries the system VPN consent flow and starts the VPN service directly when no
 * consent is needed. If that fails, it checks an operation-validity flag, broadcasts a Connecting
 * state and starts ProxyService, with dialogs for a timed-out operation or missing VPN support.
 * isVpnRunning reads the running flag of whichever back end applies.
 */
package com.albetor.net.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.albetor.android.R;
import com.albetor.android.matoid.service.iptables.ProxyService;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.LocalVpnReflector;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;

public final class VpnManager {
    /**
     * Uses the same back-end test as start and isVpnRunning, so all three agree on which service
     * is in play.
     */
    public static Intent getServiceIntent(Context context) {
        if (!MobileOS.isIcsOrNewer() || PreferenceStore.getBoolean2("is_using_iptables_without_tun", context)) {
            return new Intent(context, ProxyService.class);
        }
        return new Intent(context, LocalVpnReflector.getVpnServiceClass());
    }

    public static synchronized void start(Context context) {
        if (MobileOS.isIcsOrNewer() && !PreferenceStore.getBoolean2("is_using_iptables_without_tun", context)) {
            // The consent flow is tried only when the tun device check passes; otherwise control
            // falls through to the ProxyService path below.
            if (MobileOS.checkTunDevice(context)) {
                Intent prepare = fetchPrepareVpnIntent(context);
                // A null intent means consent is not needed or the reflective lookup failed, so
                // the VPN service is started at once.
                if (prepare == null) {
                    context.startService(new Intent(context, LocalVpnReflector.getVpnServiceClass()));
                    return;
                }
                try {
                    ((Activity) context).startActivityForResult(prepare, 0);
                    return;
                } catch (ActivityNotFoundException e) {
                }
            }
            // Reached when the tun check fails or no consent activity exists.
            if (checkOperationTimeout(context)) {
                if (ConnectionChecker.isVpnSupported()) {
                    context.sendBroadcast(new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE").putExtra("vpn_state", "Connecting").setPackage(context.getPackageName()));
                    startVpnService(context);
                    return;
                }
                new AlertDialog.Builder(context).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("对不起，您的手机不支持VPN连接，需要root权限才能使用蓝鲸加速").setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                return;
            }
            return;
        } else if (checkOperationTimeout(context)) {
            context.sendBroadcast(new Intent("com.albetor.android.proxy.PROXY_STATE_CHANGE").putExtra("vpn_state", "Connecting").setPackage(context.getPackageName()));
            startVpnService(context);
        }
    }

    public static boolean isVpnRunning(Context context) {
        if (MobileOS.isIcsOrNewer() && !PreferenceStore.getBoolean2("is_using_iptables_without_tun", context)) {
            try {
                // Any reflection failure, missing field or null value is caught and counts as not
                // running.
                return ((Boolean) LocalVpnReflector.getStaticField("isVpnConnected")).booleanValue();
            } catch (Exception e) {
                return false;
            }
        } else {
            return ProxyService.isRunning();
        }
    }

    /**
     * Returns true while the checker reports the operation as valid. Otherwise it shows a timeout
     * dialog and returns false so the caller stops.
     */
    private static boolean checkOperationTimeout(Context context) {
        if (ConnectionChecker.isOperationValid()) {
            return true;
        }
        new AlertDialog.Builder(context).setTitle("提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("对不起，您的操作超时，请重新点击开启服务").setNeutralButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
        return false;
    }

    private static synchronized void startVpnService(Context context) {
        // Does nothing when ProxyService already runs. While a connection attempt is in progress
        // it only shows a toast, so a repeated tap does not start the service again.
        if (!ProxyService.isRunning()) {
            if (ConnectionChecker.isConnecting()) {
                Toast.makeText(context, context.getString(R.string.proxy_connecting), Toast.LENGTH_SHORT).show();
            } else {
                ConnectionChecker.setBusy(false);
                context.startService(new Intent(context, ProxyService.class));
            }
        }
    }

    private static Intent fetchPrepareVpnIntent(Context context) {
        Intent intent = null;
        try {
            // Any reflection exception is swallowed and yields null, which start treats the same
            // as no consent being needed.
            intent = (Intent) LocalVpnReflector.invokeStaticMethodWithContext("getPrepareVpnIntent", context);
        } catch (Exception e) {
        }
        return intent;
    }
}
