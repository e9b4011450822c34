/*
 * Close button handler: closes the prompt screen without starting anything.
 */
package com.albetor.android;

import android.view.View;

final class PushMessage$1 implements View.OnClickListener{
	final PushMessage activity;

   PushMessage$1(PushMessage activity) {
	  this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
	  activity.finish();
   }
}
