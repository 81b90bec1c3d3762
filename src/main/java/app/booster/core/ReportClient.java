package app.booster.core;

import android.content.Context;

/**
 * Sends a usage report (event code) to the app's report server through StatReporter on a worker thread, at once
 * or after a short delay.
 */
public final class ReportClient {
    private static final int DELAY_MS = 5000;
    private static ReportClient instance;

    private final Context context;

    private ReportClient(Context context) {
        this.context = context;
    }

    public static synchronized ReportClient getInstance(Context context) {
        if (instance == null) {
            instance = new ReportClient(context.getApplicationContext());
        }
        return instance;
    }

    /** Loads the device id the reports carry, so that sending does not wait for it. */
    public void prepare() {
        DeviceIdentity.getDeviceId(context);
    }

    public void send(boolean immediately, final String eventCode) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    StatReporter.sendEvent(context, eventCode);
                } catch (Exception e) {
                    if (AppUtils.DEBUG) {
                        AppLogger.error("report not sent", e);
                    }
                }
            }
        };
        if (immediately) {
            ThreadUtils2.postToWorker(task);
        } else {
            ThreadUtils2.postToWorkerDelayed(task, DELAY_MS);
        }
    }
}
