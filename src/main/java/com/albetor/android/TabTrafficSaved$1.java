/*
 * Handles taps on the traffic-saved screen for one TabTrafficSaved activity, choosing an action by
 * the tapped view's id. A tap on the status frame acts on the static TabTrafficSaved.currentState
 * that refreshStats sets. In the Wifi and Opened states it stops the proxy, when Unopened it
 * starts the VPN, when Uncompressed it opens compression settings, and when Nonetwork it opens a
 * phone settings screen. The other ids hide the first-run guide and store that choice, or open
 * MainActivity, SettingCompress, ShareActivity or BackSaveDetail, some after logging an analytics
 * event.
 */
package com.albetor.android;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.ConnectionChecker;
import com.dalvebex.utils.LocalVpnReflector;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;
import com.dalvebex.view.DebouncedClickListener;
import com.albetor.android.matoid.service.iptables.ProxyService;
import com.umeng.analytics.MobclickAgent;

import android.widget.Toast;

final class TabTrafficSaved$1 extends DebouncedClickListener {
    final TabTrafficSaved activity;

    TabTrafficSaved$1(TabTrafficSaved activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Intent settingsIntent = null;

        switch (view.getId()) {
            case R.id.frame_tips:
                // Every listed inner case ends in return, so the status-frame case never falls
                // through into the guide case below. A state that is not listed hits default and
                // does nothing.
                switch (TabTrafficSaved.currentState) {
                    default:
                        return;

                    case Wifi:
                    case Opened:
                        // Before ICS, or with is_using_iptables_without_tun set, ProxyService is
                        // stopped. Otherwise the local VPN instance's onRevoke is called by
                        // reflection, and a failure of that call is reported to the user with a toast.
                        if(!MobileOS.isIcsOrNewer() || PreferenceStore.getBoolean2("is_using_iptables_without_tun", activity.context)){
                            // The service is stopped only if it reports that it is running, and
                            // only then is the proxy marked stopped through ConnectionChecker.
                            if (ProxyService.isRunning()) {
                                Intent serviceIntent = new Intent(activity.context, ProxyService.class);
                                activity.context.stopService(serviceIntent);
                                ConnectionChecker.setProxyStopped(activity.context, true);
                            }
                        }else{
                            try {
                                // getInstance is called statically, and onRevoke is then called on
                                // whatever it returns. If either call throws, setProxyStopped is
                                // skipped and only the long toast appears.
                                Object instance = LocalVpnReflector.invokeStaticMethod("getInstance");
                                LocalVpnReflector.invokeNoArgMethod(instance, "onRevoke");
                                ConnectionChecker.setProxyStopped(activity.context, true);
                            } catch (Exception e) {
                                Toast.makeText(activity.context, "关闭代理失败，请重试", Toast.LENGTH_LONG).show();
                            }
                        }
                        return;

                    case Unopened:
                        VpnManager.start(activity);
                        // The icon, the enabled frame and the opening text and colour are set
                        // right after the start request, before any result. The next refreshStats,
                        // from onResume, a pull-to-refresh or a state broadcast, sets them again
                        // from the actual VPN and network state.
                        activity.statusIcon.setBackgroundResource(R.drawable.main_icon_on);
                        activity.proxySwitchLayout.setEnabled(true);
                        activity.statusText.setText(R.string.vpn_state_opening);
                        activity.statusText.setTextColor(Color.rgb(136, 221, 252));
                        return;

                    case Uncompressed:
                        activity.startActivity(new Intent(activity.context, SettingCompress.class));
                        return;

                    case Nonetwork:
                        try {
                            settingsIntent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                            // The explicit component targets the settings activity of the phone
                            // app. If that activity cannot be started, startActivity throws and
                            // the catch shows a long toast instead.
                            settingsIntent.setComponent(new ComponentName("com.android.phone", "com.android.phone.Settings"));
                            activity.startActivity(settingsIntent);
                            return;
                        } catch (Exception e) {
                            Toast.makeText(activity.context, "您的手机不支持自动设置网络，请手动开启网络", Toast.LENGTH_LONG).show();
                            return;
                        }
                }

            case R.id.frame_guide:
                // Hiding the guide and storing IsNotGuide as true means onCreate will not show the
                // guide again on later launches.
                view.setVisibility(View.GONE);
                PreferenceStore.putBoolean("IsNotGuide", true, activity.context);
             return;
                
            case R.id.btn_back: {
                // Each analytics event id in this switch is a fixed string. The share button case
                // logs none.
                MobclickAgent.onEvent(activity.context, "2013030");
                Intent mainIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
                return;
            }
                
            case R.id.button25: {
                MobclickAgent.onEvent(activity.context, "2013031");
                Intent compressIntent = new Intent(activity, SettingCompress.class);
                activity.startActivity(compressIntent);
                return;
            }
            

            case R.id.button22: {
               
                Intent shareIntent = new Intent(activity, ShareActivity.class);
                activity.startActivity(shareIntent);
                return;
            }

            case R.id.relativeLayout11:
                MobclickAgent.onEvent(activity.context, "2013035");
                Intent intent= new Intent(activity, BackSaveDetail.class);
                activity.startActivity(intent);
               // break ends the method here, the same as the return statements in the other cases.
               break;

            default:
                break;
        }
    }
}
