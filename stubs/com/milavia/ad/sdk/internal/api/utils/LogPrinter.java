// Stand-in for the FunAd aggregation SDK (com.milavia.ad.sdk), which no registry serves: called members only.
package com.milavia.ad.sdk.internal.api.utils;

import android.util.Log;

/**
 * The SDK's log output.
 */
public final class LogPrinter {
    private static final String TAG = "FunAdSdk";

    private LogPrinter() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format == null ? "" : format + " " + java.util.Arrays.toString(args));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
