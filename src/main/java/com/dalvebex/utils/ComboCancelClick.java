/*
 * Cancel button of the combo-total dialog. It sends what 0 to the optional handler, so its owner
 * can tell a cancel from the OK button's what 1, then cancels the dialog.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class ComboCancelClick extends DebouncedClickListener {
    private final AlertDialog dialog;
    private final Handler handler;

    ComboCancelClick(Handler handler, AlertDialog dialog) {
        this.handler = handler;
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
