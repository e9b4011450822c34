/*
 * Enable button handler: starts the VPN through VpnManager. It then finishes the screen, unless
 * isIcsOrNewer holds, the iptables-without-tun preference is off and a prepare intent comes back.
 */
package com.albetor.android;

import android.view.View;

import com.albetor.net.vpn.VpnManager;
import com.dalvebex.utils.MobileOS;
import com.dalvebex.utils.PreferenceStore;

final class PushMessage$2  implements android.view.View.OnClickListener {
	final PushMessage activity;

   PushMessage$2(PushMessage activity) {
	  this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      VpnManager.start(activity);
      // Stay open only while the VPN permission dialog is expected to report back.
      if(MobileOS.isIcsOrNewer() && !PreferenceStore.getBoolean2("is_using_iptables_without_tun", activity) && PushMessage.prepareVpnIntent(activity) != null) {
      } else {
         // In every other case no permission result is expected, so the screen closes at once.
         activity.finish();
      }
   }
}
