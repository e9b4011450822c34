/*
 * Turns the firewall on once FirewallActivity$1 posts to it: when the root check passes it calls
 * enableFirewall, shows the open-firewall icon on success and dismisses the activity's
 * progressDialog.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dalvebex.firewall.FirewallController;

final class FirewallActivity$2 extends Handler
{

    final FirewallActivity activity;

    @Override
    public final void handleMessage(Message msg)
    {
        if(FirewallController.checkRoot(activity, 40000L))
        {
            if(FirewallController.enableFirewall(activity))
            {
                imageView.setImageResource(R.drawable.icon_openfirewall);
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

    FirewallActivity$2(FirewallActivity firewallActivity, ImageView view)
    {
        super();
        activity = firewallActivity;
        imageView = view;
    }
}
