package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * A request that RequestDispatcher runs on one of its threads: holds the task, its context, the bytes received so
 * far and a small persistent store (per URL) of the values a resumed download needs, and opens the connection.
 */
public abstract class DispatchTask implements Runnable {
    private static final int TIMEOUT_MS = 20000;

    protected final Context context;
    protected final CacheTask request;
    protected final Store store;
    protected long downloadedBytes;

    protected DispatchTask(@NonNull Context context, @NonNull CacheTask task) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = task;
        this.store = new Store(this.context, CommonUtils.digestHex(task.packageName));
    }

    @Override
    public void run() {
        doWork();
    }

    /** Runs the request on the dispatcher's thread. */
    public abstract void doWork();

    /** Marks the request as stopped; a running transfer ends at its next check. */
    public abstract void stop();

    /** Opens a connection to the task's address (or the address it was redirected to), resuming after the bytes already received. */
    protected HttpURLConnection createConnection(@NonNull Context context, @NonNull CacheTask task, boolean post) throws IOException {
        String url = task.redirectUrl != null ? task.redirectUrl : task.packageName;
        HttpURLConnection connection = NetworkUtils.openProxyConnection(context, url);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if (task.extraMap != null) {
            for (Map.Entry<String, String> entry : task.extraMap.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        if (task.file != null && downloadedBytes > 0) {
            connection.setRequestProperty("Range", "bytes=" + downloadedBytes + "-");
        }
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
        } else {
            connection.setRequestMethod("GET");
        }
        return connection;
    }

    /** Copies the named response headers into the task's header map. */
    protected void copyHeaders(@NonNull HttpURLConnection connection, @NonNull List<String> names,
                               @NonNull Map<String, List<String>> headers) {
        Map<String, List<String>> fields = connection.getHeaderFields();
        for (String name : names) {
            List<String> values = fields.get(name);
            if (values != null) {
                headers.put(name, values);
            }
        }
    }

    /** Whether the volume holding the path has room for the bytes still to come. */
    protected boolean isStorageAvailable(@NonNull String path) {
        File dir = new File(path).getParentFile();
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            return false;
        }
        return IoUtil.getAvailableSize(dir) > request.size - downloadedBytes;
    }

    /** Values kept for one address across attempts and runs (validators, sizes, counters). */
    public static class Store {
        private static final String PREFIX = "dispatch_";
        private final Context context;
        private final SharedPreferences prefs;

        Store(Context context, String name) {
            this.context = context;
            this.prefs = context.getSharedPreferences(PREFIX + name, Context.MODE_PRIVATE);
        }

        public void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public void put(String key, long value) {
            put(key, String.valueOf(value));
        }

        public void put(String key, int value) {
            put(key, String.valueOf(value));
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public int getInt(String key, int fallback) {
            String value = get(key);
            if (value == null) {
                return fallback;
            }
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Drops what is kept for the address with the given hash. */
        public void clear(String name) {
            context.getSharedPreferences(PREFIX + name, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
