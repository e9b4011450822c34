/*
 * Caps an hour field at 23 after each edit; $3 attaches one instance to both the start-hour and
 * end-hour fields.
 */
package com.albetor.android;

import android.text.Editable;
import android.text.TextWatcher;

final class SettingTrafficCombo$3$3
    implements TextWatcher
{

    SettingTrafficCombo$3$3(SettingTrafficCombo$3 rowListener)
    {
        listener = rowListener;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String text = editable.toString();
        // Typing 25 gives 23. The replace re-enters this watcher, which then sees 23, which is not
        // above 23, and stops.
        if(!text.equals("") && Integer.parseInt(text) > 23)
            editable.replace(0, editable.length(), "23");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    final SettingTrafficCombo$3 listener;
}
