/*
 * Forwards a click to onDebouncedClick only when more than a second has passed since the last
 * forwarded click.
 */
package com.dalvebex.view;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 1000) {
            onDebouncedClick(v);
            lastClickTime = now;
        }
    }

    public abstract void onDebouncedClick(View v);
}
