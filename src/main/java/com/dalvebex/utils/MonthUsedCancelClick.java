/*
 * Cancel button of the month-used traffic dialog; it cancels the dialog and leaves the stored
 * value as it was.
 */
package com.dalvebex.utils;

import android.app.AlertDialog;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class MonthUsedCancelClick extends DebouncedClickListener {
	
    private final AlertDialog dialog;

    MonthUsedCancelClick(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick(View view) {
        dialog.cancel();
    }
}
