/*
 * Keeps an edit field to at most six integer digits, an optional point and up to two decimals.
 */
package com.dalvebex.utils;

import android.text.Editable;
import android.text.TextWatcher;

final class DigitFilterWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        try {
            String value = editable.toString();

            if (!value.matches("^\\d{1,6}(\\.\\d{0,2})?$")) {
            	// Deleting re-triggers this watcher, so "123.456" loses its last digit and then
            	// passes. On empty text the delete range is invalid and the exception is
            	// swallowed.
            	editable.delete(value.length() - 1, value.length());
            }
        } catch (Exception e) {
        }
    }
}
