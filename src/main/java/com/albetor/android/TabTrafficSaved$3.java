/*
 * Pull-to-refresh listener for TabTrafficSaved. When the refresh view is in state 4, it logs an
 * analytics event and rechecks the network. It then either starts a TotalTrafficLoader given the
 * activity's refreshHandler, or shows a no-connection toast.
 */
package com.albetor.android;

import android.content.Context;
import android.widget.Toast;

import com.dalvebex.task.TotalTrafficLoader;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.NetworkType;
import com.dalvebex.view.UpdateListener;
import com.umeng.analytics.MobclickAgent;

final class TabTrafficSaved$3 implements UpdateListener {
    final TabTrafficSaved activity;

    @Override
    public void onUpdate() {

        // Any other value of state makes this callback do nothing.
        if (activity.refreshView.state == 4) {

            MobclickAgent.onEvent(activity.context, "2013033");
            activity.networkType = MobileOS.getNetworkState(activity.context);

            if (activity.networkType != NetworkType.NoConnection) {
                new TotalTrafficLoader(activity.refreshHandler, 4).startTask(new Context[]{activity.context});
            } else {
                activity.toast.setText("无网络连接!");
                activity.toast.setDuration(Toast.LENGTH_LONG);
                activity.toast.show();
                // No loader was started, so no handler message will hide the header; it is hidden
                // here instead.
                activity.refreshView.hideHeader();
            }

        }
    }

    TabTrafficSaved$3(TabTrafficSaved activity) {
        this.activity = activity;
    }

}
