package com.xuexiang.xaop.logger;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public final class XLogger {

    private static final String TAG = "XAOP";

    private XLogger() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
