/*
 * Saves the watched text field into preferences under "UserName" after every edit.
 */
package com.albetor.android;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvebex.utils.PreferenceStore;

final class MainActivity$19 implements TextWatcher
{
	final MainActivity activity;
	
	MainActivity$19(final MainActivity activity)
    {
        this.activity = activity;
    }
	
	/**
	 * Runs once per change, so each keystroke writes the full current text. Clearing the field
	 * stores an empty string rather than removing the key.
	 */
	@Override
	public final void afterTextChanged(final Editable editable) {
		PreferenceStore.putString("UserName", editable.toString(), this.activity.context);
	}
	
	@Override
	public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {	
	}
	
	@Override
	public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {	
	}
}
