/*
 * Handles a choice in the area spinner of the SMS query dialog. It records the area in the static
 * fields of TrafficDialogs and in preferences, recomputes the default query, and refills the
 * dialog's index and number fields from the new defaults.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

final class AreaSelectedListener implements AdapterView.OnItemSelectedListener {
    private final String[] areaList;
    private final Context context;
    private final EditText queryIndexText;
    private final EditText queryNumberText;

    AreaSelectedListener(String[] areaList, Context context, EditText queryIndexText, EditText queryNumberText) {
        this.areaList = areaList;
        this.context = context;
        this.queryIndexText = queryIndexText;
        this.queryNumberText = queryNumberText;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The name is kept only in the static field here; the send or save button's listener later
        // writes it to preferences.
        TrafficDialogs.areaName = areaList[position];
        TrafficDialogs.areaPosition = position;
        // This is stored before resetDefaultQuery because that method reads AreaPosition from
        // preferences, not from the static field. Cancelling the dialog does not undo this write.
        PreferenceStore.putInt("AreaPosition", position, context);
        TrafficDialogs.resetDefaultQuery(context);
        String defaultQueryIndex = PreferenceStore.getString2("DefaultQueryIndex", context);
        String defaultQueryNumber = PreferenceStore.getString2("DefaultQueryNumber", context);
        queryIndexText.setText(defaultQueryIndex);
        queryNumberText.setText(defaultQueryNumber);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
