/*
 * Dismisses the dialog whose button was pressed; it acknowledges the auto-correct notice.
 */
package com.dalvebex.utils;

import android.content.DialogInterface;

final class AutoCorrectAckListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
