/*
 * Positive button of the follow-up SMS query dialog. It saves the entered index and number as
 * QueryIndex and QueryNumber, passes them to MobileOS.sendSms and shows a toast. It then restores
 * mShowing to true and dismisses the dialog.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Field;

final class SmsQueryOkListener implements DialogInterface.OnClickListener {
    private final EditText queryIndexText;
    private final EditText queryNumberText;
    private final Context context;

    SmsQueryOkListener(EditText queryIndexText, EditText queryNumberText, Context context) {
        this.queryIndexText = queryIndexText;
        this.queryNumberText = queryNumberText;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String queryIndex = queryIndexText.getText().toString();
        String queryNumber = queryNumberText.getText().toString();
        PreferenceStore.putString("QueryIndex", queryIndex, context);
        PreferenceStore.putString("QueryNumber", queryNumber, context);
        // The number goes first and the index second. The saved values become the fields' starting
        // text the next time the query dialogs open.
        MobileOS.sendSms(queryNumber, queryIndex);
        Toast.makeText(context, "查询短信已发出，请注意查收！", Toast.LENGTH_SHORT).show();
        try {
            // The reset button may have set mShowing to false; setting it to true here lets
            // dismiss close the dialog.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
