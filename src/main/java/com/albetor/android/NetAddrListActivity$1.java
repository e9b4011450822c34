/*
 * Long-pressing a row in the address list opens a confirmation dialog that names that row's
 * address. Its delete button passes the row position to the dialog's click handler, and cancel
 * only closes the dialog.
 */
package com.albetor.android;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class NetAddrListActivity$1 implements android.widget.AdapterView.OnItemLongClickListener {
	final NetAddrListActivity activity;

   NetAddrListActivity$1(NetAddrListActivity activity) {
	  this.activity = activity;
   }

   @Override
   public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      (new AlertDialog.Builder(this.activity.context)).setMessage("删除" + this.activity.addresses.get(position)).setPositiveButton("删除", new NetAddrListActivity$1$1(this, position)).setNegativeButton("取消", null).show();
      // Returning true consumes the long press, so the ordinary item click does not also open the
      // edit screen.
      return true;
   }
}
