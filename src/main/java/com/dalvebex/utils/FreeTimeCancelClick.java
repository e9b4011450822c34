/*
 * Cancel button of the free-time traffic dialog; it cancels the dialog without saving anything.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class FreeTimeCancelClick extends DebouncedClickListener {
	
    private final AlertDialog dialog;
    private final Handler handler;

    FreeTimeCancelClick(AlertDialog dialog) {
        this.handler = null;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View v) {
    	if (handler != null) {
			Message me = new Message();
			me.what=0;
			handler.sendMessage(me);
		}
        dialog.cancel();
    }
}
