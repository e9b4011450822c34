/*
 * Takes any message on the activity's refresh handler, ignores what it contains, hides the
 * pull-to-refresh header and redraws the statistics from stored preferences.
 */
package com.albetor.android;

import android.os.Handler;
import android.os.Message;

final class TabTrafficSaved$2 extends Handler {
    final TabTrafficSaved activity;

    TabTrafficSaved$2(TabTrafficSaved activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        activity.refreshView.hideHeader();
        activity.refreshStats();
        super.handleMessage(message);
    }
}
