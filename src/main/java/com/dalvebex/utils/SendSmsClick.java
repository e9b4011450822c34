/*
 * SMS button of the month-used dialog. It opens the SMS query dialog in send mode with no operator
 * label to update, then cancels the month-used dialog.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class SendSmsClick extends DebouncedClickListener {
    private final Context context;
    private final AlertDialog dialog;

    SendSmsClick(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        TrafficDialogs.showSmsQueryDialog(context, null, SmsAction.SEND_SMS);
        dialog.cancel();
    }
}
