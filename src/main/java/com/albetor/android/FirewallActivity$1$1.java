/*
 * Neutral-button listener for the no-root notice built in FirewallActivity$1; a click only
 * dismisses that dialog.
 */
package com.albetor.android;

import android.content.DialogInterface;

final class FirewallActivity$1$1
implements DialogInterface.OnClickListener
{

    final FirewallActivity$1 outerListener;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    FirewallActivity$1$1(FirewallActivity$1 listener)
    {
        outerListener = listener;
    }
}
