/*
 * Tapping a row opens the edit screen, passing the row position as the "webIndex" extra.
 */
package com.albetor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NetAddrListActivity$2 implements android.widget.AdapterView.OnItemClickListener{
	final NetAddrListActivity activity;

   NetAddrListActivity$2(NetAddrListActivity activity) {
	  this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       Intent intent = new Intent(this.activity, ModifyWebSiteActivity.class);
       // The position is an index into the activity's addresses and ports lists, which keep the
       // order of the entries in web.txt.
       intent.putExtra("webIndex", position);

       // The stored context is the activity itself, assigned in onCreate.
       this.activity.context.startActivity(intent);
   }
}
