/*
 * Base for this package's background tasks. startTask runs the task on AsyncTask's shared thread
 * pool on ICS or newer, uses plain execute otherwise, and returns the task.
 */
package com.dalvebex.task;

import android.os.AsyncTask;

import com.dalvebex.utils.MobileOS;

public abstract class BaseTrafficTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public final BaseTrafficTask<Params, Progress, Result> startTask(Params... params) {
        return MobileOS.isIcsOrNewer() ? (BaseTrafficTask<Params, Progress, Result>) super
                .executeOnExecutor(THREAD_POOL_EXECUTOR, params)
                : (BaseTrafficTask<Params, Progress, Result>) super.execute(params);
    }
}
