/*
 * Delivers image-load results on the given looper's thread to the loader's callback. An arg1 of 0
 * passes msg.obj as a String, and any other code passes null.
 */
package com.tencent.open;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class AsyncImageHandler extends Handler {
    final ImageLoader loader;

    AsyncImageHandler(ImageLoader imageLoader, Looper looper) {
        super(looper);
        this.loader = imageLoader;
    }

    public final void handleMessage(Message msg) {
        Log.v("AsynLoadImg", "handleMessage:" + msg.arg1);
        if (msg.arg1 == 0) {
            this.loader.callback.onLoadComplete(msg.arg1, (String) msg.obj);
        } else {
            this.loader.callback.onLoadComplete(msg.arg1, null);
        }
    }
}
