/*
 * Handles clicks on the list screen's two header buttons through a debounced listener: back closes
 * the screen, and add opens the add-address screen. Clicks from any other view id do nothing.
 */
package com.albetor.android;

import android.content.Intent;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class NetAddrListActivity$3 extends DebouncedClickListener {
	final NetAddrListActivity activity;

   NetAddrListActivity$3(NetAddrListActivity activity) {
	  this.activity = activity;
   }

   @Override
   public final void onDebouncedClick(View view) {
      switch(view.getId()) {
      case R.id.backbtn:
    	  activity.finish();
         return;
      case R.id.btn_addhost:
          Intent intent = new Intent(activity, AddNetAddrActivity.class);
          // No result is awaited here, because the list screen reloads web.txt in onResume when
          // the user returns.
          activity.startActivity(intent);
          return;
      }
   }
}
