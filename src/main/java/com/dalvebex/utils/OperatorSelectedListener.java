/*
 * Handles a choice in the operator spinner of the SMS query dialog. It records the operator in the
 * static fields of TrafficDialogs and in preferences, recomputes the default query, and refills
 * the dialog's index and number fields from the new defaults.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

final class OperatorSelectedListener implements AdapterView.OnItemSelectedListener {
    private final String[] operatorList;
    private final Context context;
    private final EditText queryIndexText;
    private final EditText queryNumberText;

    OperatorSelectedListener(String[] operatorList, Context context, EditText queryIndexText, EditText queryNumberText) {
        this.operatorList = operatorList;
        this.context = context;
        this.queryIndexText = queryIndexText;
        this.queryNumberText = queryNumberText;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TrafficDialogs.operatorName = operatorList[position];
        TrafficDialogs.operatorPosition = position;
        // This is written before resetDefaultQuery, which picks the index array and default-number
        // slot from the stored OperatorPosition. Cancelling the dialog keeps this write.
        PreferenceStore.putInt("OperatorPosition", position, context);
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
