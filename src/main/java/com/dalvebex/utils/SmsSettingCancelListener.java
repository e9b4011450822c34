/*
 * Negative button of the SMS settings dialog. It sets mShowing back to true, undoing a false left
 * by the reset button, so dismiss closes the dialog.
 */
package com.dalvebex.utils;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class SmsSettingCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
