/*
 * Turns the firewall off once FirewallActivity$1 posts to it: when the root check passes it calls
 * disableFirewall, shows the closed-firewall icon on success and dismisses the activity's
 * progressDialog.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dalvebex.firewall.FirewallController;

final class FirewallActivity$3 extends Handler
{

    final FirewallActivity activity;

    @Override
    public final void handleMessage(Message msg)
    {
        if(FirewallController.checkRoot(activity, 40000L))
        {
            if(FirewallController.disableFirewall(activity))
            {
                imageView.setImageResource(R.drawable.icon_closefirewall);
            }
            if(activity.progressDialog != null)
            {
                activity.progressDialog.dismiss();
            }
        }
    }

    /**
     * The firewall icon handed over by FirewallActivity$1.
     */
    private final ImageView imageView;

    FirewallActivity$3(FirewallActivity firewallActivity, ImageView view)
    {
        super();
        activity = firewallActivity;
        imageView = view;
    }
}
