/*
 * Cancel button of the traffic price dialog; it cancels the dialog and stores nothing.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class PriceCancelClick extends DebouncedClickListener {
	
    private final AlertDialog dialog;

    PriceCancelClick(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        dialog.cancel();
    }
}
