/*
 * Toggles the soft keyboard for the free-time dialog. TrafficDialogs posts it 100 ms after showing
 * that dialog; being a toggle, it would hide a keyboard that is already up.
 */
package com.dalvebex.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardForFreeTimeTask extends TimerTask {
	
    private final Context context;

    ShowKeyboardForFreeTimeTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
    	InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
