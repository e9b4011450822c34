/*
 * Negative button of the follow-up SMS query dialog. It forces mShowing back to true, undoing a
 * false set by the reset button, so dismiss really closes the dialog.
 */
package com.dalvebex.utils;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class SmsQueryCancelListener implements DialogInterface.OnClickListener {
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
