/*
 * Neutral button of the SMS settings dialog. It keeps the dialog open and puts the stored default
 * index and number back into both fields, so the user can save them as they are or edit them
 * first.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.lang.reflect.Field;

final class SmsSettingResetListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final EditText queryIndexText;
    private final EditText queryNumberText;

    SmsSettingResetListener(Context context, EditText queryIndexText, EditText queryNumberText) {
        this.context = context;
        this.queryIndexText = queryIndexText;
        this.queryNumberText = queryNumberText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Marking the dialog as not showing keeps it open after this button
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These are the defaults resetDefaultQuery last wrote, which the spinner listeners refresh
        // on each selection; nothing is recomputed or saved here.
        String defaultQueryIndex = PreferenceStore.getString2("DefaultQueryIndex", context);
        String defaultQueryNumber = PreferenceStore.getString2("DefaultQueryNumber", context);
        queryIndexText.setText(defaultQueryIndex);
        queryNumberText.setText(defaultQueryNumber);
    }
}
