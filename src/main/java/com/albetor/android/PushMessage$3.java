/*
 * Later button handler: closes the prompt the same way as the close button, starting nothing.
 */
package com.albetor.android;

import android.view.View;

final class PushMessage$3 implements  android.view.View.OnClickListener {
	final PushMessage activity;

   PushMessage$3(PushMessage activity) {
	  this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
	  activity.finish();
   }
}
