package app.booster.core;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Reports exceptions that the app catches and survives: to logcat, and to the crash service as caught exceptions.
 */
public final class CrashReporter2 {
    private static final String TAG = "CrashReporter2";
    private static final CrashReporter2 INSTANCE = new CrashReporter2();

    private CrashReporter2() {
    }

    public static CrashReporter2 getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.w(TAG, throwable);
        CrashReport.postCatchedException(throwable);
    }

    public void record(Throwable throwable) {
        report(throwable);
    }
}
