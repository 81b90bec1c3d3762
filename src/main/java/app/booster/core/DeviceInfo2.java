package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeviceInfo2 {

    public static final String TAG = StringDecoder.decode("");

    public static class InitParams {
        public Context context;
        public String channel;
        public String version;
        public String appId;
        public boolean debug;
        public boolean enableLog = false;
        public boolean enableCrash = false;
    }

    public static void fetchConfig(final String key, final ConfigCallback callback) {
        runOnIoThread(new Runnable() {
            public void run() {
                String val = CoreConfig.getCacheDir(key);
                if (!TextUtils.isEmpty(val)) {
                    callback.onResult(key, val);
                }
            }
        });

        CoreConfig.checkPair(key, new CoreConfig.PairCallback() {
            public void onPair(String key, String value) {
                callback.onResult(key, value);
            }
        });
    }

    public interface ConfigCallback {
        void onResult(String key, String value);
    }

    public static void logEvent(Context context, String tag, String name) {
        EventTracker3.getInstance(context).recordValue(tag, 0, 1, 4, name);
    }

    public static void reportUsage(final Context context, final String appName) {
        runOnIoThread(new Runnable() {
            public void run() {
                try {
                    StatReporter.sendEvent(context, appName);
                } catch (Exception e) {
                }
            }
        });
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoCollector2.getInfo(context);
    }

    public static String getSignature(Context context) {
        return DeviceInfo4.getAppSignature(context);
    }

    public static String getPackageChannel(Context context) {
        return ChannelConfig.getChannel(context);
    }

    public static String getUserId(Context context) {
        return DeviceIdProvider.getDeviceId(context);
    }

    public static void init(final InitParams params) {
        SdkConfig.configure(new SdkConfig.CredentialProvider() {
            public String getCredentialA() {
                return params.channel + StringDecoder.decode("");
            }

            public String getCredentialB() {
                return params.channel + StringDecoder.decode("");
            }

            public String getCredentialC() {
                return params.channel + StringDecoder.decode("");
            }

            public String getCredentialD() {
                return params.channel + StringDecoder.decode("");
            }
        });
        SdkConfig.setMode(params.appId);
        SdkConfig.setStorageEnabled(params.context, params.enableLog);
        SdkConfig.setEnabled(params.enableCrash);
        CoreConfig.InitOptions opts = new CoreConfig.InitOptions();
        opts.version = params.version + StringDecoder.decode("");
        opts.context = params.context;
        opts.debug = params.debug;
        opts.packageName = params.context.getPackageName();
        opts.appId = params.appId;
        CoreConfig.init(opts);
    }

    public static void sendReport(Context context, String value) {
        ReportClient client = ReportClient.getInstance(context);
        client.prepare();
        client.send(true, value);
    }

    public static void logJson(Context context, String event, JSONObject json) {
        String content = (json != null) ? json.toString() : StringDecoder.decode("");
        logEvent(context, event, content);
    }

    public static void startSession(Context context) {
        EventTracker3.getInstance(context).sendPingEvent();
    }

    public static void endSession(Context context) {
        EventTracker3.getInstance(context).sendStartEvent();
    }

    public static void runOnWorker(Runnable runnable) {
        ThreadUtils2.postToMain(runnable);
    }

    public static void runDelayed(Runnable runnable, int delayMs) {
        ThreadUtils2.postToMainDelayed(runnable, delayMs);
    }

    public static void runOnIoThread(Runnable runnable) {
        ThreadUtils2.postToWorker(runnable);
    }

    public static void runDelayedOnIo(Runnable runnable, int delayMs) {
        ThreadUtils2.postToWorkerDelayed(runnable, delayMs);
    }
}
