/*
 * Neutral button of the follow-up SMS query dialog. It keeps the dialog open and refills both
 * fields with the stored defaults.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.lang.reflect.Field;

final class SmsQueryResetListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final EditText queryIndexText;
    private final EditText queryNumberText;

    SmsQueryResetListener(Context context, EditText queryIndexText, EditText queryNumberText) {
        this.context = context;
        this.queryIndexText = queryIndexText;
        this.queryNumberText = queryNumberText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // False makes the dismiss that follows a button press skip closing, so the user can
            // still edit the restored values.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are the values resetDefaultQuery last wrote; nothing is recomputed here.
        String defaultQueryIndex = PreferenceStore.getString2("DefaultQueryIndex", context);
        String defaultQueryNumber = PreferenceStore.getString2("DefaultQueryNumber", context);
        queryIndexText.setText(defaultQueryIndex);
        queryNumberText.setText(defaultQueryNumber);
    }
}
