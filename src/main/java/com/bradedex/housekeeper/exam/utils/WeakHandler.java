/*
 * A main-thread Handler that runs the screen's callback for each message. It holds the callback
 * for as long as the screen holds it, so a countdown keeps ticking through garbage collection.
 */
package com.bradedex.housekeeper.exam.utils;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler extends Handler {

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
