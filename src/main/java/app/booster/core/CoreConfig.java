package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Core settings of the report and download modules: the context and app id given at init, the cached remote
 * values (read at once, refreshed from the server), the download folders and the download entries by package.
 */
public final class CoreConfig {
    private static final String PREFS = "core_config";
    /** Address of the remote value service, with a %s for the key. */
    private static final String PAIR_URL_FORMAT = "http://127.0.0.1/config/%s";

    private static InitOptions options;
    private static final Map<String, DownloadTask> managers = new HashMap<>();

    private CoreConfig() {
    }

    /** What the app gives at init. */
    public static class InitOptions {
        public String version;
        public Context context;
        public boolean debug;
        public String packageName;
        public String appId;
    }

    /** Receives the fresh value of a key. */
    public interface PairCallback {
        void onPair(String key, String value);
    }

    public static void init(InitOptions opts) {
        options = opts;
        IoUtil.init(opts.context);
    }

    public static Context getContext() {
        if (options != null && options.context != null) {
            return options.context.getApplicationContext();
        }
        return BoostApplication.getInstance();
    }

    public static String getAppKey() {
        return options != null && options.appId != null ? options.appId : "";
    }

    private static SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The value of the key kept from the last refresh, or null. */
    public static String getCacheDir(String key) {
        return prefs().getString(key, null);
    }

    /** Asks the server for the key's value on a worker thread; keeps it and hands it on when one comes. */
    public static void checkPair(final String key, final PairCallback callback) {
        ThreadUtils2.postToWorker(new Runnable() {
            @Override
            public void run() {
                String value = HttpClient.fetch(String.format(PAIR_URL_FORMAT, key));
                if (!TextUtils.isEmpty(value)) {
                    value = value.trim();
                    prefs().edit().putString(key, value).apply();
                    callback.onPair(key, value);
                }
            }
        });
    }

    /** The path of a downloaded file of the given package, in the download folder. */
    public static String getCachePath(String fileName, String dir) {
        DownloadTask entry = getManager(dir);
        boolean external = entry != null && entry.location != null && entry.location.isEnabled();
        return new File(CacheManager.getNamedDir(!external, dir), fileName).getAbsolutePath();
    }

    public static DownloadTask getManager(String name) {
        synchronized (managers) {
            return managers.get(name);
        }
    }
}
