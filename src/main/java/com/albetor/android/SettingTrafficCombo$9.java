/*
 * Closes the dialog it was given without saving anything; showWarnDialog attaches it to the cancel
 * button.
 */
package com.albetor.android;

import android.app.AlertDialog;
import android.view.View;

import com.dalvebex.view.DebouncedClickListener;

final class SettingTrafficCombo$9 extends DebouncedClickListener
{

    SettingTrafficCombo$9(SettingTrafficCombo activity,AlertDialog alertDialog)
    {
        this.activity = activity;
        dialog = alertDialog;
    }

    @Override
    public final void onDebouncedClick(View view)
    {
        dialog.cancel();
    }

    final SettingTrafficCombo activity;
    private final AlertDialog dialog;
}
