/*
 * Caps a minute field at 59 after each edit; $3 shares one instance between the start-minute and
 * end-minute fields.
 */
package com.albetor.android;

import android.text.Editable;
import android.text.TextWatcher;

final class SettingTrafficCombo$3$4
    implements TextWatcher
{

    SettingTrafficCombo$3$4(SettingTrafficCombo$3 rowListener)
    {
        listener = rowListener;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String text = editable.toString();
        // Typing 75 gives 59, and the re-entered call then sees 59 and stops. Only the empty
        // string is skipped before Integer.parseInt.
        if(!text.equals("") && Integer.parseInt(text) > 59)
            editable.replace(0, editable.length(), "59");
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
